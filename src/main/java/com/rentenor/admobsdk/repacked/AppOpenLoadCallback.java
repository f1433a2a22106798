/*
 * Receives the outcome of one AdmobAppOpen load and hands it to that component, storing the ad and
 * raising AdLoaded on success.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.rentenor.admobsdk.AdmobAppOpen;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    
    private AdmobAppOpen owner;

    
    public AppOpenLoadCallback(AdmobAppOpen owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        AdmobAppOpen.setAppOpenAd(owner, appOpenAd);
        owner.AdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing here means a failed reload also drops an earlier ad.
        AdmobAppOpen.setAppOpenAd(owner, null);
        owner.AdFailedToLoad(loadAdError.getMessage());
    }
}
