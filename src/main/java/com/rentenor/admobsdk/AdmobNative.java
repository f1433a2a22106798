/*
 * Loads a native ad and places it into an arrangement chosen at show time. LoadAd builds an
 * AdLoader that hands the loaded ad to NativeAdLoadedListener and the ad's other events to
 * NativeAdListener. Those listeners reach this component's private state only through the static
 * accessors: they read the layout and the form and store the ad and its view. ShowAd then fills
 * the tagged headline, body and call-to-action views, binds the ad and moves the view into the
 * arrangement. The order is Layout, then LoadAd, then ShowAd once AdLoaded has been raised; before
 * a view is stored, ShowAd only raises AdFailedToDisplay.
 */
package com.rentenor.admobsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.Extension;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.rentenor.admobsdk.repacked.ExtensionValidator;
import com.rentenor.admobsdk.repacked.NativeAdListener;
import com.rentenor.admobsdk.repacked.NativeAdLoadedListener;

@Extension(
  description = "Developed by Alex Doe<br><br>" +
  "<a href='https://telegram.example/alexdoe/' target='_blank'>Telegram</a> | " +
  "<a href='https://whatsapp.example/alexdoe' target='_blank'>WhatsApp</a><br>" +
  "<a href='https://facebook.example/alexdoe/' target='_blank'>Facebook</a> | "+
  "<a href='https://messenger.example/alexdoe/' target='_blank'>Messenger</a><br>" +
  "<a href='https://youtube.example/c/AlexDoe?sub_confirmation=1' target='_blank'>YouTube</a> "+
  "<a href='https://code.example/alexdoe/Extensions' target='_blank'> \uD83E\uDDE9 Aix Store</a><br>"+
  "<a href='https://code.example/alexdoe/Extensions/blob/main/LICENSE.md#terms-and-conditions-for-the-extension' target='_blank'><small><u>\uD83D\uDCDD Terms & Conditions</u></small></a>",
  icon = "ad.png"
)
public class AdmobNative extends AndroidNonvisibleComponent {
    /**
     * Read by ShowAd together with nativeAdView, so both are expected to come from the same load.
     */
    private NativeAd nativeAd;
    // Inflated from the Layout by NativeAdLoadedListener once an ad has loaded.
    private NativeAdView nativeAdView;
    private boolean testModeEnabled = false;
    /**
     * Starts equal to the fallback unit in LoadAd, so the default and test mode load the same
     * unit.
     */
    private String adUnitId = "ca-app-pub-3940256099942544/2247696110";
    // An asset name ending in .xml, or the layout XML itself.
    private String layout = "";

    public AdmobNative(ComponentContainer container) {
        super(container.$form());
        new ExtensionValidator(container, "AdmobAds");
    }

    // Give the native ad listeners access to the ad, the layout and the form
    public static NativeAd setNativeAd(AdmobNative admobNative, NativeAd nativeAd) {
        admobNative.nativeAd = nativeAd;
        return nativeAd;
    }

    public static NativeAd getNativeAd(AdmobNative admobNative) {
        return admobNative.nativeAd;
    }

    /**
     * Storing null makes ShowAd raise AdFailedToDisplay until a view is stored again.
     */
    public static NativeAdView setNativeAdView(AdmobNative admobNative, NativeAdView nativeAdView) {
        admobNative.nativeAdView = nativeAdView;
        return nativeAdView;
    }

    /**
     * Returns the property unchanged; telling an asset name from inline XML is left to the caller.
     */
    public static String getLayout(AdmobNative admobNative) {
        return admobNative.layout;
    }

    /**
     * getContext, getAssets and getActivity all return the same form, each typed for what its
     * caller needs.
     */
    public static Context getContext(AdmobNative admobNative) {
        return admobNative.form;
    }

    // The form reads the layout asset through openAsset
    public static Form getAssets(AdmobNative admobNative) {
        return admobNative.form;
    }

    public static Activity getActivity(AdmobNative admobNative) {
        return admobNative.form;
    }

    @SimpleEvent(description = "It's rises when native ad clicked.")
    public void AdClicked() {
        EventDispatcher.dispatchEvent(this, "AdClicked");
    }

    @SimpleEvent(description = "It's rises when native ad closed.")
    public void AdClosed() {
        EventDispatcher.dispatchEvent(this, "AdClosed");
    }

    @SimpleEvent(description = "It's rises when native ad got error!")
    public void AdFailedToDisplay(String response) {
        EventDispatcher.dispatchEvent(this, "AdFailedToDisplay", response);
    }

    @SimpleEvent(description = "It's rises when native ad got error!")
    public void AdFailedToLoad(int errorCode, String errorMessage, String responseInfo) {
        // Three values are passed through as given: the numeric error code, its message and the
        // response info.
        EventDispatcher.dispatchEvent(this, "AdFailedToLoad", errorCode, errorMessage, responseInfo);
    }

    @SimpleEvent(description = "It's rises when native ad got impression.")
    public void AdImpression() {
        EventDispatcher.dispatchEvent(this, "AdImpression");
    }

    @SimpleEvent(description = "It's rises when native ad loaded and its layout inflated.")
    public void AdLoaded(boolean hasVideo) {
        EventDispatcher.dispatchEvent(this, "AdLoaded", hasVideo);
    }

    @SimpleEvent(description = "It's rises when native ad opened.")
    public void AdOpened() {
        EventDispatcher.dispatchEvent(this, "AdOpened");
    }

    @SimpleEvent(description = "It's rises when native ad swipe gesture clicked.")
    public void AdSwipeGestureClicked() {
        EventDispatcher.dispatchEvent(this, "AdSwipeGestureClicked");
    }

    @SimpleEvent(description = "It's rises when the native ad layout could not be inflated.")
    public void FailedToInflateXml(String error) {
        EventDispatcher.dispatchEvent(this, "FailedToInflateXml", error);
    }

    @DesignerProperty(
      defaultValue = "ca-app-pub-3940256099942544/2247696110",
      editorType = "string"
    )
    @SimpleProperty(description = "Set your ad unit id.")
    public void AdUnitId(String adUnitId) {
        // Any string is accepted; an empty one makes LoadAd use the test unit.
        this.adUnitId = adUnitId;
    }

    @SimpleProperty(description = "Returns the ad unit id.")
    public String AdUnitId() {
        return adUnitId;
    }

    @DesignerProperty(defaultValue = "", editorType = "string")
    @SimpleProperty(description = "Set the native ad layout: an asset name ending in .xml, or the layout XML itself. Its root must be com.google.android.gms.ads.nativead.NativeAdView.")
    public void Layout(String layout) {
        // Only stored here. A view that is already inflated keeps the old layout, so a new layout
        // needs another LoadAd before ShowAd uses it.
        this.layout = layout;
    }

    @SimpleProperty(description = "Returns the native ad layout.")
    public String Layout() {
        return layout;
    }

    /**
     * Each call builds a new loader with new listeners and starts one request. It returns at once,
     * and the result arrives later through those listeners.
     */
    @SimpleFunction(description = "Load the ad")
    public void LoadAd() {
        // A real unit id is used only when test mode is off and the id is non-empty; the layout is
        // read and inflated only once the ad has loaded.
        new AdLoader.Builder(form.getApplicationContext(), !(testModeEnabled) && !adUnitId.isEmpty()
          ? adUnitId
          : "ca-app-pub-3940256099942544/2247696110")
          .forNativeAd(new NativeAdLoadedListener(this))
          .withAdListener(new NativeAdListener(this))
          .build()
          .loadAd(new AdRequest.Builder().build());
    }

    @SimpleProperty(description = "Returns true if enabled.")
    public boolean TestMode() {
        return testModeEnabled;
    }

    @DesignerProperty(defaultValue = "False", editorType = "boolean")
    @SimpleProperty(description = "Set true to enable, otherwise false.")
    public void TestMode(boolean testMode) {
        // Takes effect on the next LoadAd.
        testModeEnabled = testMode;
    }

    @SimpleFunction(
      description = "Show loaded native ad into AndroidViewComponent"
    )
    public void ShowAd(AndroidViewComponent views) {
        if (nativeAdView != null) {
            // The component's view must be a ViewGroup, such as an arrangement's; any other view
            // fails this cast.
            ViewGroup container = (ViewGroup) views.getView();
            // Whatever the container held before is removed, so the ad view is the only child after
            // this call.
            container.removeAllViews();
            // An ad view already shown elsewhere leaves that arrangement first.
            if (nativeAdView.getParent() != null) ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
            // Each asset is found by its tag string in the layout. For example, a TextView with
            // tag "headline" gets the ad's headline text and is registered as the headline view,
            // while a layout without that tag registers null.
            nativeAdView.setHeadlineView(assetView("headline", nativeAd.getHeadline()));
            nativeAdView.setBodyView(assetView("body", nativeAd.getBody()));
            nativeAdView.setCallToActionView(assetView("call_to_action", nativeAd.getCallToAction()));
            // Bound after the three asset views are set, so the ad is attached with them already
            // in place.
            nativeAdView.setNativeAd(nativeAd);
            // With no params given, addView keeps the params the view already carries, or else
            // uses the container's defaults.
            container.addView(nativeAdView);
        } else AdFailedToDisplay("Please load the native ad first");
    }

    // The layout's view with this tag, showing the text when it is a text view; null when absent.
    private View assetView(String tag, String text) {
        // findViewWithTag compares by equals, also checks nativeAdView itself, and returns the
        // first match in the tree.
        View view = nativeAdView.findViewWithTag(tag);
        // A Button is a TextView too, so a tagged button gets the call-to-action text; an
        // ImageView is returned as it is.
        if (view instanceof TextView) ((TextView) view).setText(text);
        return view;
    }
}
