// Stand-in for the User Messaging Platform (a consent service; written from this project's callers).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
