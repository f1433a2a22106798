// Stand-in for the User Messaging Platform (a consent service; written from this project's callers).
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context.getApplicationContext());
    }

    // Required: a dialog with "Consent" and "Do not consent"; either choice obtains consent and
    // calls back with null, Back calls back with a FormError. Not required: calls back at once
    // with null (with a FormError while the status was never requested).
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation information = getConsentInformation(activity);
        if (information.status() != ConsentInformation.REQUIRED) {
            listener.onConsentFormDismissed(information.status() == ConsentInformation.UNKNOWN
                    ? new FormError(ConsentInformation.INVALID_OPERATION, "Consent information has not been requested.")
                    : null);
            return;
        }
        CharSequence appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        // The real platform loads and shows the form set up for the app on its service; this stub
        // builds a local dialog instead.
        new AlertDialog.Builder(activity)
                .setTitle(appName)
                .setMessage(appName + " asks for your consent to use your personal data to show you personalised ads.")
                .setPositiveButton("Consent", (dialog, which) -> {
                    information.obtained();
                    listener.onConsentFormDismissed(null);
                })
                .setNegativeButton("Do not consent", (dialog, which) -> {
                    information.obtained();
                    listener.onConsentFormDismissed(null);
                })
                .setOnCancelListener(dialog -> listener.onConsentFormDismissed(
                        new FormError(ConsentInformation.INVALID_OPERATION, "The consent form was dismissed without a choice.")))
                .show();
    }
}
