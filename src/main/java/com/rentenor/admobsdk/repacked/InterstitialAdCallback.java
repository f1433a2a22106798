/*
 * Relays full-screen events of an interstitial ad to the same-named events of its
 * AdmobInterstitial owner. Unlike the app-open and rewarded callbacks, it changes no stored state
 * on the owner.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.rentenor.admobsdk.AdmobInterstitial;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    
    private AdmobInterstitial owner;

    
    public InterstitialAdCallback(AdmobInterstitial owner) {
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
        // Only the error message is forwarded, not the code.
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
