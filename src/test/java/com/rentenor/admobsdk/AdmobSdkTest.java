/*
 * Checks that the AdmobSdk component passes its settings and calls through to MobileAds and
 * reports results as events on the test screen. Settings are read back through
 * RequestConfiguration, or through MobileAds' private static fields by reflection. Each test gets
 * a new form and component, but MobileAds keeps its state across the process, so only one test
 * calls Initialize. Asynchronous results are checked through form.take(), which first runs what
 * was posted to the main looper.
 */
package com.rentenor.admobsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.util.YailList;
import com.rentenor.admobsdk.helpers.AdNetwork;
import com.rentenor.admobsdk.helpers.AdStyle;
import com.rentenor.admobsdk.helpers.ChildDirectedTreatment;
import com.rentenor.admobsdk.helpers.MaxAdContentRating;
import com.rentenor.admobsdk.helpers.PersonalizationState;
import com.rentenor.admobsdk.helpers.UnderAgeOfConsent;
import com.rentenor.admobsdk.helpers.Value;
import com.rentenor.admobsdk.helpers.Volume;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// MobileAds keeps its settings for the process, as the real SDK does: only the Initialize test initializes.
@RunWith(RobolectricTestRunner.class)
public class AdmobSdkTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own form with these four
     * events registered under "Sdk".
     */
    final EventForm form = EventForm.start();
    final AdmobSdk sdk = form.add("Sdk", new AdmobSdk(form), "InitializeSuccess", "AdInspectorClosed",
            "QueryInfoSuccess", "QueryInfoFailed");

    /**
     * MD5 of the ANDROID_ID that EventForm.start stores, printed as 32 uppercase hex digits. The
     * %032X format pads back the leading zeros that BigInteger drops.
     */
    static String selfId() throws Exception {
        byte[] md5 = MessageDigest.getInstance("MD5").digest(EventForm.ANDROID_ID.getBytes());
        return String.format("%032X", new BigInteger(1, md5));
    }

    static List<String> ids(AdmobSdk sdk) {
        return Arrays.asList(sdk.TestDeviceIds().toStringArray());
    }

    /**
     * Reads a private static field of MobileAds; get(null) works because the field is static.
     */
    static Object sdkSetting(String name) throws Exception {
        Field field = MobileAds.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    @Test
    public void initializeReportsTheAdaptersAndMarksAdmobInitialized() {
        assertFalse(sdk.IsInitialized(AdNetwork.Admob));
        sdk.Initialize();
        // Adapters, Descriptions, FailureLatencies, FailureStatuses
        List<String> events = form.take();
        assertEquals(1, events.size());
        // One adapter, with its description, a latency of any digits and a READY status, each in
        // its own list.
        assertTrue(events.get(0), events.get(0).matches(
                "Sdk\\.InitializeSuccess \\[\\[com\\.google\\.android\\.gms\\.ads\\.MobileAds], \\[Ready], \\[\\d+], \\[READY]]"));
        assertTrue(sdk.IsInitialized(AdNetwork.Admob));
        // Only Admob is marked; other networks stay uninitialized.
        assertFalse(sdk.IsInitialized(AdNetwork.Facebook));
    }

    @Test
    public void requestConfigurationKeepsEachSettingAndAddsThisDeviceOnceInTestMode() throws Exception {
        String self = selfId();
        assertEquals(self, sdk.SelfDeviceId());
        sdk.MaxAdContentRating(MaxAdContentRating.MatureAudiences);
        sdk.TagForChildDirectedTreatment(ChildDirectedTreatment.True);
        sdk.TagForUnderAgeOfConsent(UnderAgeOfConsent.False);
        sdk.PublisherPrivacyPersonalizationState(PersonalizationState.Disabled);
        sdk.TestMode(true);
        // The string is split on commas and trimmed: "A, B ,C" gives A, B, C. Test mode then
        // appends this device's id once at the end.
        sdk.TestDevicesId("A, B ,C");
        assertEquals(Arrays.asList("A", "B", "C", self), ids(sdk));
        // A list is accepted too. This device's id already appears in it, so it is not added a
        // second time.
        sdk.TestDevicesId(YailList.makeList(new Object[] {"X", self}));
        assertEquals(Arrays.asList("X", self), ids(sdk));
        // Each call replaces the previous list; test mode again appends this device's id after
        // "Y".
        sdk.TestDevicesId("Y");
        assertEquals(Arrays.asList("Y", self), ids(sdk));
        sdk.TestMode(false);
        // With test mode off, the list is kept exactly as given.
        sdk.TestDevicesId("Z");
        assertEquals(Arrays.asList("Z"), ids(sdk));
        // The four content settings made before the test-device calls are still in effect.
        RequestConfiguration configuration = MobileAds.getRequestConfiguration();
        assertEquals(RequestConfiguration.MAX_AD_CONTENT_RATING_MA, configuration.getMaxAdContentRating());
        assertEquals(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE, configuration.getTagForChildDirectedTreatment());
        assertEquals(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE, configuration.getTagForUnderAgeOfConsent());
        assertEquals(RequestConfiguration.PublisherPrivacyPersonalizationState.DISABLED,
                configuration.getPublisherPrivacyPersonalizationState());
    }

    @Test
    public void otherCallsReachTheSdk() throws Exception {
        sdk.AppMuted(Value.True);
        sdk.AppVolume(Volume.O5);
        sdk.PublisherFirstPartyId(Value.False);
        sdk.DisableMediationAdapterInitialization();
        assertEquals(true, sdkSetting("appMuted"));
        // Volume.O5 reaches the SDK as 0.5f.
        assertEquals(0.5f, sdkSetting("appVolume"));
        assertEquals(false, sdkSetting("publisherFirstPartyIdEnabled"));
        assertEquals(true, sdkSetting("mediationAdapterInitializationDisabled"));
        assertTrue(sdk.SdkVersion().matches("\\d+\\.\\d+\\.\\d+"));

        // On a test device the inspector closes with no error (null), elsewhere with one.
        sdk.TestMode(true);
        // An empty list leaves only this device's id in test mode, so this counts as a test device
        // and the inspector closes with code 0 and empty strings.
        sdk.TestDevicesId("");
        sdk.OpenAdInspector();
        assertEquals(Arrays.asList("Sdk.AdInspectorClosed [0, , ]"), form.take());
        sdk.TestMode(false);
        // Without test mode and with only "OTHER" listed, this device is not a test device, so the
        // inspector closes with code 2.
        sdk.TestDevicesId("OTHER");
        sdk.OpenAdInspector();
        assertEquals(Arrays.asList("Sdk.AdInspectorClosed [2, Ad inspector opens only on a test device., com.google.android.gms.ads]"),
                form.take());

        sdk.OpenDebugMenu("ca-app-pub-1/2");
        // The toast is posted to the main looper, so the looper is run before reading it.
        EventForm.idle();
        assertEquals("Ad debug menu: ca-app-pub-1/2", ShadowToast.getTextOfLatestToast());

        WebView webView = new WebView(form);
        sdk.RegisterWebView(new AndroidViewComponent(form) {
            @Override
            public View getView() {
                return webView;
            }
        });
        // Registering turns on JavaScript and adds the WebView to the SDK's webViews set.
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(((Set<?>) sdkSetting("webViews")).contains(webView));

        String unit = "ca-app-pub-3940256099942544/6300978111";
        // Indexed by AdStyle.toUnderlyingValue(), so this order must follow those values.
        String[] formats = {"APP_OPEN_AD", "BANNER", "INTERSTITIAL", "REWARDED", "REWARDED_INTERSTITIAL", "NATIVE"};
        for (AdStyle style : AdStyle.values()) {
            sdk.QueryInfo(unit, style);
            List<String> events = form.take();
            // The request_id varies, so only the query string up to it is compared.
            assertTrue(events.toString(), events.size() == 1 && events.get(0).startsWith(
                    "Sdk.QueryInfoSuccess [format=" + formats[style.toUnderlyingValue()] + "&ad_unit_id=" + unit + "&request_id="));
        }
        // An invalid unit id produces QueryInfoFailed with the SDK's message instead of a success
        // event.
        sdk.QueryInfo("bad", AdStyle.Banner);
        assertEquals(Arrays.asList("Sdk.QueryInfoFailed [Invalid ad unit id: bad]"), form.take());
    }
}
