/*
 * Prints whether ads are disabled before and after saving the disable option, under a Robolectric
 * application context.
 */
package app.settings;

import android.content.Context;

import options.AdOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Example of an app's part: reads the ad setting, saves -Ddisable=true|false, reads it again.
@RunWith(RobolectricTestRunner.class)
public class AdSettingsExample {
    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("isAdsDisabled: " + AdSettings.isAdsDisabled(context));
        // Boolean.getBoolean reads the JVM system property named disable, so a missing or
        // non-"true" value saves false.
        AdSettings.saveSetting(context, AdOption.DISABLE_ADS, Boolean.getBoolean("disable"));
        System.out.println("isAdsDisabled: " + AdSettings.isAdsDisabled(context));
    }
}
