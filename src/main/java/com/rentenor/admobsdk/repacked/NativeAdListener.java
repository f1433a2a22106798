package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.rentenor.admobsdk.AdmobNative;

/**
 * Each event is sent to the owner first and then to the base AdListener.
 */
public final class NativeAdListener extends AdListener {

    private AdmobNative owner;

    
    public NativeAdListener(AdmobNative admobNative) {
        owner = admobNative;
    }

    @Override
    public void onAdClicked() {
        owner.AdClicked();
        super.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        owner.AdClosed();
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The failure passes the code, the message and the response info text ("null" when no
        // response arrived). The base class is not called on this event.
        owner.AdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage(), String.valueOf(loadAdError.getResponseInfo()));
    }

    @Override
    public void onAdImpression() {
        owner.AdImpression();
        super.onAdImpression();
    }

    @Override
    public void onAdOpened() {
        owner.AdOpened();
        super.onAdOpened();
    }

    @Override
    public void onAdSwipeGestureClicked() {
        owner.AdSwipeGestureClicked();
        super.onAdSwipeGestureClicked();
    }
}
