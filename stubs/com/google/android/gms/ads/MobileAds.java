// Stand-in for the Google Mobile Ads SDK (an ad service; written from this project's callers).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.AdServer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

// The SDK-wide settings, kept for the process. Initialization reports one adapter, this class,
// READY.
public class MobileAds {
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();
    private static Map<String, AdapterStatus> adapterStatusMap = Collections.emptyMap();
    private static boolean appMuted;
    private static float appVolume = 1f;
    private static boolean publisherFirstPartyIdEnabled = true;
    private static boolean mediationAdapterInitializationDisabled;
    private static final Set<WebView> webViews = Collections.newSetFromMap(new WeakHashMap<>());

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        long start = SystemClock.uptimeMillis();
        AdServer.post(() -> {
            int latency = (int) (SystemClock.uptimeMillis() - start);
            Map<String, AdapterStatus> map = new LinkedHashMap<>();
            map.put(MobileAds.class.getName(), new AdapterStatus() {
                @Override
                public State getInitializationState() {
                    return State.READY;
                }

                @Override
                public String getDescription() {
                    return "Ready";
                }

                @Override
                public int getLatency() {
                    return latency;
                }
            });
            adapterStatusMap = Collections.unmodifiableMap(map);
            listener.onInitializationComplete(getInitializationStatus());
        });
    }

    public static InitializationStatus getInitializationStatus() {
        Map<String, AdapterStatus> map = adapterStatusMap;
        return () -> map;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /**
     * Like setAppVolume below, the value is only stored and never read here, where the SDK applies
     * it to the sound of video ads.
     */
    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    public static void setAppVolume(float volume) {
        appVolume = volume;
    }

    public static void putPublisherFirstPartyIdEnabled(boolean enabled) {
        publisherFirstPartyIdEnabled = enabled;
    }

    /**
     * Sets a flag that initialize never reads, so it changes nothing, while the SDK skips starting
     * mediation adapters once this is called.
     */
    public static void disableMediationAdapterInitialization(Context context) {
        mediationAdapterInitializationDisabled = true;
    }

    /**
     * A fixed value, where the SDK reports the version of the library the app is built with.
     */
    public static VersionInfo getVersion() {
        return new VersionInfo(23, 6, 0);
    }

    /**
     * Only keeps the WebView in a weak set that nothing reads, where the SDK links the WebView to
     * its ad features.
     */
    public static void registerWebView(WebView webView) {
        webViews.add(webView);
    }

    // There is no Ad Manager to debug against: the menu is a toast naming the ad unit.
    public static void openDebugMenu(Context context, String adUnitId) {
        AdServer.post(() -> Toast.makeText(context, "Ad debug menu: " + adUnitId, Toast.LENGTH_SHORT).show());
    }

    // Closes at once: with no error on a test device (its hashed id among the test device ids),
    // with an AdInspectorError elsewhere.
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        boolean testDevice = androidId != null
                && requestConfiguration.getTestDeviceIds().contains(md5Upper(androidId));
        AdInspectorError error = testDevice ? null
                : new AdInspectorError(2, "Ad inspector opens only on a test device.", AdServer.DOMAIN);
        AdServer.post(() -> listener.onAdInspectorClosed(error));
    }

    private static String md5Upper(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes())) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
