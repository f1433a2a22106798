/*
 * Pauses the banner's ad view when the App Inventor form pauses; a banner holding no ad view is
 * skipped by the null check.
 */
package com.rentenor.admobsdk.repacked;

import com.google.appinventor.components.runtime.OnPauseListener;
import com.rentenor.admobsdk.AdmobBanner;

public final class BannerPauseListener implements OnPauseListener {
    
    private AdmobBanner banner;

    
    public BannerPauseListener(AdmobBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onPause() {
        if (AdmobBanner.getAdView(banner) != null) {
            AdmobBanner.getAdView(banner).pause();
        }
    }
}
