/*
 * Checks the native ad component end to end on a Robolectric screen: loading a layout, showing the
 * ad, moving it, and reporting its events. The layout comes first from a named asset and then as
 * XML text. It is loaded and shown in an arrangement, its text is read back by tag, and a tap is
 * checked for the click event. The listener classes are then driven directly to check failure and
 * missing-media callbacks. Last, a layout whose root cannot be cast to NativeAdView is loaded.
 */
package com.rentenor.admobsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.rentenor.admobsdk.repacked.NativeAdListener;
import com.rentenor.admobsdk.repacked.NativeAdLoadedListener;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobNativeTest {
    /**
     * The root must be a NativeAdView, and each text child carries the tag that text() looks up:
     * headline, body and call_to_action.
     */
    static final String LAYOUT = "<com.google.android.gms.ads.nativead.NativeAdView android:layout_width=\"match_parent\">"
            + "<LinearLayout android:orientation=\"vertical\"><TextView android:tag=\"headline\"/>"
            + "<TextView android:tag=\"body\"/><Button android:tag=\"call_to_action\"/></LinearLayout>"
            + "</com.google.android.gms.ads.nativead.NativeAdView>";

    /**
     * Finds the view by tag and casts it to TextView, so a missing tag fails the test with a
     * NullPointerException.
     */
    static String text(ViewGroup view, String tag) {
        return ((TextView) view.findViewWithTag(tag)).getText().toString();
    }

    @Test
    public void nativeInflatesItsLayoutFromAnAssetOrTextAndShowsTheAd() {
        EventForm form = EventForm.start();
        AdmobNative ad = form.add("Native", new AdmobNative(form), "AdLoaded", "FailedToInflateXml", "AdImpression", "AdClicked",
                "AdFailedToLoad");
        AndroidViewComponent arrangement = form.arrangement();
        ViewGroup box = (ViewGroup) arrangement.getView();
        form.assets.put("native_ad.xml", LAYOUT);
        // First pass: the layout is named, and EventForm.openAsset serves it from form.assets.
        // Second pass: the XML text itself is given as the layout.
        for (String layout : new String[] {"native_ad.xml", LAYOUT}) {
            ad.Layout(layout);
            ad.LoadAd();
            // The loaded event carries one argument, which is false for the test ad.
            assertEquals(Arrays.asList("Native.AdLoaded [false]"), form.take());
            ad.ShowAd(arrangement);
            // Still one child on the second pass, so showing again replaces the view rather than
            // adding a second one.
            assertEquals(1, box.getChildCount());
            NativeAdView view = (NativeAdView) box.getChildAt(0);
            assertEquals("Test Ad|A test native ad for ca-app-pub-3940256099942544/2247696110|Open",
                    text(view, "headline") + "|" + text(view, "body") + "|" + text(view, "call_to_action"));
            assertEquals(Arrays.asList("Native.AdImpression"), form.take());
            view.findViewWithTag("call_to_action").performClick();
            assertEquals(Arrays.asList("Native.AdClicked"), form.take());
        }
        // Shown again in another arrangement, the ad moves there.
        AndroidViewComponent other = form.arrangement();
        ad.ShowAd(other);
        assertEquals(0, box.getChildCount());
        assertEquals(1, ((ViewGroup) other.getView()).getChildCount());
        // A failure before any response arrives, and an ad without media content.
        new NativeAdListener(ad).onAdFailedToLoad(new LoadAdError(2, "No network", "com.google.android.gms.ads", null));
        new NativeAdLoadedListener(ad).onNativeAdLoaded(new NativeAd("ca-app-pub-1/2", new AdListener() {
        }) {
            @Override
            public MediaContent getMediaContent() {
                return null;
            }
        });
        // The failure is reported as code, message and a third argument that is null here.
        assertEquals(Arrays.asList("Native.AdFailedToLoad [2, No network, null]", "Native.AdLoaded [false]"), form.take());
        ad.Layout("<LinearLayout/>");
        ad.LoadAd();
        List<String> events = form.take();
        // A LinearLayout root fails the cast to NativeAdView, and the failure is reported as the
        // single FailedToInflateXml event.
        assertTrue(events.toString(), events.size() == 1 && events.get(0).matches(
                "Native\\.FailedToInflateXml \\[.*LinearLayout cannot be cast to .*NativeAdView.*]"));
    }
}
