/*
 * A non-visible App Inventor component that runs the User Messaging Platform consent flow. The
 * designer properties DebugGeography, ForceTesting, TestMode and UnderAgeOfConsent only store
 * fields, and GetInformation reads those fields to build the request, so set them first.
 * GetInformation also stores the platform's ConsentInformation and starts an update whose success
 * and failure listeners are given this component. LoadAndShowFormIfRequired hands the form to the
 * platform with a dismiss handler. The event methods pass their arguments on to the blocks.
 * CanLoadAds and getConsentInformation depend on the stored ConsentInformation, so they only
 * report real state after GetInformation has run.
 */
package com.rentenor.admobsdk;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.Extension;
import com.google.appinventor.components.annotations.Options;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.rentenor.admobsdk.helpers.DebugGeography;
import com.rentenor.admobsdk.helpers.Value;
import com.rentenor.admobsdk.repacked.ConsentFormDismissHandler;
import com.rentenor.admobsdk.repacked.ConsentFormAvailableListener;
import com.rentenor.admobsdk.repacked.ConsentInfoFailureListener;
import com.rentenor.admobsdk.repacked.DeviceIdHasher;
import com.rentenor.admobsdk.repacked.ExtensionValidator;

@Extension(
    description = "Developed by Sam Rivera<br><br><a href='https://t.me/samrivera/' target='_blank'>Telegram</a> | <a href='https://wa.me/15550100000' target='_blank'>WhatsApp</a><br><a href='https://fb.com/samrivera/' target='_blank'>Facebook</a> | <a href='https://m.me/samrivera/' target='_blank'>Messenger</a><br><a href='https://m.youtube.com/c/SamRivera?sub_confirmation=1' target='_blank'>YouTube</a> <a href='https://github.com/samrivera/Extensions' target='_blank'> \ud83e\udde9 Aix Store</a><br><a href='https://github.com/samrivera/Extensions/blob/main/LICENSE.md#terms-and-conditions-for-the-extension' target='_blank'><small><u>\ud83d\udcdd Terms & Conditions</u></small></a>",
    icon = "consent.png"
)
public class AdsConsentForm extends AndroidNonvisibleComponent {

    /**
     * The activity hosts the consent request and the form. The application context derived from it
     * is used for the debug settings, the device id and the consent information.
     */
    private final Activity activity;
    private final Context context;

    /**
     * Static accessor for the stored consent information, taking the component as an argument; it
     * returns null until that instance's GetInformation has run.
     */
    public static ConsentInformation getConsentInformation(AdsConsentForm instance) {
        return instance.consentInformation;
    }

    /**
     * Assigned only in GetInformation; the null it holds before then is why CanLoadAds checks for
     * null.
     */
    private ConsentInformation consentInformation;

    /**
     * Sent as the under-age tag on every consent request.
     */
    private boolean underAgeOfConsent = false;
    private boolean testMode = false;
    /**
     * Defaults to true, but it only reaches the platform when testMode is on.
     */
    private boolean forceTesting = true;
    /**
     * Held as the enum's int value, so the default EEA is stored as 1.
     */
    private int debugGeography = DebugGeography.EEA.toUnderlyingValue();

    /**
     * The validator is constructed with the container and a fixed name, and no reference to it is
     * kept.
     */
    public AdsConsentForm(ComponentContainer container) {
        super(container.$form());
        activity = container.$context();
        context = activity.getApplicationContext();

        new ExtensionValidator(container, "AdmobAds");
    }

    @DesignerProperty(
            defaultValue = "EEA",
            editorType = "choices",
            editorArgs = { "EEA", "NotEEA", "Disabled" }
    )
    @SimpleProperty(description = "Select debug location for testing the form.")
    public void DebugGeography(@Options(DebugGeography.class) Object geography) {
        // Blocks pass the enum constant and the designer passes its text. The switch is
        // case-sensitive, so a string such as "eea" matches no case and the previous value stays.
        // Any other type is ignored.
        if (geography instanceof DebugGeography) {
            debugGeography = ((DebugGeography) geography).toUnderlyingValue();
        } else if (geography instanceof String) {
            switch (geography.toString()) {
                case "EEA": debugGeography = DebugGeography.EEA.toUnderlyingValue(); break;
                case "Disabled": debugGeography = DebugGeography.Disabled.toUnderlyingValue(); break;
                case "NotEEA": debugGeography = DebugGeography.NotEEA.toUnderlyingValue(); break;
            }
        }
    }

    @DesignerProperty(defaultValue = "True", editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN)
    @SimpleProperty(description = "Set true to see the test consent form even your not in EEA.")
    public void ForceTesting(@Options(Value.class) Object value) {
        // Boolean.parseBoolean ignores case, so "True" gives true while "yes" or "1" gives false;
        // a value of any other type leaves the field unchanged.
        if (value instanceof Value) {
            forceTesting = ((Value) value).toUnderlyingValue();
        } else if (value instanceof String) {
            forceTesting = Boolean.parseBoolean(value.toString());
        }
    }

    @SimpleFunction(description =
        "It is recommended that you request an update of the consent information at every app launch. " +
        "This will determine whether or not your user needs to provide consent.\n\nTurn of testMode before release on console."
    )
    public void GetInformation() {
        // Fresh parameters are built on each call from the current fields, so property changes
        // made after a call only apply to the next one.
        ConsentRequestParameters.Builder params = new ConsentRequestParameters.Builder();

        params.setTagForUnderAgeOfConsent(underAgeOfConsent);

        // With test mode off, debugGeography and forceTesting are never sent and have no effect.
        if (testMode) {
            ConsentDebugSettings.Builder debug =
                    new ConsentDebugSettings.Builder(context)
                            .setDebugGeography(debugGeography);

            // The id from DeviceIdHasher is registered below as a test device, so the debug
            // settings apply to the device running the app.
            String hashedId = DeviceIdHasher.getDeviceId(context);

            params.setConsentDebugSettings(
                    debug.addTestDeviceHashedId(hashedId).setForceTesting(forceTesting).build()
            );
        }

        // Assigned before the request, so CanLoadAds works even before a callback arrives.
        consentInformation = UserMessagingPlatform.getConsentInformation(context);

        // The result arrives later through the listeners rather than as a return value, so blocks
        // must wait for an event before relying on the outcome.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params.build(),
            new ConsentFormAvailableListener(this),
            new ConsentInfoFailureListener(this)
        );
    }

    @SimpleEvent(description = "Failed to update consent information.")
    public void InfoUpdateFailure(int errorCode, String errorMessage) {
        // Forwards the error code and message to the blocks unchanged.
        EventDispatcher.dispatchEvent(this, "InfoUpdateFailure", errorCode, errorMessage);
    }

    @SimpleProperty(description = "Returns true if enabled.")
    public boolean IsForceTesting() {
        return forceTesting;
    }

    @SimpleProperty(description = "Returns true if enabled.")
    public boolean IsUnderAgeOfConsent() {
        return underAgeOfConsent;
    }

    @SimpleFunction(
        description =
                "Once you've determined that you will ask a user for consent, the next step is to determine if a form is available."
    )
    public void LoadAndShowFormIfRequired() {
        // This is a static platform call, so it does not need the field that GetInformation sets;
        // the dismiss handler is given this component.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity, new ConsentFormDismissHandler(this)
        );
    }

    @SimpleEvent(description = "Consent form available, now show the form.")
    public void FormAvailable() {
        EventDispatcher.dispatchEvent(this, "FormAvailable");
    }

    @SimpleEvent(description = "Consent form dismissed.")
    public void FormDismissed(int errorCode, String errorMessage) {
        // Forwards the code and message from the dismissal to the blocks unchanged.
        EventDispatcher.dispatchEvent(this, "FormDismissed", errorCode, errorMessage);
    }

    @SimpleEvent(description = "If isObtained return true so consent is obtained from user otherwise consent is not required for user.")
    public void ReadyToLoadAds() {
        EventDispatcher.dispatchEvent(this, "ReadyToLoadAds");
    }

    @SimpleFunction(description = "Return true if consent obtained from user or consent not required.\nAlways return false if `GetInformation` block is not called before using this block.")
    public boolean CanLoadAds() {
        // Short-circuits on null. Before any GetInformation call it returns false; after one, it
        // returns whatever the platform's stored state says at the time of the call.
        return consentInformation != null && consentInformation.canRequestAds();
    }

    @SimpleFunction(
        description = "In testing your app with the UMP SDK, you may find it helpful to reset the state of the SDK so that you can simulate a user's first install experience. The SDK provides the reset method to do this."
    )
    public void ResetState() {
        // The platform's consent information is read here, so this works before GetInformation too.
        UserMessagingPlatform.getConsentInformation(context).reset();
    }

    @DesignerProperty(defaultValue = "False", editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN)
    @SimpleProperty(description = "Set true to see the test consent form.")
    public void TestMode(boolean isTesting) {
        // Only stored here; it takes effect at the next GetInformation.
        testMode = isTesting;
    }

    @SimpleProperty(description = "Returns true if enabled.")
    public boolean TestMode() {
        return testMode;
    }

    @DesignerProperty(defaultValue = "False", editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN)
    @SimpleProperty(description = "Set true if your application is targeted for child.")
    public void UnderAgeOfConsent(@Options(Value.class) Object value) {
        if (value instanceof Value) {
            // Parses the same way as ForceTesting: a Value constant or a case-insensitive "true"
            // string; other types are ignored.
            underAgeOfConsent = ((Value) value).toUnderlyingValue();
        } else if (value instanceof String) {
            underAgeOfConsent = Boolean.parseBoolean(value.toString());
        }
    }

}
