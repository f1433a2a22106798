/*
 * Robolectric test of the banner component. It loads the banner at each fixed and adaptive
 * BannerSize, a custom size and an inline adaptive size, and shows each in one arrangement. For
 * each, it checks the events raised and the pixel size of the ad content. It then clicks the test
 * ad, shows the banner in a second arrangement, and runs the activity to destroy to check that the
 * ad view is emptied.
 */
package com.rentenor.admobsdk;

import static com.rentenor.admobsdk.helpers.BannerSize.*;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.rentenor.admobsdk.helpers.BannerSize;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// 400 dp wide, so that the adaptive sizes differ from the fixed ones.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp")
public class AdmobBannerTest {
    final EventForm form = EventForm.start();
    /**
     * Only the three named events are listed; the form records them as "Banner.EventName" strings.
     */
    final AdmobBanner banner = form.add("Banner", new AdmobBanner(form), "AdLoaded", "AdImpression", "AdClicked");
    final AndroidViewComponent arrangement = form.arrangement();
    final ViewGroup box = (ViewGroup) arrangement.getView();

    // Loads, shows and checks that the arrangement holds only the banner, at this size.
    AdView loadAndShow(BannerSize size, AdSize expected) {
        // An extra child is added first, so the count of 1 below proves that ShowAd cleared what
        // the arrangement held.
        box.addView(new TextView(form));
        banner.LoadAd(size);
        assertEquals(Arrays.asList("Banner.AdLoaded", "Banner.AdImpression"), form.take());
        banner.ShowAd(arrangement);
        assertEquals(1, box.getChildCount());
        AdView adView = (AdView) box.getChildAt(0);
        // The size is checked on the AdView's first child, whose layout params are in pixels.
        ViewGroup.LayoutParams ad = adView.getChildAt(0).getLayoutParams();
        float density = form.getResources().getDisplayMetrics().density;
        // dp sizes are scaled by density and rounded; at a density of 2, a 320x50 dp banner would
        // be expected as "640x100".
        assertEquals(size.name(), Math.round(expected.getWidth() * density) + "x" + Math.round(expected.getHeight() * density),
                ad.width + "x" + ad.height);
        return adView;
    }

    @Test
    public void bannerLoadsEachSizeShowsAloneInTheArrangementAndFollowsTheForm() {
        // The form's width feeds every adaptive size below.
        int w = form.Width();
        Object[][] sizes = {
            {Standard, AdSize.BANNER}, {Large, AdSize.LARGE_BANNER}, {MediumRectangle, AdSize.MEDIUM_RECTANGLE},
            {Full, AdSize.FULL_BANNER}, {Leaderboard, AdSize.LEADERBOARD},
            {CurrentOrientationAnchoredAdaptive, AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(form, w)},
            {CurrentOrientationInlineAdaptive, AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(form, w)},
            {CurrentOrientationInterscroller, AdSize.getCurrentOrientationInterscrollerAdSize(form, w)},
            {LandscapeAnchoredAdaptive, AdSize.getLandscapeAnchoredAdaptiveBannerAdSize(form, w)},
            {LandscapeInlineAdaptive, AdSize.getLandscapeInlineAdaptiveBannerAdSize(form, w)},
            {LandscapeInterscroller, AdSize.getLandscapeInterscrollerAdSize(form, w)},
            {PortraitAnchoredAdaptive, AdSize.getPortraitAnchoredAdaptiveBannerAdSize(form, w)},
            {PortraitInlineAdaptive, AdSize.getPortraitInlineAdaptiveBannerAdSize(form, w)},
            {PortraitInterscroller, AdSize.getPortraitInterscrollerAdSize(form, w)},
        };
        for (Object[] size : sizes) loadAndShow((BannerSize) size[0], (AdSize) size[1]);
        loadAndShow(banner.CustomBanner(200, 40), new AdSize(200, 40));
        AdView adView = loadAndShow(banner.InlineAdaptiveBannerAdSize(80), AdSize.getInlineAdaptiveBannerAdSize(w, 80));

        // Clicking the view with the test ad text must raise AdClicked and nothing else.
        EventForm.find(box, "Test Ad").performClick();
        assertEquals(Arrays.asList("Banner.AdClicked"), form.take());
        // Shown again in another arrangement, the banner moves there.
        AndroidViewComponent other = form.arrangement();
        banner.ShowAd(other);
        assertEquals(0, box.getChildCount());
        assertEquals(adView, ((ViewGroup) other.getView()).getChildAt(0));
        // Driving the activity to destroy must leave the AdView with no children.
        form.controller.pause().stop().destroy();
        assertEquals(0, adView.getChildCount());
    }
}
