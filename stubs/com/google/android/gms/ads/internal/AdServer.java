// Stand-in for the Google Mobile Ads SDK (an ad service; written from this project's callers).
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardItem;

// Requests go nowhere: an ad unit id of the form ca-app-pub-<digits>/<digits> loads, any other
// fails. Every answer arrives on the main looper.
public final class AdServer {
    public static final String DOMAIN = "com.google.android.gms.ads";
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    // The one reward every rewarded kind pays out when it is closed.
    public static final RewardItem REWARD = new RewardItem() {
        @Override
        public String getType() {
            return "Reward";
        }

        @Override
        public int getAmount() {
            return 10;
        }
    };

    private AdServer() {
    }

    // What every ad shows: "Test Ad", white on blue; a tap on it is a click.
    public static TextView testAdView(Context context, View.OnClickListener onClick) {
        TextView ad = new TextView(context);
        ad.setText("Test Ad");
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xFF1A73E8);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(onClick);
        return ad;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // Null when the id would load, else the error its request ends in.
    public static LoadAdError check(String adUnitId) {
        if (adUnitId != null && adUnitId.matches("ca-app-pub-\\d+/\\d+")) return null;
        return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id: " + adUnitId, DOMAIN,
                new ResponseInfo(adUnitId));
    }

    public static <AdT> void load(String adUnitId, AdT ad, AdLoadCallback<AdT> callback) {
        post(() -> {
            LoadAdError error = check(adUnitId);
            if (error == null) callback.onAdLoaded(ad);
            else callback.onAdFailedToLoad(error);
        });
    }
}
