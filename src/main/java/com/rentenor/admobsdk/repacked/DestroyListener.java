package com.rentenor.admobsdk.repacked;

import com.google.appinventor.components.runtime.OnDestroyListener;
import com.rentenor.admobsdk.AdmobBanner;

/**
 * Destroys the banner's ad view on activity destroy; does nothing while the view is null.
 */
public final class DestroyListener implements OnDestroyListener {
    
    private AdmobBanner banner;

    
    public DestroyListener(AdmobBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onDestroy() {
        // A banner without an ad view has nothing to release, so destroy is skipped.
        if (AdmobBanner.getAdView(banner) != null) {
            AdmobBanner.getAdView(banner).destroy();
        }
    }
}
