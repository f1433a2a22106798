/*
 * Relays full-screen events of an app-open ad to the owning AdmobAppOpen and keeps the owner's
 * stored ad and showing flag in step with them. The flag is set true when the ad appears. On
 * dismissal the ad is cleared and the flag reset before AdDismissed fires.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.rentenor.admobsdk.AdmobAppOpen;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    private AdmobAppOpen owner;

    
    public AppOpenAdCallback(AdmobAppOpen owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        owner.AdClicked();
    }

    @Override
    public void onAdImpression() {
        owner.AdImpression();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Clearing happens before AdDismissed, so that event's handlers find no ad stored; a
        // failed show changes neither the ad nor the flag.
        AdmobAppOpen.setAppOpenAd(owner, null);
        AdmobAppOpen.setShowing(owner, false);
        owner.AdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.AdFailedToDisplay(adError.getMessage());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AdmobAppOpen.setShowing(owner, true);
        owner.AdShowed();
    }
}
