package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.rentenor.admobsdk.AdmobSdk;

/**
 * Forwards the inspector error's code, message and domain. The shown code does not handle a null
 * error.
 */
public final class AdInspectorListener implements OnAdInspectorClosedListener {

    private AdmobSdk sdk;

    public AdInspectorListener(AdmobSdk sdk2) {
        sdk = sdk2;
    }

    @Override
    public void onAdInspectorClosed(AdInspectorError adInspectorError) {
        sdk.AdInspectorClosed(adInspectorError.getCode(), adInspectorError.getMessage(), adInspectorError.getDomain());
    }
}
