/*
 * Loads and shows one AdMob interstitial from App Inventor blocks. LoadAd starts an asynchronous
 * load and hands this component to an InterstitialLoadCallback, while the interstitialAd field is
 * written only through the static setInterstitialAd. ShowAd reads that field, so it reports a
 * failure if it runs before an ad has been stored. Show-time settings, the full-screen callback
 * and immersive mode, are applied on each ShowAd call rather than at load. Test mode or an empty
 * unit id makes LoadAd pick one of two built-in ids at random.
 */
package com.rentenor.admobsdk;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.Extension;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.rentenor.admobsdk.repacked.EmptyHolder;
import com.rentenor.admobsdk.repacked.ExtensionValidator;
import com.rentenor.admobsdk.repacked.InterstitialAdCallback;
import com.rentenor.admobsdk.repacked.InterstitialLoadCallback;

import java.util.Random;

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
public class AdmobInterstitial extends AndroidNonvisibleComponent {
    /**
     * Null until setInterstitialAd stores an ad. ShowAd raises AdFailedToDisplay while it is null,
     * and nothing in this class clears it after showing.
     */
    private InterstitialAd interstitialAd;
    private boolean testModeEnabled = false;
    /**
     * Read only in ShowAd, so a change made after LoadAd still affects the next show.
     */
    private boolean immersiveModeEnabled = false;
    private String adUnitId = "ca-app-pub-3940256099942544/1033173712";
    public AdmobInterstitial(ComponentContainer container) {
        super(container.$form());
        new ExtensionValidator(container, "AdmobAds");
    }

    // Lets the load callback store the loaded ad
    public static InterstitialAd setInterstitialAd(AdmobInterstitial interstitial, InterstitialAd interstitialAd) {
        // Returns the same ad it stored, so the caller can keep using it.
        interstitial.interstitialAd = interstitialAd;
        return interstitialAd;
    }

    @SimpleEvent(description = "It's rises when ad clicked.")
    public void AdClicked() {
        EventDispatcher.dispatchEvent(this, "AdClicked");
    }

    @SimpleEvent(description = "It's rises when interstitial ad dismissed.")
    public void AdDismissed() {
        EventDispatcher.dispatchEvent(this, "AdDismissed");
    }

    @SimpleEvent(description = "It's rises when app open ad got any error.")
    public void AdFailedToDisplay(final String response) {
        // Also raised by ShowAd itself, with a fixed message, when no ad has been stored yet.
        EventDispatcher.dispatchEvent(this, "AdFailedToDisplay", response);
    }

    @SimpleEvent(description = "It's rises when interstitial ad got error!")
    public void AdFailedToLoad(final String response) {
        EventDispatcher.dispatchEvent(this, "AdFailedToLoad", response);
    }

    @SimpleEvent(description = "It's rises when ad got impression.")
    public void AdImpression() {
        EventDispatcher.dispatchEvent(this, "AdImpression");
    }

    @SimpleEvent(description = "It's rises when interstitial ad loaded.")
    public void AdLoaded() {
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }

    @SimpleEvent(description = "It's rises when interstitial ad showed.")
    public void AdShowed() {
        EventDispatcher.dispatchEvent(this, "AdShowed");
    }

    @DesignerProperty(
      defaultValue = "ca-app-pub-3940256099942544/1033173712",
      editorType = "string"
    )
    @SimpleProperty(description = "Set your ad unit id.")
    public void AdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @SimpleProperty(description = "Returns the ad unit id.")
    public String AdUnitId() {
        return adUnitId;
    }

    @SimpleProperty(description = "Returns true if enabled.")
    public boolean ImmersiveMode() {
        return immersiveModeEnabled;
    }

    @DesignerProperty(defaultValue = "False", editorType = "boolean")
    @SimpleProperty(description = "Set true to enable, otherwise false.")
    public void ImmersiveMode(boolean enable) {
        immersiveModeEnabled = enable;
    }

    @SimpleFunction(description = "Load the ad")
    public void LoadAd() {
        // The load uses the application context and reports through InterstitialLoadCallback.
        // LoadAd returns before any ad is stored.
        InterstitialAd.load(form.getApplicationContext(), !(testModeEnabled) && !adUnitId.isEmpty()
          ? adUnitId
          : new EmptyHolder() {
            String stringVal() {
                String[] unitIds = {
                  "ca-app-pub-3940256099942544/1033173712",
                  "ca-app-pub-3940256099942544/8691691433"
                };
                // nextInt(2) gives 0 or 1, so each test-mode call picks either id with equal
                // chance, independently of earlier calls.
                return unitIds[new Random().nextInt(unitIds.length)];
            }
        }.stringVal(), new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
    }

    @SimpleProperty(description = "Returns true if enabled.")
    public boolean TestMode() {
        return testModeEnabled;
    }

    @DesignerProperty(defaultValue = "False", editorType = "boolean")
    @SimpleProperty(description = "Set true to enable, otherwise false.")
    public void TestMode(boolean enable) {
        testModeEnabled = enable;
    }

    @SimpleFunction(description = "Show the loaded ad.")
    public void ShowAd() {
        if (interstitialAd != null) {
            // The callback and the immersive flag are set just before show, so full-screen events
            // reach this component and the current ImmersiveMode value applies.
            interstitialAd.setFullScreenContentCallback(new InterstitialAdCallback(this));
            interstitialAd.setImmersiveMode(immersiveModeEnabled);
            // Showing takes the form's activity context, unlike the application context used for
            // loading.
            interstitialAd.show(form.$context());
        } else AdFailedToDisplay("Interstitial ad was not ready to be shown. Make sure you have set AdUnitId and you invoke this after LoadAd");
    }
}
