// Stand-in for the Google Mobile Ads SDK (an ad service; written from this project's callers).
package com.google.android.gms.ads.internal;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

// What the interstitial, rewarded, rewarded interstitial and app open ads share: a full-screen
// Dialog with "Test Ad" and a Close button, shown once.
public abstract class FullScreenAd {
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };
    private boolean immersiveMode;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback != null ? callback : new FullScreenContentCallback() {
        };
    }

    public void setImmersiveMode(boolean immersiveMode) {
        this.immersiveMode = immersiveMode;
    }

    // Shown: showed, impression. A tap on the ad: clicked. Close or Back: the reward (if a
    // listener is given), then dismissed.
    protected void present(Activity activity, OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback events = callback;
        if (shown || activity == null || activity.isFinishing()) {
            String message = shown ? "The ad has already been shown." : "No activity to show the ad in.";
            AdServer.post(() -> events.onAdFailedToShowFullScreenContent(new AdError(0, message, AdServer.DOMAIN)));
            return;
        }
        shown = true;

        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        root.addView(close, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView ad = AdServer.testAdView(activity, v -> events.onAdClicked());
        ad.setTextSize(32);
        root.addView(ad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        dialog.setContentView(root);

        dialog.setOnShowListener(d -> {
            events.onAdShowedFullScreenContent();
            events.onAdImpression();
        });
        dialog.setOnDismissListener(d -> {
            // The reward comes on every close, even an immediate one; the SDK pays it only once
            // the user has earned it.
            if (rewardListener != null) rewardListener.onUserEarnedReward(AdServer.REWARD);
            events.onAdDismissedFullScreenContent();
        });
        if (immersiveMode) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        dialog.show();
    }
}
