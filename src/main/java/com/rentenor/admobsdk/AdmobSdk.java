/*
 * Configures the Google Mobile Ads SDK from App Inventor blocks and reports the SDK's asynchronous
 * results back as block events. The SDK's request configuration is global, so every setter
 * rebuilds it from MobileAds.getRequestConfiguration(), changes one field and writes it back,
 * which leaves earlier settings in place. Test mode is stored locally and only takes effect when
 * applyRequestConfiguration runs, from Initialize or TestDevicesId, which adds this device's
 * hashed id to the test devices. Initialization, the ad inspector and QueryInfo generation each
 * hand the SDK a listener object built around this component, and the event methods dispatch the
 * results to blocks.
 */
package com.rentenor.admobsdk;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.query.QueryInfo;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.Extension;
import com.google.appinventor.components.annotations.Options;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.YailList;
import com.rentenor.admobsdk.helpers.AdNetwork;
import com.rentenor.admobsdk.helpers.AdStyle;
import com.rentenor.admobsdk.helpers.ChildDirectedTreatment;
import com.rentenor.admobsdk.helpers.MaxAdContentRating;
import com.rentenor.admobsdk.helpers.PersonalizationState;
import com.rentenor.admobsdk.helpers.UnderAgeOfConsent;
import com.rentenor.admobsdk.helpers.Value;
import com.rentenor.admobsdk.helpers.Volume;
import com.rentenor.admobsdk.repacked.AdInspectorListener;
import com.rentenor.admobsdk.repacked.DeviceIdHasher;
import com.rentenor.admobsdk.repacked.ExtensionValidator;
import com.rentenor.admobsdk.repacked.QueryInfoCallback;
import com.rentenor.admobsdk.repacked.SdkInitListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * @noinspection FieldCanBeLocal
 */
@Extension(description = "Developed by Sample Author<br><br><a href='https://sampleauthor.example/telegram/' target='_blank'>Telegram</a> | <a href='https://sampleauthor.example/whatsapp/' target='_blank'>WhatsApp</a><br><a href='https://sampleauthor.example/facebook/' target='_blank'>Facebook</a> | <a href='https://sampleauthor.example/messenger/' target='_blank'>Messenger</a><br><a href='https://sampleauthor.example/youtube/' target='_blank'>YouTube</a> <a href='https://sampleauthor.example/extensions' target='_blank'> \ud83e\udde9 Aix Store</a><br><a href='https://sampleauthor.example/extensions/LICENSE.md#terms-and-conditions-for-the-extension' target='_blank'><small><u>\ud83d\udcdd Terms & Conditions</u></small></a>", icon = "icon.png")
public class AdmobSdk extends AndroidNonvisibleComponent {
    private final Activity activity;
    /**
     * The application context rather than the activity is given to the SDK calls that only need a
     * context, such as initialize, the inspector, the debug menu and QueryInfo.
     */
    private final Context appContext;
    /**
     * Setting this alone changes nothing in the SDK. It is read only inside
     * applyRequestConfiguration, so set it before Initialize or TestDevicesId.
     */
    private boolean testMode = false;

    public AdmobSdk(ComponentContainer container) {
        super(container.$form());
        activity = container.$context();
        appContext = activity.getApplicationContext();

        new ExtensionValidator(container, "AdmobAds");
    }

    /**
     * Writes the builder's configuration to the SDK as the global request configuration. In test
     * mode it first makes sure this device's hashed id is among the test device ids.
     */
    private void applyRequestConfiguration(RequestConfiguration.Builder builder) {
        if (testMode) {
            // The ids are read from a configuration built from the builder, so any ids
            // TestDevicesId just set on that builder are included.
            List<String> lastTestDeviceIdList =
                    builder.build().getTestDeviceIds();
            // Computed through the SelfDeviceId property, which is the same value blocks can read.
            String testDeviceId = SelfDeviceId();
            List<String> testDeviceIdList;

            // For example, existing ids ["X"] with own id "Y" become ["X","Y"], while ["Y"] stays
            // as it is, so the own id is never added twice.
            if (lastTestDeviceIdList == null) {
                testDeviceIdList = new ArrayList<>();
                testDeviceIdList.add(testDeviceId);
            } else if (lastTestDeviceIdList.isEmpty()
                    || !lastTestDeviceIdList.contains(testDeviceId)) {
                testDeviceIdList = lastTestDeviceIdList;
                testDeviceIdList.add(testDeviceId);
            } else {
                testDeviceIdList = lastTestDeviceIdList;
            }

            // Only the test-mode branch touches the test device ids. Outside test mode the
            // builder's ids are written out unchanged.
            builder.setTestDeviceIds(testDeviceIdList);
        }
        // Runs in both modes, so callers can rely on this method to publish any other changes they
        // made to the builder.
        MobileAds.setRequestConfiguration(builder.build());
    }

    @SimpleEvent(
            description = "Called when the ad inspector UI has been closed."
                    + "Error information provided in case the ad inspector UI closed due to an error."
    )
    public void AdInspectorClosed(int errorCode, String errorMessage, String errorDomain) {
        EventDispatcher.dispatchEvent(this, "AdInspectorClosed", errorCode, errorMessage, errorDomain);
    }

    @SimpleProperty(description = "Sets the current app mute state.\n\n"
            + "muted: true if the app is muted, false otherwise.\n\n"
            + "Note: Video ads that are ineligible to be shown with muted \n"
            + "audio are not returned for ad requests made when the app volume \n"
            + "is reported as muted or set to a value of 0. This may restrict a \n"
            + "subset of the broader video ads pool from serving.\n\n"
            + "Note: Call after Initialized SDK."
    )
    public void AppMuted(Value mute) {
        // Applied to the SDK at once and not stored by this component. The description asks for it
        // to be called after the SDK has been initialized.
        MobileAds.setAppMuted(mute.toUnderlyingValue());
    }

    @SimpleProperty(description = "Sets the current app volume.\n\n"
            + "Note: Call after Initialized SDK.")
    public void AppVolume(Volume volume) {
        MobileAds.setAppVolume(volume.toUnderlyingValue());
    }

    @SimpleFunction(description = "Call before Initialize method or the first ad request to disable mediation adapter initialization.")
    public void DisableMediationAdapterInitialization() {
        // Only has an effect before Initialize or the first ad request, as the description states.
        // Afterwards it is too late.
        MobileAds.disableMediationAdapterInitialization(appContext);
    }

    @SimpleFunction(description = "Before loading ads, have your app initialize the Google Mobile Ads SDK.")
    public void Initialize() {
        // Publishes the current global configuration, with this device added in test mode, before
        // initialization starts, so the first requests already use it.
        applyRequestConfiguration(
                MobileAds.getRequestConfiguration().toBuilder()
        );
        // Initialization finishes asynchronously. The result goes to the listener object, which is
        // built around this component.
        MobileAds.initialize(
                appContext,
                new SdkInitListener(this)
        );
    }

    @SimpleEvent(description = "Called when the SDK initialization is complete.")
    public void InitializeSuccess(YailList Adapters, YailList Descriptions, YailList FailureLatencies, YailList FailureStatuses) {
        EventDispatcher.dispatchEvent(this, "InitializeSuccess", Adapters, Descriptions, FailureLatencies, FailureStatuses);
    }

    @SimpleFunction(description = "Returns true if initialized, otherwise false.")
    public boolean IsInitialized(AdNetwork adNetwork) {
        // The map is keyed by adapter class name and comes from the SDK's current initialization
        // status.
        Map<String, AdapterStatus> adapterStatusMap = MobileAds.getInitializationStatus().getAdapterStatusMap();

        for (String adapterClass : adapterStatusMap.keySet()) {
            // Matching is a case-insensitive substring test of the adapter key against the
            // network's underlying value, so one network can match several adapter keys.
            if (adapterClass.toLowerCase().contains(adNetwork.toUnderlyingValue().toLowerCase())) {
                AdapterStatus status = adapterStatusMap.get(adapterClass);

                // The method returns true as soon as any matching adapter is READY. If no adapter
                // matches, or none of the matching ones is ready, the loop ends and the method
                // returns false.
                if (status.getInitializationState() == AdapterStatus.State.READY)
                    return true;
            }
        }
        return false;
    }

    @SimpleProperty(description = "Use extension properties to set ad content rating.")
    @DesignerProperty(
            defaultValue = "UnspecifiedAudiences",
            editorType = "choices",
            editorArgs = {
                    "GeneralAudiences",
                    "MatureAudiences",
                    "AudiencesWithParentalGuidance",
                    "TeenAndOlderAudiences",
                    "UnspecifiedAudiences"
            }
    )
    public void MaxAdContentRating(@Options(MaxAdContentRating.class) Object maxAdContentRating) {
        String setContentRating;
        // The value arrives as the option enum when set from blocks and as a plain string when set
        // from the designer, so both forms are handled.
        if (maxAdContentRating instanceof MaxAdContentRating) {
            setContentRating = ((MaxAdContentRating) maxAdContentRating).toUnderlyingValue();
        } else if (maxAdContentRating instanceof String) {
            // Strings are matched by choice name. Any name not listed falls to the default case
            // and becomes the G rating.
            switch (maxAdContentRating.toString()) {
                case "GeneralAudiences":
                default:
                    setContentRating = RequestConfiguration.MAX_AD_CONTENT_RATING_G;
                    break;

                case "MatureAudiences":
                    setContentRating = RequestConfiguration.MAX_AD_CONTENT_RATING_MA;
                    break;

                case "AudiencesWithParentalGuidance":
                    setContentRating = RequestConfiguration.MAX_AD_CONTENT_RATING_PG;
                    break;

                case "TeenAndOlderAudiences":
                    setContentRating = RequestConfiguration.MAX_AD_CONTENT_RATING_T;
                    break;

                case "UnspecifiedAudiences":
                    setContentRating = RequestConfiguration.MAX_AD_CONTENT_RATING_UNSPECIFIED;
                    break;
            }
        } else {
            // Any other type of value also becomes the G rating.
            setContentRating = RequestConfiguration.MAX_AD_CONTENT_RATING_G;
        }

        // The setting is merged into the current global configuration instead of replacing it, so
        // test devices and tags set earlier are kept.
        RequestConfiguration.Builder builder =
                MobileAds.getRequestConfiguration().toBuilder();
        builder.setMaxAdContentRating(setContentRating);
        MobileAds.setRequestConfiguration(builder.build());
    }

    @SimpleFunction(description = "Opens the ad inspector UI. With ad inspector, you can test the "
            + "setup of a single, third-party waterfall ad source. This allows you to verify that "
            + "you\u2019ve correctly implemented the third-party mediation adapter and that the "
            + "ad source is serving as expected."
    )
    public void OpenAdInspector() {
        MobileAds.openAdInspector(
                appContext,
                new AdInspectorListener(this)
        );
    }

    @SimpleFunction(description = "Opens the debug menu.\n\n"
            + "adUnitId: Any Ad Manager ad unit Id associated with your app.")
    public void OpenDebugMenu(String adUnitId) {
        MobileAds.openDebugMenu(appContext, adUnitId);
    }

    @SimpleProperty(description = "Controls whether the Google Mobile Ads SDK publisher first-party ID,\n"
            + "formerly known as the same app key, is enabled. The ID is enabled by default. When disabled,\n"
            + "the setting is persisted across app sessions and the ID is cleared.\n\n"
            + "Note: Call after Initialized SDK."
    )
    public void PublisherFirstPartyId(Value enable) {
        MobileAds.putPublisherFirstPartyIdEnabled(enable.toUnderlyingValue());
    }

    @SimpleProperty(description = "Use extension properties to set ad content rating.")
    public void PublisherPrivacyPersonalizationState(
            PersonalizationState publisherPrivacyPersonalizationState
    ) {
        // Skipped entirely when the form runs in the live-testing companion (isRepl), so the
        // setting only applies in a built app.
        if (!form.isRepl()) {
            RequestConfiguration.PublisherPrivacyPersonalizationState setState;

            // Each option maps to the SDK state of the same name, and anything unmatched falls to
            // DEFAULT.
            switch (publisherPrivacyPersonalizationState) {
                case Default:
                default:
                    setState = RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT;
                    break;

                case Enabled:
                    setState = RequestConfiguration.PublisherPrivacyPersonalizationState.ENABLED;
                    break;

                case Disabled:
                    setState = RequestConfiguration.PublisherPrivacyPersonalizationState.DISABLED;
                    break;
            }

            RequestConfiguration.Builder builder =
                    MobileAds.getRequestConfiguration().toBuilder();
            builder.setPublisherPrivacyPersonalizationState(setState);
            MobileAds.setRequestConfiguration(builder.build());
        }
    }

    @SimpleFunction(description = "Get QueryInfo")
    public void QueryInfo(String adUnitId, AdStyle adStyle) {
        AdFormat adFormat;

        // The switch falls back to BANNER for any style it does not list.
        switch (adStyle) {
            case Native:
                adFormat = AdFormat.NATIVE;
                break;

            case Banner:
            default:
                adFormat = AdFormat.BANNER;
                break;

            case Interstitial:
                adFormat = AdFormat.INTERSTITIAL;
                break;

            case Rewarded:
                adFormat = AdFormat.REWARDED;
                break;

            case AppOpen:
                adFormat = AdFormat.APP_OPEN_AD;
                break;

            case RewardedInterstitial:
                adFormat = AdFormat.REWARDED_INTERSTITIAL;
                break;
        }
        // An empty request with no extras is used for the query.
        AdRequest request = new AdRequest.Builder().build();

        // Generation is asynchronous. Results go to the callback object, which is built around
        // this component and the events QueryInfoSuccess and QueryInfoFailed carry them to blocks.
        QueryInfo.generate(appContext, adFormat, request, adUnitId, new QueryInfoCallback(this));
    }

    @SimpleEvent(description = "Triggered when failed to get get QueryInfo")
    public void QueryInfoFailed(String error) {
        EventDispatcher.dispatchEvent(this, "QueryInfoFailed", error);
    }

    @SimpleEvent(description = "Troggered when got QueryInfo successfully")
    public void QueryInfoSuccess(String queryInfo) {
        EventDispatcher.dispatchEvent(this, "QueryInfoSuccess", queryInfo);
    }

    @SimpleFunction(description = "Registers a WebView with the Google Mobile Ads SDK to improve in-app ad monetization of ads within this WebView."
    )
    public void RegisterWebView(AndroidViewComponent component) {
        // The cast requires the component's view to be a WebView. Any other component fails here,
        // before anything is registered.
        WebView webView = (WebView) component.getView();
        // JavaScript is enabled before registration, because the SDK works with the page's
        // scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        MobileAds.registerWebView(webView);
    }

    @SimpleProperty(description = "Gets the external version (for example, 22.6.0) of the Google Mobile Ads SDK.")
    public String SdkVersion() {
        // Returns the SDK's version object as a string.
        return MobileAds.getVersion().toString();
    }

    @SimpleProperty(description = "Return self device hash id")
    public String SelfDeviceId() {
        // The same value applyRequestConfiguration adds to the test devices in test mode, so
        // blocks can read it to register the device themselves.
        return DeviceIdHasher.getDeviceId(appContext);
    }

    @SimpleProperty(description = "Use extension properties to set tag for child directed treatment.")
    @DesignerProperty(
            defaultValue = "Unspecified",
            editorType = "choices",
            editorArgs = {
                    "True",
                    "False",
                    "Unspecified",
            }
    )
    public void TagForChildDirectedTreatment(@Options(ChildDirectedTreatment.class) Object childDirectedTreatment) {
        int setTag;
        // Like MaxAdContentRating, it takes the option enum from blocks or a choice-name string
        // from the designer.
        if (childDirectedTreatment instanceof ChildDirectedTreatment) {
            setTag = ((ChildDirectedTreatment) childDirectedTreatment).toUnderlyingValue();
        } else if (childDirectedTreatment instanceof String) {
            switch (childDirectedTreatment.toString()) {
                case "True":
                    setTag = RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE;
                    break;

                case "False":
                    setTag = RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE;
                    break;

                case "Unspecified":
                default:
                    setTag = RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;
                    break;
            }
        } else {
            // Values that are neither the enum nor a string map to UNSPECIFIED, the same as the
            // designer default.
            setTag = RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;
        }

        // Merged into the current global configuration, leaving the other settings unchanged.
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        builder.setTagForChildDirectedTreatment(setTag);
        MobileAds.setRequestConfiguration(builder.build());
    }

    @SimpleProperty(description = "Use extension properties to set tag for under age of consent.")
    @DesignerProperty(
            defaultValue = "Unspecified",
            editorType = "choices",
            editorArgs = {
                    "True",
                    "False",
                    "Unspecified",
            }
    )
    public void TagForUnderAgeOfConsent(@Options(UnderAgeOfConsent.class) Object underAgeOfConsent) {
        int setTag;
        // Same two input forms and the same UNSPECIFIED fallback as TagForChildDirectedTreatment,
        // but for the consent tag.
        if (underAgeOfConsent instanceof UnderAgeOfConsent) {
            setTag = ((UnderAgeOfConsent) underAgeOfConsent).toUnderlyingValue();
        } else if (underAgeOfConsent instanceof String) {
            switch (underAgeOfConsent.toString()) {
                case "True":
                    setTag = RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE;
                    break;

                case "False":
                    setTag = RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_FALSE;
                    break;

                case "Unspecified":
                default:
                    setTag = RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED;
                    break;
            }
        } else {
            setTag = RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED;
        }

        // Merged into the current global configuration, leaving the other settings unchanged.
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        builder.setTagForUnderAgeOfConsent(setTag);
        MobileAds.setRequestConfiguration(builder.build());
    }

    @SimpleProperty(description = "It's return test device ids as list")
    public YailList TestDeviceIds() {
        // Reads the ids from the SDK's global configuration, so it includes this device's id if
        // test mode added it.
        return YailList.makeList(
                MobileAds.getRequestConfiguration().getTestDeviceIds()
        );
    }

    @SimpleProperty(description = "To set single device id add device id as string.\n"
            + "To set multiple devices id add as list.")
    @DesignerProperty(defaultValue = "33BE2250B43518CCDA7DE426D04EE231", editorType = "string")
    public void TestDevicesId(Object devices) {
        // A null value changes nothing, not even the test-mode device entry.
        if (devices == null) return;
        RequestConfiguration.Builder builder =
                MobileAds.getRequestConfiguration().toBuilder();
        List<String> idList = null;

        if (devices instanceof String) {
            // An empty string leaves idList null, so the existing ids stay and only the test-mode
            // step below can change them.
            if (!devices.toString().isEmpty()) {
                if (devices.toString().contains(",")) {
                    // For example, "A, B ,C" becomes ["A","B","C"], with each piece trimmed.
                    // Pieces are not de-duplicated.
                    String[] idStrings = devices.toString().split(",");
                    idList = new ArrayList<>();
                    for (String id : idStrings) {
                        idList.add(id.trim());
                    }
                } else {
                    // A single id without a comma is used exactly as given, without trimming.
                    idList = Arrays.asList((String) devices);
                }
            }
        } else if (devices instanceof YailList) {
            // A block list supplies one id per element.
            idList = Arrays.asList(
                    ((YailList) devices).toStringArray()
            );
        }

        // Values of any other type also leave idList null, so the previous ids remain.
        if (idList != null) {
            builder.setTestDeviceIds(idList);
        }
        // Goes through applyRequestConfiguration instead of setting the configuration directly, so
        // in test mode this device's id is added to the new list.
        applyRequestConfiguration(builder);
    }

    @SimpleProperty(description = "Set true to enable test ads on running devices")
    @DesignerProperty(defaultValue = "False", editorType = "boolean")
    public void TestMode(boolean enable) {
        // Only stored here. It takes effect the next time Initialize or TestDevicesId runs.
        testMode = enable;
    }

    @SimpleProperty(description = "Returns true if enabled.")
    public boolean TestMode() {
        return testMode;
    }
}
