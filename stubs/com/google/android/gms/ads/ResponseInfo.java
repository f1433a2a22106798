// Stand-in for the Google Mobile Ads SDK (an ad service; written from this project's callers).
package com.google.android.gms.ads;

// No request leaves the device, so a response names only the ad unit it was made for.
public class ResponseInfo {
    private final String adUnitId;

    public ResponseInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String toString() {
        return "{\"Ad Unit ID\":\"" + adUnitId + "\",\"Response ID\":\"null\",\"Adapter Responses\":[]}";
    }
}
