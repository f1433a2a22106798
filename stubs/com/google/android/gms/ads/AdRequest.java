// Stand-in for the Google Mobile Ads SDK (an ad service; written from this project's callers).
package com.google.android.gms.ads;

// A request carries nothing: there is no server to send targeting to.
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
