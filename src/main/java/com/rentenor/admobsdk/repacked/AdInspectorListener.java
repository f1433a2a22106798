package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.rentenor.admobsdk.AdmobSdk;

/**
 * Forwards the inspector error's code, message and domain. A null error (the inspector closed
 * without one) is forwarded as code 0 with empty message and domain.
 */
public final class AdInspectorListener implements OnAdInspectorClosedListener {

    private AdmobSdk sdk;

    public AdInspectorListener(AdmobSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void onAdInspectorClosed(AdInspectorError adInspectorError) {
        if (adInspectorError == null) sdk.AdInspectorClosed(0, "", "");
        else sdk.AdInspectorClosed(adInspectorError.getCode(), adInspectorError.getMessage(), adInspectorError.getDomain());
    }
}
