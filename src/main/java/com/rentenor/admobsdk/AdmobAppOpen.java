/*
 * Wraps an app open ad as a nonvisible App Inventor component. LoadAd asks the ads SDK for an ad
 * without waiting. AppOpenLoadCallback later stores it through setAppOpenAd and raises AdLoaded,
 * or clears it and raises AdFailedToLoad. ShowAd then displays the stored ad with an
 * AppOpenAdCallback attached, and the showing flag is set from outside through setShowing. The ad
 * and that flag are the state shared with the callbacks, so ShowAd has something to show only
 * after a load has succeeded.
 */
package com.rentenor.admobsdk;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.Extension;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.rentenor.admobsdk.repacked.AppOpenAdCallback;
import com.rentenor.admobsdk.repacked.AppOpenLoadCallback;
import com.rentenor.admobsdk.repacked.ExtensionValidator;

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
public class AdmobAppOpen extends AndroidNonvisibleComponent {
    /**
     * Null until a load succeeds. A failed load also sets it back to null, so after a failed
     * reload ShowAd reports AdFailedToDisplay instead of showing the older ad.
     */
    private AppOpenAd appOpenAd;
    // Set by AppOpenAdCallback from the moment the ad shows until it is dismissed.
    private boolean isShowing = false;
    /**
     * Read only in LoadAd, so changing it does not affect an ad that is already stored.
     */
    private boolean testModeEnabled = false;
    /**
     * Starts equal to the fallback unit in LoadAd, so the default and test mode load the same
     * unit.
     */
    private String adUnitId = "ca-app-pub-3940256099942544/9257395921";
    public AdmobAppOpen(ComponentContainer container) {
        super(container.$form());
        new ExtensionValidator(container, "AdmobAds");
    }

    // Lets the load and full-screen callbacks store or clear the ad
    public static AppOpenAd setAppOpenAd(AdmobAppOpen appOpen, AppOpenAd appOpenAd) {
        appOpen.appOpenAd = appOpenAd;
        return appOpenAd;
    }

    // Lets the full-screen callback mark the ad as showing or gone
    public static void setShowing(AdmobAppOpen appOpen, boolean showing) {
        appOpen.isShowing = showing;
    }

    @SimpleEvent(description = "It's rises when ad clicked.")
    public void AdClicked() {
        EventDispatcher.dispatchEvent(this, "AdClicked");
    }

    @SimpleEvent(description = "It's rises when app open ad dismissed.")
    public void AdDismissed() {
        EventDispatcher.dispatchEvent(this, "AdDismissed");
    }

    @SimpleEvent(description = "It's rises when app open ad got any error.")
    public void AdFailedToDisplay(final String response) {
        // ShowAd passes its own fixed message here when no ad is stored.
        EventDispatcher.dispatchEvent(this, "AdFailedToDisplay", response);
    }

    @SimpleEvent(description = "It's rises when app open ad got error!")
    public void AdFailedToLoad(final String response) {
        // AppOpenLoadCallback passes the LoadAdError message as the response.
        EventDispatcher.dispatchEvent(this, "AdFailedToLoad", response);
    }

    @SimpleEvent(description = "It's rises when ad got impression.")
    public void AdImpression() {
        EventDispatcher.dispatchEvent(this, "AdImpression");
    }

    @SimpleEvent(description = "It's rises when app open ad loaded.")
    public void AdLoaded() {
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }

    @SimpleEvent(description = "It's rises when app open ad showed.")
    public void AdShowed() {
        EventDispatcher.dispatchEvent(this, "AdShowed");
    }

    @DesignerProperty(
      defaultValue = "ca-app-pub-3940256099942544/9257395921",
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

    /**
     * LoadAd returns before the ad arrives. The result comes back later through
     * AppOpenLoadCallback, and each call makes a new callback for this component.
     */
    @SimpleFunction(description = "Load the ad")
    public void LoadAd() {
        // A real unit id is used only when test mode is off and the id is non-empty; otherwise the
        // test app open unit is loaded.
        AppOpenAd.load(form.getApplicationContext(), !(testModeEnabled) && !adUnitId.isEmpty()
          ? adUnitId
          : "ca-app-pub-3940256099942544/9257395921", new AdRequest.Builder().build(), new AppOpenLoadCallback(this));
    }

    @SimpleProperty(description = "Returns true if enabled.")
    public boolean TestMode() {
        return testModeEnabled;
    }

    @DesignerProperty(defaultValue = "False", editorType = "boolean")
    @SimpleProperty(description = "Set true to enable, otherwise false.")
    public void TestMode(boolean enable) {
        // Takes effect on the next LoadAd.
        testModeEnabled = enable;
    }

    @SimpleFunction(description = "Show the loaded ad.")
    public void ShowAd() {
        // An ad already on screen is not shown a second time.
        if (isShowing) return;
        if (appOpenAd != null) {
            // A new callback is attached on each show so the full-screen events reach this
            // component.
            appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
            // The ad is shown over the form's activity, while the load used the application
            // context.
            appOpenAd.show(form.$context());
        } else AdFailedToDisplay("App open ad was not ready to be shown. Make sure you have set AdUnitId and you invoke this after LoadAd");
    }
}
