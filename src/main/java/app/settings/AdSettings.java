/*
 * Abstract base for ad providers: subclasses build an AdLoader from a request and listeners, while
 * static helpers read and write an ads-disabled flag in a private SharedPreferences file and walk
 * XML resources. isAdsDisabled and saveSetting both write the shared static adsDisabled field, so
 * whichever ran last decides its value.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Looper;

import com.medicalgroupsoft.medical.app.data.models.StaticData;

import java.io.IOException;

import listeners.AdClickListener;
import listeners.AdCloseListener;
import listeners.AdLoadListener;
import loader.AdLoader;
import loader.AdRequest;
import options.AdOption;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;


public abstract class AdSettings {
    /**
     * Cached copy of the stored flag, written by isAdsDisabled and saveSetting but not read by
     * them.
     */
    public static boolean adsDisabled;
    public static boolean adsChecked;


    public abstract AdLoader createAdLoader(
            Context context,
            Looper mainLooper,
            AdRequest adRequest,
            AdLoadListener adLoadListener,
            AdClickListener adClickListener,
            AdCloseListener adCloseListener);

    // Reports ads as disabled whenever the app does not need to show ads at all.
    public static boolean isAdsDisabled(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.dictionary.law.LegalTerminology.settings", Context.MODE_PRIVATE);

        // An empty preferences file counts as ads enabled, so adsDisabled becomes false without
        // reading any key.
        if (preferences.getAll().size() == 0) {
            SharedPreferences.Editor editor = preferences.edit();

            editor.clear();
            editor.apply();

            adsDisabled = false;
        } else {
            adsDisabled = preferences.getBoolean("disabledADS", false);
        }

        // When StaticData.needAdsShow is false the result is true whatever is stored, though
        // adsDisabled still keeps the stored value.
        if (StaticData.needAdsShow) {

            return adsDisabled;
        }
        return true;
    }

    public static void saveSetting(Context context, AdOption option, boolean state) {
        SharedPreferences preferences = context.getSharedPreferences("com.dictionary.law.LegalTerminology.settings", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = preferences.edit();


        // Only DISABLE_ADS writes anything; any other option leaves the editor empty, so apply()
        // changes nothing.
        switch (option) {
            case DISABLE_ADS:
                editor.putBoolean("disabledADS", state);
                adsDisabled = state;
                break;
        }

        editor.apply();
    }

    /**
     * Scans attributes in order with an exact, case-sensitive match, returning the first match or
     * null when none has that name.
     */
    public final static String findAttribute(String name, XmlResourceParser parser) {
        for (int i = 0; i < parser.getAttributeCount(); i++)
            if (parser.getAttributeName(i).equals(name))
                return parser.getAttributeValue(i);

        return null;
    }

    // Advances the parser past the end of the current element, including any nested elements.
    public final static void skipElement(XmlResourceParser parser) throws IOException, XmlPullParserException {
        // Starts at 1 because the parser must sit on the element's START_TAG; for <a><b/></a> from
        // a, b's start gives 2, b's end 1, a's end 0.
        int tags = 1;

        while (tags != 0) {
            switch (parser.next()) {
                case XmlPullParser.START_TAG:
                    tags++;
                    break;

                case XmlPullParser.END_TAG:
                    tags--;
                    break;
            }
        }
    }

}
