package com.rentenor.admobsdk.repacked;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.rentenor.admobsdk.AdsConsentForm;

// Listener for a failed consent info update; forwards the error code and message
public final class ConsentInfoFailureListener
    implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    private AdsConsentForm consentForm;

    /**
     * The form receives the failure callback.
     */
    public ConsentInfoFailureListener(AdsConsentForm consentForm) {
        this.consentForm = consentForm;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        // Passes the code and message on as separate values instead of the FormError object
        // itself.
        consentForm.InfoUpdateFailure(formError.getErrorCode(), formError.getMessage());
    }
}
