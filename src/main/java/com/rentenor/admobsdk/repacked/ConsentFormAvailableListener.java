package com.rentenor.admobsdk.repacked;

import com.google.android.ump.ConsentInformation;
import com.rentenor.admobsdk.AdsConsentForm;

// Listener for a successful consent info update; reports when a consent form is available
public final class ConsentFormAvailableListener
    implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    private AdsConsentForm consentForm;

    /**
     * The form is held for the listener's lifetime and used on callback.
     */
    public ConsentFormAvailableListener(AdsConsentForm consentForm) {
        this.consentForm = consentForm;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // A successful update alone does not mean there is a form, so FormAvailable is only called
        // when the consent information reports one.
        if (AdsConsentForm.getConsentInformation(consentForm).isConsentFormAvailable()) {
            consentForm.FormAvailable();
        }
    }
}
