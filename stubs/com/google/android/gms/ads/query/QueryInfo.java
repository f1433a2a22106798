// Stand-in for the Google Mobile Ads SDK (an ad service; written from this project's callers).
package com.google.android.gms.ads.query;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.AdServer;

import java.util.UUID;

// The query names the format, the ad unit and a fresh request id; a bad ad unit id fails.
public class QueryInfo {
    private final String query;

    private QueryInfo(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public static void generate(Context context, AdFormat format, AdRequest request, String adUnitId,
                                QueryInfoGenerationCallback callback) {
        AdServer.post(() -> {
            LoadAdError error = AdServer.check(adUnitId);
            if (error != null) callback.onFailure(error.getMessage());
            else callback.onSuccess(new QueryInfo("format=" + format.name() + "&ad_unit_id=" + adUnitId
                    + "&request_id=" + UUID.randomUUID()));
        });
    }
}
