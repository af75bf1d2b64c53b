/*
 * Tests AdSettings in three areas. The disable option saved through saveSetting shows up in both
 * the static field and isAdsDisabled, and the global needAdsShow flag forces ads off. The XML
 * helpers match attribute names exactly and step over nested elements. The parser helper wraps a
 * plain pull parser as an XmlResourceParser so the helpers can read inline XML strings.
 */
package app.settings;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import com.medicalgroupsoft.medical.app.data.models.StaticData;

import java.io.StringReader;
import java.lang.reflect.Proxy;

import options.AdOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class AdSettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    static XmlResourceParser parser(String xml) throws Exception {
        XmlPullParser pull = Xml.newPullParser();
        pull.setInput(new StringReader(xml));
        // Each call on the proxy is forwarded by reflection to the XmlPullParser method with the
        // same name and parameter types.
        return (XmlResourceParser) Proxy.newProxyInstance(XmlResourceParser.class.getClassLoader(),
                new Class<?>[]{XmlResourceParser.class}, (proxy, method, args) ->
                        XmlPullParser.class.getMethod(method.getName(), method.getParameterTypes()).invoke(pull, args));
    }

    @Test
    public void adsDisabledFollowsTheSavedFlag() {
        assertFalse(AdSettings.isAdsDisabled(context));

        AdSettings.saveSetting(context, AdOption.DISABLE_ADS, true);
        assertTrue(AdSettings.adsDisabled);
        assertTrue(AdSettings.isAdsDisabled(context));

        AdSettings.saveSetting(context, AdOption.DISABLE_ADS, false);
        assertFalse(AdSettings.adsDisabled);
        assertFalse(AdSettings.isAdsDisabled(context));
    }

    @Test
    public void adsDisabledWhenTheAppNeedsNoAds() {
        // This is a global static flag, so the finally block restores it for later tests.
        StaticData.needAdsShow = false;
        try {
            assertTrue(AdSettings.isAdsDisabled(context));
        } finally {
            StaticData.needAdsShow = true;
        }
    }

    @Test
    public void findAttributeMatchesTheExactName() throws Exception {
        XmlResourceParser parser = parser("<ad unit=\"banner\" unitId=\"42\"/>");
        // One next() moves from START_DOCUMENT onto the ad start tag so its attributes can be
        // read.
        parser.next();
        assertEquals("42", AdSettings.findAttribute("unitId", parser));
        // The case differs from unitId, so no match is expected.
        assertNull(AdSettings.findAttribute("unitid", parser));
    }

    @Test
    public void skipElementPassesNestedElements() throws Exception {
        XmlResourceParser parser = parser("<ads><skip><a><b/></a></skip><next/></ads>");
        parser.next();
        parser.next();
        // The parser now sits on the skip start tag. skipElement must leave it at skip's end tag
        // so the following next() reaches next.
        AdSettings.skipElement(parser);
        assertEquals(XmlPullParser.START_TAG, parser.next());
        assertEquals("next", parser.getName());
    }
}
