// Stand-in for the Google Mobile Ads SDK (an ad service; written from this project's callers).
package com.google.android.gms.ads;

public class AdInspectorError extends AdError {
    public AdInspectorError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
