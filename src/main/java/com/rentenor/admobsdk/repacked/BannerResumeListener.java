/*
 * Resumes the banner's ad view when the App Inventor form resumes; a banner holding no ad view is
 * skipped by the null check.
 */
package com.rentenor.admobsdk.repacked;

import com.google.appinventor.components.runtime.OnResumeListener;
import com.rentenor.admobsdk.AdmobBanner;

public final class BannerResumeListener implements OnResumeListener {
    
    private AdmobBanner banner;

    
    public BannerResumeListener(AdmobBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onResume() {
        if (AdmobBanner.getAdView(banner) != null) {
            AdmobBanner.getAdView(banner).resume();
        }
    }
}
