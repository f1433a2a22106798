/*
 * On a successful load, stores the rewarded ad on the owner and fires AdLoaded. On a failure,
 * clears the stored ad and fires AdFailedToLoad with the message.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.rentenor.admobsdk.AdmobRewarded;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    
    private AdmobRewarded owner;

    
    public RewardedLoadCallback(AdmobRewarded owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        // The ad is stored before AdLoaded, so the owner already holds it when that event runs.
        AdmobRewarded.setRewardedAd(owner, rewardedAd);
        owner.AdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        AdmobRewarded.setRewardedAd(owner, null);
        // A failed load also drops any ad kept from an earlier successful load.
        owner.AdFailedToLoad(loadAdError.getMessage());
    }
}
