/*
 * On a successful load, stores the rewarded interstitial ad on the owner and fires AdLoaded. On a
 * failure, clears the stored ad and fires AdFailedToLoad with the message.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.rentenor.admobsdk.AdmobRewardedInterstitial;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    
    private AdmobRewardedInterstitial owner;

    
    public RewardedInterstitialLoadCallback(AdmobRewardedInterstitial owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        // The ad is stored before AdLoaded, so the owner already holds it when that event runs.
        AdmobRewardedInterstitial.setRewardedAd(owner, rewardedInterstitialAd);
        owner.AdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failed load also drops any ad kept from an earlier successful load.
        AdmobRewardedInterstitial.setRewardedAd(owner, null);
        owner.AdFailedToLoad(loadAdError.getMessage());
    }
}
