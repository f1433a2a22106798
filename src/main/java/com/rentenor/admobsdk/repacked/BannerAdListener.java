/*
 * Forwards each banner listener callback to the same-named event on the AdmobBanner it was built
 * with, one call per callback.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.rentenor.admobsdk.AdmobBanner;

public final class BannerAdListener extends AdListener {
    
    private AdmobBanner banner;

    
    public BannerAdListener(AdmobBanner admobBanner) {
        this.banner = admobBanner;
    }

    @Override
    public void onAdClicked() {
        banner.AdClicked();
    }

    @Override
    public void onAdClosed() {
        banner.AdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Only the error message is passed on; the error code and response info are not.
        banner.AdFailedToLoad(loadAdError.getMessage());
    }

    @Override
    public void onAdImpression() {
        banner.AdImpression();
    }

    @Override
    public void onAdLoaded() {
        banner.AdLoaded();
    }

    @Override
    public void onAdOpened() {
        banner.AdOpened();
    }

    @Override
    public void onAdSwipeGestureClicked() {
        banner.AdSwipeGestureClicked();
    }
}
