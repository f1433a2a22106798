// Stand-in for the Google Mobile Ads SDK (an ad service; written from this project's callers).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.internal.AdServer;

// Holds the asset views; once an ad is set, a tap on one of them is the ad's click and the first
// setting is its impression.
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setNativeAd(NativeAd nativeAd) {
        for (View view : new View[]{headlineView, bodyView, callToActionView}) {
            if (view != null) view.setOnClickListener(v -> nativeAd.adListener.onAdClicked());
        }
        // The impression counts when the ad is set, not, as in the SDK, once the view is on
        // screen.
        if (!nativeAd.impressed) {
            nativeAd.impressed = true;
            AdServer.post(() -> nativeAd.adListener.onAdImpression());
        }
    }
}
