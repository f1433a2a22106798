package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.VideoController;

/**
 * Video lifecycle callbacks for a loaded native ad; the events keep the base class's behaviour.
 */
final class NativeVideoCallbacks extends VideoController.VideoLifecycleCallbacks {

    /**
     * The listener of the native ad whose video these callbacks follow.
     */
    private NativeAdLoadedListener listener;

    
    NativeVideoCallbacks(NativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
