/*
 * Relays rewarded ad full-screen events to AdmobRewarded. It clears the owner's stored ad when the
 * ad is shown, fails to show or is dismissed. After any of these, the owner holds no ad until
 * RewardedLoadCallback stores a new one.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.rentenor.admobsdk.AdmobRewarded;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    
    private AdmobRewarded owner;

    
    public RewardedFullScreenCallback(AdmobRewarded owner) {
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
        AdmobRewarded.setRewardedAd(owner, null);
        owner.AdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdmobRewarded.setRewardedAd(owner, null);
        owner.AdFailedToDisplay(adError.getMessage());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The ad is cleared as soon as it appears, before AdShowed fires, not only on dismissal.
        AdmobRewarded.setRewardedAd(owner, null);
        owner.AdShowed();
    }
}
