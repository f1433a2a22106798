/*
 * Loads and shows a rewarded ad as a nonvisible component. LoadAd picks the unit, starts an
 * asynchronous load and gives RewardedLoadCallback this component; the static setRewardedAd is how
 * code outside the class stores or clears the ad. ShowAd attaches a RewardedFullScreenCallback and
 * a RewardedEarnedListener to each show and applies the current immersive setting. Before any ad
 * is stored, it raises AdFailedToDisplay instead. Test mode and the unit id are read at load time,
 * immersive mode at show time.
 */
package com.rentenor.admobsdk;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.Extension;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.rentenor.admobsdk.repacked.ExtensionValidator;
import com.rentenor.admobsdk.repacked.RewardedEarnedListener;
import com.rentenor.admobsdk.repacked.RewardedFullScreenCallback;
import com.rentenor.admobsdk.repacked.RewardedLoadCallback;

/**
 * @noinspection CanBeFinal
 */
@Extension(description = "Developed by Sample Author<br><br><a href='https://sampleauthor.example/telegram/' target='_blank'>Telegram</a> | <a href='https://sampleauthor.example/whatsapp/' target='_blank'>WhatsApp</a><br><a href='https://sampleauthor.example/facebook/' target='_blank'>Facebook</a> | <a href='https://sampleauthor.example/messenger/' target='_blank'>Messenger</a><br><a href='https://sampleauthor.example/youtube/' target='_blank'>YouTube</a> <a href='https://sampleauthor.example/extensions' target='_blank'> \ud83e\udde9 Aix Store</a><br><a href='https://sampleauthor.example/extensions/LICENSE.md#terms-and-conditions-for-the-extension' target='_blank'><small><u>\ud83d\udcdd Terms & Conditions</u></small></a>", icon = "ad.png")
public class AdmobRewarded extends AndroidNonvisibleComponent {
    private boolean testMode = false;
    /**
     * Read only in ShowAd, so it can be changed between LoadAd and ShowAd.
     */
    private boolean immersiveMode = false;
    /**
     * Starts equal to the fallback unit in LoadAd, so the default and test mode load the same
     * unit.
     */
    private String adUnitId = "ca-app-pub-3940256099942544/5224354917";
    /**
     * Null until an ad is stored through setRewardedAd; ShowAd checks it before each show.
     */
    private RewardedAd rewardedAd;

    public AdmobRewarded(ComponentContainer container) {
        super(container.$form());

        new ExtensionValidator(container, "AdmobAds");
    }

    @SimpleEvent(description = "It's rises when ad clicked.")
    public void AdClicked() {
        EventDispatcher.dispatchEvent(this, "AdClicked");
    }

    @SimpleEvent(description = "It's rises when rewarded video ad dismissed by user.")
    public void AdDismissed() {
        EventDispatcher.dispatchEvent(this, "AdDismissed");
    }

    @SimpleEvent(description = "It's rises when app open ad got any error.")
    public void AdFailedToDisplay(String error) {
        // ShowAd passes its own fixed message here when no ad is stored.
        EventDispatcher.dispatchEvent(this, "AdFailedToDisplay", error);
    }

    @SimpleEvent(description = "It's rises when rewarded video ad got error")
    public void AdFailedToLoad(String error) {
        EventDispatcher.dispatchEvent(this, "AdFailedToLoad", error);
    }

    @SimpleEvent(description = "It's rises when ad got impression.")
    public void AdImpression() {
        EventDispatcher.dispatchEvent(this, "AdImpression");
    }

    @SimpleEvent(description = "It's rises when rewarded video ad loaded and ready to show.")
    public void AdLoaded() {
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }

    @SimpleEvent(description = "It's rises when rewarded video ad rewarded.")
    public void AdOnReward(String type, int amount) {
        // Carries the reward's type and amount as two separate values.
        EventDispatcher.dispatchEvent(this, "AdOnReward", type, amount);
    }

    @SimpleEvent(description = "It's rises when rewarded video ad showed")
    public void AdShowed() {
        EventDispatcher.dispatchEvent(this, "AdShowed");
    }

    @SimpleProperty(description = "Returns the ad unit id.")
    public String AdUnitId() {
        return adUnitId;
    }

    @SimpleProperty(description = "Set your ad unit id.")
    @DesignerProperty(defaultValue = "ca-app-pub-3940256099942544/5224354917", editorType = "string")
    public void AdUnitId(String id) {
        // Any string is accepted; an empty one makes LoadAd use the test unit.
        adUnitId = id;
    }

    @SimpleProperty(description = "Returns true if enabled.")
    public boolean ImmersiveMode() {
        return immersiveMode;
    }

    @SimpleProperty(description = "Set true to enable, otherwise false.")
    @DesignerProperty(defaultValue = "False", editorType = "boolean")
    public void ImmersiveMode(boolean enable) {
        immersiveMode = enable;
    }

    @SimpleFunction(description = "Load the ad")
    public void LoadAd() {
        // The load uses the application context; only the show needs the form's activity.
        Context context = form.getApplicationContext();
        // A local copy, so the fallback below never overwrites the property and AdUnitId() still
        // returns what was set.
        String unitId = adUnitId;

        // Test mode or a missing id falls back to the test ad unit
        if (testMode || unitId.isEmpty()) {
            unitId = "ca-app-pub-3940256099942544/5224354917";
        }
        // Asynchronous: the outcome reaches this component through
        // RewardedLoadCallback, not through a return value.
        RewardedAd.load(
                context,
                unitId,
                new AdRequest.Builder().build(),
                new RewardedLoadCallback(this)
        );
    }

    /**
     * Static so that classes in the repacked package can set the private field. It returns the ad
     * it was given, and null empties the slot.
     */
    public static RewardedAd setRewardedAd(AdmobRewarded rewarded, RewardedAd ad) {
        rewarded.rewardedAd = ad;
        return ad;
    }

    @SimpleFunction(description = "Show the loaded ad")
    public void ShowAd() {
        if (rewardedAd != null) {
            // A new callback per show, so the full-screen events of this show reach this
            // component.
            rewardedAd.setFullScreenContentCallback(new RewardedFullScreenCallback(this));
            // Applied just before each show, so the value at show time counts, not the one at load
            // time.
            rewardedAd.setImmersiveMode(immersiveMode);
            // The earned listener is also created per show and is given this component.
            rewardedAd.show(form.$context(), new RewardedEarnedListener(this));
        } else
            this.AdFailedToDisplay(
                    "Rewarded ad was not ready to be shown. Make sure you have set AdUnitId and you invoke this after LoadAd"
            );
    }

    @SimpleProperty(description = "Returns true if enabled.")
    public boolean TestMode() {
        return testMode;
    }

    @SimpleProperty(description = "Set true to enable, otherwise false.")
    @DesignerProperty(defaultValue = "False", editorType = "boolean")
    public void TestMode(boolean enable) {
        // Read in LoadAd only; an ad that is already stored keeps the unit it was loaded from.
        testMode = enable;
    }
}
