/*
 * Relays rewarded interstitial full-screen events to the same-named events of the owner. Unlike
 * the rewarded callback, it never clears the stored ad, so the ad stored by
 * RewardedInterstitialLoadCallback stays set after a show, a failure or a dismissal.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.rentenor.admobsdk.AdmobRewardedInterstitial;

public final class RewardedInterstitialFullScreenCallback extends FullScreenContentCallback {
    
    private AdmobRewardedInterstitial owner;

    
    public RewardedInterstitialFullScreenCallback(AdmobRewardedInterstitial owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked() {
        owner.AdClicked();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        owner.AdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only the error message is forwarded.
        owner.AdFailedToDisplay(adError.getMessage());
    }

    @Override
    public void onAdImpression() {
        owner.AdImpression();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        owner.AdShowed();
    }
}
