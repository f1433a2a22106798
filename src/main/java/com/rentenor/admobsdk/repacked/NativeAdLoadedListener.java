package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.rentenor.admobsdk.AdmobNative;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    final AdmobNative owner;

    
    public NativeAdLoadedListener(AdmobNative admobNative) {
        this.owner = admobNative;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The ad is stored before the layout is inflated, so the owner already holds it when
        // AdLoaded fires. The ad it replaces is destroyed.
        if (AdmobNative.getNativeAd(this.owner) != null) AdmobNative.getNativeAd(this.owner).destroy();
        AdmobNative.setNativeAd(this.owner, nativeAd);
        // Video callbacks are attached only when media content exists and has video; an ad without
        // media content has no video.
        boolean hasVideo = AdmobNative.getNativeAd(this.owner).getMediaContent() != null
                && AdmobNative.getNativeAd(this.owner).getMediaContent().hasVideoContent();
        if (hasVideo) {
            AdmobNative.getNativeAd(this.owner).getMediaContent().getVideoController()
                    .setVideoLifecycleCallbacks(new NativeVideoCallbacks(this));
        }

        try {
            NativeAdView adView;
            String layout = AdmobNative.getLayout(this.owner);
            // a layout ending in .xml is read from the assets, anything else is inflated from the string itself
            if(layout.endsWith(".xml")){
                adView = (NativeAdView) XmlLayoutInflater.inflate(AdmobNative.getContext(owner), AdmobNative.getAssets(this.owner).openAsset(layout));
            } else {
                adView = (NativeAdView) XmlLayoutInflater.inflate(AdmobNative.getContext(owner), layout);
            }
            AdmobNative.setNativeAdView(this.owner, adView);
            this.owner.AdLoaded(hasVideo);
        } catch (Exception e){
            // Any inflate or cast failure, for example a root that is not a NativeAdView, is
            // posted to the UI thread as FailedToInflateXml.
            AdmobNative.getActivity(this.owner).runOnUiThread(new InflateFailureNotifier(this, e));
        }
    }
}
