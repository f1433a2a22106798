/*
 * Passes the outcome of query info generation to AdmobSdk. A failure's message goes to
 * QueryInfoFailed, and the generated query string goes to QueryInfoSuccess.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;
import com.rentenor.admobsdk.AdmobSdk;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {

    private AdmobSdk sdk;

    
    public QueryInfoCallback(AdmobSdk admobSdk) {
        sdk = admobSdk;
    }

    @Override
    public void onFailure(String str) {
        sdk.QueryInfoFailed(str);
    }

    @Override
    public void onSuccess(QueryInfo queryInfo) {
        // Only the query string is passed on; the QueryInfo object is not kept.
        sdk.QueryInfoSuccess(queryInfo.getQuery());
    }
}
