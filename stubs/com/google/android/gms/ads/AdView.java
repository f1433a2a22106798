// Stand-in for the Google Mobile Ads SDK (an ad service; written from this project's callers).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.internal.AdServer;

// A banner: once loaded, a plain coloured "Test Ad" box at its AdSize (dp). Loaded: onAdLoaded,
// then onAdImpression; a tap on it: onAdClicked; a bad ad unit id: onAdFailedToLoad.
public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    /**
     * A second call replaces the size here; the real AdView throws IllegalStateException, as a
     * size can be set only once.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdServer.post(() -> {
            // Destroyed meanwhile.
            if (adListener == null) return;
            LoadAdError error = AdServer.check(adUnitId);
            if (error != null) {
                adListener.onAdFailedToLoad(error);
                return;
            }
            TextView ad = AdServer.testAdView(getContext(), v -> adListener.onAdClicked());
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(ad, new LayoutParams(Math.round(adSize.getWidth() * density),
                    Math.round(adSize.getHeight() * density), Gravity.CENTER));
            adListener.onAdLoaded();
            adListener.onAdImpression();
        });
    }

    // Nothing refreshes or plays, so there is nothing to pause or resume.
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
