// Stand-in for the User Messaging Platform (a consent service; written from this project's callers).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

// The consent status and whether a form is available, kept in the app's SharedPreferences.
// Consent is required only where the debug geography EEA applies; an obtained consent stays
// obtained there.
public class ConsentInformation {
    static final int UNKNOWN = 0;
    static final int NOT_REQUIRED = 1;
    static final int REQUIRED = 2;
    static final int OBTAINED = 3;
    static final int INTERNAL_ERROR = 1;
    static final int INVALID_OPERATION = 3;
    private static final String APPLICATION_ID = "com.google.android.gms.ads.APPLICATION_ID";

    private final SharedPreferences preferences;

    ConsentInformation(Context context) {
        preferences = context.getSharedPreferences("com.google.android.ump", Context.MODE_PRIVATE);
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        boolean hasApplicationId;
        try {
            Bundle metaData = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            hasApplicationId = metaData != null && metaData.containsKey(APPLICATION_ID);
        } catch (PackageManager.NameNotFoundException e) {
            hasApplicationId = false;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (!hasApplicationId) {
            main.post(() -> onFailure.onConsentInfoUpdateFailure(
                    new FormError(INTERNAL_ERROR, "No " + APPLICATION_ID + " meta-data in the app's manifest.")));
            return;
        }
        ConsentDebugSettings debug = parameters.consentDebugSettings;
        // Only the debug settings decide the geography, where the UMP SDK asks its server where
        // the user is; so off a test device without force testing, consent is never required here.
        boolean eea = debug != null && debug.applies && debug.debugGeography == ConsentDebugSettings.DEBUG_GEOGRAPHY_EEA;
        main.post(() -> {
            int status = eea ? (status() == OBTAINED ? OBTAINED : REQUIRED) : NOT_REQUIRED;
            preferences.edit().putInt("consent_status", status).putBoolean("form_available", eea).apply();
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    int status() {
        return preferences.getInt("consent_status", UNKNOWN);
    }

    void obtained() {
        preferences.edit().putInt("consent_status", OBTAINED).apply();
    }

    public boolean isConsentFormAvailable() {
        return preferences.getBoolean("form_available", false);
    }

    public boolean canRequestAds() {
        return status() == OBTAINED || status() == NOT_REQUIRED;
    }

    public void reset() {
        preferences.edit().clear().apply();
    }
}
