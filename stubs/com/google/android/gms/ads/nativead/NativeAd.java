// Stand-in for the Google Mobile Ads SDK (an ad service; written from this project's callers).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;

// A plain text ad: headline, body and call to action, and media content without video.
public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final MediaContent mediaContent;
    AdListener adListener;
    boolean impressed;

    public NativeAd(String adUnitId, AdListener adListener) {
        this.adListener = adListener;
        headline = "Test Ad";
        body = "A test native ad for " + adUnitId;
        callToAction = "Open";
        VideoController videoController = new VideoController();
        mediaContent = new MediaContent() {
            @Override
            public boolean hasVideoContent() {
                return false;
            }

            @Override
            public VideoController getVideoController() {
                return videoController;
            }
        };
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    // A destroyed ad reports no more events.
    public void destroy() {
        adListener = new AdListener() {
        };
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
