/*
 * Checks the full-screen ads (interstitial, rewarded interstitial, rewarded, app open) through
 * load, show, tap and close on a Robolectric dialog. loadShowAndTap drives the common sequence and
 * returns the shown dialog, and each test then closes it or shows it again. Events are read after
 * each step with form.take(), and taps go through EventForm.tap, which finds a view by its text
 * and runs the main looper.
 */
package com.rentenor.admobsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.view.View;

import com.google.appinventor.components.runtime.Component;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdsTest {
    /**
     * A new form per test, so events from one ad never reach another test.
     */
    final EventForm form = EventForm.start();

    // LoadAd -> AdLoaded; ShowAd -> AdShowed, AdImpression (immersive when asked); a tap -> AdClicked.
    Dialog loadShowAndTap(Component ad, String n, boolean immersive) throws Exception {
        // Registers every event any of the four kinds can fire, so an unexpected event would show
        // up in take().
        form.add(n, ad, "AdLoaded", "AdShowed", "AdImpression", "AdClicked", "AdOnReward", "AdDismissed", "AdFailedToDisplay");
        if (immersive) EventForm.call(ad, "ImmersiveMode", true);
        EventForm.call(ad, "LoadAd");
        assertEquals(Arrays.asList(n + ".AdLoaded"), form.take());
        EventForm.call(ad, "ShowAd");
        // The ad's dialog appears only after the main looper runs, which dialog() does before
        // fetching it.
        Dialog dialog = EventForm.dialog();
        assertEquals(Arrays.asList(n + ".AdShowed", n + ".AdImpression"), form.take());
        // The immersive-sticky flag on the dialog's decor view must match whether ImmersiveMode
        // was set.
        assertEquals(immersive, (dialog.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) != 0);
        // The test ad shows the text "Test Ad", and tapping it counts as a click.
        EventForm.tap(dialog, "Test Ad");
        assertEquals(Arrays.asList(n + ".AdClicked"), form.take());
        return dialog;
    }

    @Test
    public void interstitialShowsAndIsDismissed() throws Exception {
        Dialog dialog = loadShowAndTap(new AdmobInterstitial(form), "Interstitial", true);
        EventForm.tap(dialog, "Close");
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("Interstitial.AdDismissed"), form.take());
    }

    @Test
    public void rewardedInterstitialRewardsOnClose() throws Exception {
        EventForm.tap(loadShowAndTap(new AdmobRewardedInterstitial(form), "RI", true), "Close");
        // Closing grants the reward, type "Reward" and amount 10, before the dismissal event.
        assertEquals(Arrays.asList("RI.AdOnReward [Reward, 10]", "RI.AdDismissed"), form.take());
    }

    @Test
    public void rewardedIsShownOnceAndRewardsOnClose() throws Exception {
        AdmobRewarded rewarded = new AdmobRewarded(form);
        Dialog dialog = loadShowAndTap(rewarded, "Rewarded", true);
        // Showing cleared the ad.
        rewarded.ShowAd();
        assertEquals(Arrays.asList("Rewarded.AdFailedToDisplay [Rewarded ad was not ready to be shown. "
                + "Make sure you have set AdUnitId and you invoke this after LoadAd]"), form.take());
        EventForm.tap(dialog, "Close");
        assertEquals(Arrays.asList("Rewarded.AdOnReward [Reward, 10]", "Rewarded.AdDismissed"), form.take());
    }

    @Test
    public void appOpenIsNotShownAgainWhileShowing() throws Exception {
        AdmobAppOpen appOpen = new AdmobAppOpen(form);
        Dialog dialog = loadShowAndTap(appOpen, "AppOpen", false);
        appOpen.ShowAd();
        // While the ad is showing, ShowAd opens no new dialog and reports no event.
        assertSame(dialog, EventForm.dialog());
        assertEquals(Collections.emptyList(), form.take());
        EventForm.tap(dialog, "Close");
        assertEquals(Arrays.asList("AppOpen.AdDismissed"), form.take());
        // After dismissal the ad is used up, so showing again reports not ready until the next
        // LoadAd.
        appOpen.ShowAd();
        assertEquals(Arrays.asList("AppOpen.AdFailedToDisplay [App open ad was not ready to be shown. "
                + "Make sure you have set AdUnitId and you invoke this after LoadAd]"), form.take());
    }
}
