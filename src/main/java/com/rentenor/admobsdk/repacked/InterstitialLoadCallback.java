/*
 * Receives the outcome of one AdmobInterstitial load. It either stores the ad and raises AdLoaded,
 * or clears it and raises AdFailedToLoad with the error message.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.rentenor.admobsdk.AdmobInterstitial;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    
    private AdmobInterstitial owner;

    
    public InterstitialLoadCallback(AdmobInterstitial owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        AdmobInterstitial.setInterstitialAd(owner, interstitialAd);
        owner.AdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // After a failure the component holds no ad, even one from an earlier successful load.
        AdmobInterstitial.setInterstitialAd(owner, null);
        owner.AdFailedToLoad(loadAdError.getMessage());
    }
}
