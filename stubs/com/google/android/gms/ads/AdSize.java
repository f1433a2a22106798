// Stand-in for the Google Mobile Ads SDK (an ad service; written from this project's callers).
package com.google.android.gms.ads;

import android.content.Context;

// Width and height in density-independent pixels. The adaptive sizes are computed from the width
// given: anchored ones take 50..90 dp in a 320x50 proportion, inline ones a 300x250 proportion
// (at least 50 dp), interscrollers a 9:16 portrait.
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LARGE_BANNER = new AdSize(320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    private static AdSize anchored(int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width * 50 / 320)));
    }

    private static AdSize inline(int width) {
        return new AdSize(width, Math.max(50, width * 250 / 300));
    }

    private static AdSize interscroller(int width) {
        return new AdSize(width, width * 16 / 9);
    }

    /**
     * Each adaptive method in this stub ignores the Context and orientation and derives the height
     * from the width alone, e.g. anchored(400) gives 400x62. The real SDK computes adaptive
     * heights from the device's screen.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return anchored(width);
    }

    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return anchored(width);
    }

    public static AdSize getLandscapeAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return anchored(width);
    }

    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        return inline(width);
    }

    public static AdSize getPortraitInlineAdaptiveBannerAdSize(Context context, int width) {
        return inline(width);
    }

    public static AdSize getLandscapeInlineAdaptiveBannerAdSize(Context context, int width) {
        return inline(width);
    }

    public static AdSize getCurrentOrientationInterscrollerAdSize(Context context, int width) {
        return interscroller(width);
    }

    public static AdSize getPortraitInterscrollerAdSize(Context context, int width) {
        return interscroller(width);
    }

    public static AdSize getLandscapeInterscrollerAdSize(Context context, int width) {
        return interscroller(width);
    }

    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, maxHeight);
    }
}
