/*
 * Wraps one AdMob banner view as an App Inventor non-visible component. CustomBanner and
 * InlineAdaptiveBannerAdSize store a computed size in a field and return the enum value that tells
 * LoadAd to use it. LoadAd builds a new AdView, picks its size and unit id, attaches a
 * BannerAdListener and starts the request, and ShowAd then moves that view into an arrangement
 * passed in from the blocks. The view field is shared with the pause, resume and destroy listeners
 * registered in the constructor and is exposed through getAdView. Test mode or an empty unit id
 * switches LoadAd to built-in fallback ids chosen by banner size.
 */
package com.rentenor.admobsdk;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.Extension;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.rentenor.admobsdk.helpers.BannerSize;
import com.rentenor.admobsdk.repacked.BannerAdListener;
import com.rentenor.admobsdk.repacked.BannerPauseListener;
import com.rentenor.admobsdk.repacked.BannerResumeListener;
import com.rentenor.admobsdk.repacked.DestroyListener;
import com.rentenor.admobsdk.repacked.EmptyHolder;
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
public class AdmobBanner extends AndroidNonvisibleComponent {
    /**
     * Null until the first LoadAd and replaced on each later call. Being non-null is all ShowAd
     * checks, so the view can be placed in a container before AdLoaded fires.
     */
    private AdView adView;
    private boolean testModeEnabled = false;
    /**
     * The default equals the fallback id that LoadAd uses for non-adaptive sizes when test mode is
     * on.
     */
    private String adUnitId = "ca-app-pub-3940256099942544/6300978111";
    /**
     * Read by LoadAd only for Custom and MaxHeight, and written only by CustomBanner and
     * InlineAdaptiveBannerAdSize. One of those must run first, or the banner keeps this initial
     * standard size.
     */
    private AdSize adSize = AdSize.BANNER;

    public AdmobBanner(ComponentContainer container) {
        super(container.$form());
        // Each listener gets the component rather than a view, because adView is still null here
        // and only exists after LoadAd.
        form.registerForOnPause(new BannerPauseListener(this));
        form.registerForOnResume(new BannerResumeListener(this));
        form.registerForOnDestroy(new DestroyListener(this));
        new ExtensionValidator(container, "AdmobAds");
    }

    // Gives the lifecycle and ad listeners access to the current banner view
    public static AdView getAdView(AdmobBanner banner) {
        return banner.adView;
    }

    @SimpleEvent(description = "It's rises when banner ad clicked.")
    public void AdClicked() {
        // Each event method only forwards to EventDispatcher, and the name passed must equal the
        // method name for the matching block event to fire.
        EventDispatcher.dispatchEvent(this, "AdClicked");
    }

    @SimpleEvent(description = "It's rises when banner ad closed.")
    public void AdClosed() {
        EventDispatcher.dispatchEvent(this, "AdClosed");
    }

    @SimpleEvent(description = "It's rises when banner ad got error!")
    public void AdFailedToDisplay(String response) {
        // Also raised directly by ShowAd, with a fixed message instead of an SDK error, when
        // LoadAd has never run.
        EventDispatcher.dispatchEvent(this, "AdFailedToDisplay", response);
    }

    @SimpleEvent(description = "It's rises when banner ad got error!")
    public void AdFailedToLoad(String response) {
        EventDispatcher.dispatchEvent(this, "AdFailedToLoad", response);
    }

    @SimpleEvent(description = "It's rises when banner ad got impression.")
    public void AdImpression() {
        EventDispatcher.dispatchEvent(this, "AdImpression");
    }

    @SimpleEvent(description = "It's rises when banner ad loaded.")
    public void AdLoaded() {
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }

    @SimpleEvent(description = "It's rises when banner ad opened.")
    public void AdOpened() {
        EventDispatcher.dispatchEvent(this, "AdOpened");
    }

    @SimpleEvent(description = "It's rises when banner ad swipe gesture clicked.")
    public void AdSwipeGestureClicked() {
        EventDispatcher.dispatchEvent(this, "AdSwipeGestureClicked");
    }

    @DesignerProperty(
      defaultValue = "ca-app-pub-3940256099942544/6300978111",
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

    @SimpleFunction(
      description = "Set banner size from extension properties."
    )
    public void LoadAd(BannerSize adSize) {

        // Each call destroys the previous AdView and builds a fresh one, so a banner already placed
        // by ShowAd stays empty until ShowAd is called again.
        if (adView != null) adView.destroy();
        this.adView = new AdView(form.getApplicationContext());
        // This value is kept only if the enum value matches none of the cases below.
        AdSize size = AdSize.BANNER;

        switch (adSize) {
            // Example: CustomBanner(300, 250) stores a 300x250 AdSize and returns Custom, so
            // LoadAd(Custom) lands here and takes that stored size. Passing Custom without that
            // call yields the field's initial BANNER size.
            case Custom:
            case MaxHeight:
                size = this.adSize;
                break;
            case Standard:
                size = AdSize.BANNER;
                break;
            case Large:
                size = AdSize.LARGE_BANNER;
                break;
            case MediumRectangle:
                size = AdSize.MEDIUM_RECTANGLE;
                break;
            case Full:
                size = AdSize.FULL_BANNER;
                break;
            case Leaderboard:
                size = AdSize.LEADERBOARD;
                break;
            case CurrentOrientationAnchoredAdaptive:
                // The adaptive sizes are computed from the form width at load time, so a later
                // rotation or resize does not change an already built view.
                size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                  form.getApplicationContext(), form.Width());
                break;
            case CurrentOrientationInlineAdaptive:
                size = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(
                  form.getApplicationContext(), form.Width());
                break;
            case CurrentOrientationInterscroller:
                size = AdSize.getCurrentOrientationInterscrollerAdSize(
                  form.getApplicationContext(), form.Width());
                break;
            case LandscapeAnchoredAdaptive:
                size = AdSize.getLandscapeAnchoredAdaptiveBannerAdSize(
                  form.getApplicationContext(), form.Width());
                break;
            case LandscapeInlineAdaptive:
                size = AdSize.getLandscapeInlineAdaptiveBannerAdSize(
                  form.getApplicationContext(), form.Width());
                break;
            case LandscapeInterscroller:
                size = AdSize.getLandscapeInterscrollerAdSize(
                  form.getApplicationContext(), form.Width());
                break;
            case PortraitAnchoredAdaptive:
                size = AdSize.getPortraitAnchoredAdaptiveBannerAdSize(
                  form.getApplicationContext(), form.Width());
                break;
            case PortraitInlineAdaptive:
                size = AdSize.getPortraitInlineAdaptiveBannerAdSize(
                  form.getApplicationContext(), form.Width());
                break;
            case PortraitInterscroller:
                size = AdSize.getPortraitInterscrollerAdSize(
                  form.getApplicationContext(), form.Width());
                break;
        }

        adView.setAdSize(size);
        // The property's id is used only when test mode is off and the id is non-empty. Otherwise
        // the anonymous EmptyHolder computes a fallback from the requested size.
        adView.setAdUnitId(!(testModeEnabled) && !adUnitId.isEmpty()
          ? adUnitId
          : new EmptyHolder() {
            String stringVal() {
                String testAdUnitId = "ca-app-pub-3940256099942544/6300978111";
                // Adaptive, interscroller and MaxHeight sizes switch to the second fallback id,
                // while Standard, Large, MediumRectangle, Full, Leaderboard and Custom keep the
                // first. For example, TestMode true with PortraitInlineAdaptive yields the second
                // id.
                switch (adSize) {
                    case CurrentOrientationAnchoredAdaptive:
                    case CurrentOrientationInlineAdaptive:
                    case CurrentOrientationInterscroller:
                    case LandscapeAnchoredAdaptive:
                    case LandscapeInlineAdaptive:
                    case LandscapeInterscroller:
                    case MaxHeight:
                    case PortraitAnchoredAdaptive:
                    case PortraitInlineAdaptive:
                    case PortraitInterscroller:
                        testAdUnitId = "ca-app-pub-3940256099942544/9214589741";
                }
                return testAdUnitId;
            }
        }.stringVal());
        // The listener is attached before loadAd so that load success or failure reaches this
        // component's events.
        adView.setAdListener(new BannerAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
    }

    @SimpleFunction(
      description = "Make custom banner size.\nwidth: The width of the ad in density-independent pixels.\nheight: The height of the ad in density-independent pixels."
    )
    public BannerSize CustomBanner(int adWidth, int adHeight) {
        // Width and height are used as given, with no range check. Both size helpers share adSize,
        // so this replaces any size stored by InlineAdaptiveBannerAdSize.
        adSize = new AdSize(adWidth, adHeight);
        return BannerSize.Custom;
    }

    @SimpleFunction(
      description = "The maximum height that a loaded ad will have. Must be at least 32 dp, but a maxHeight of 50 dp or higher is recommended."
    )
    public BannerSize InlineAdaptiveBannerAdSize(int maxHeight) {
        // The width is read from the form now rather than at LoadAd time, and LoadAd(MaxHeight)
        // later uses the stored result.
        adSize = AdSize.getInlineAdaptiveBannerAdSize(form.Width(), maxHeight);
        return BannerSize.MaxHeight;
    }

    @SimpleProperty(description = "Returns true if enabled.")
    public boolean TestMode() {
        return testModeEnabled;
    }

    @DesignerProperty(defaultValue = "False", editorType = "boolean")
    @SimpleProperty(description = "Set true to enable, otherwise false.")
    public void TestMode(boolean testMode) {
        testModeEnabled = testMode;
    }

    @SimpleFunction(
      description = "Show loaded banner ad into AndroidViewComponent"
    )
    public void ShowAd(AndroidViewComponent views) {
        if (adView != null) {
            // The component's view is cast to ViewGroup, so the argument must be an arrangement or
            // another container view.
            ViewGroup container = (ViewGroup) views.getView();
            // Every existing child of the container is removed first, so the banner becomes its
            // only content.
            container.removeAllViews();
            // A banner already shown elsewhere leaves that arrangement first.
            if (adView.getParent() != null) ((ViewGroup) adView.getParent()).removeView(adView);
            // A match-parent width with a wrap-content height gives the ad the container's full
            // width and its own height.
            container.addView(adView, new ViewGroup.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT));
        } else AdFailedToDisplay("Please load the banner ad first");
    }
}
