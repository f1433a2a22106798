/*
 * Gives blocks a drop-down of banner sizes, numbered 0 to 15 in declaration order. The adaptive
 * and interscroller sizes come in current-orientation, landscape and portrait variants, and the
 * last two sizes are marked deprecated.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.OptionList;

import java.util.HashMap;

public enum BannerSize implements OptionList {

    Standard(0),
    Large(1),
    MediumRectangle(2),
    Full(3),
    Leaderboard(4),
    CurrentOrientationAnchoredAdaptive(5),
    CurrentOrientationInlineAdaptive(6),
    CurrentOrientationInterscroller(7),
    LandscapeAnchoredAdaptive(8),
    LandscapeInlineAdaptive(9),
    LandscapeInterscroller(10),
    PortraitAnchoredAdaptive(11),
    PortraitInlineAdaptive(12),
    PortraitInterscroller(13),
    /**
     * Custom and MaxHeight are deprecated but still listed, so they keep their values 14 and 15
     * and stay in the lookup map.
     */
    @Deprecated Custom(14),
    @Deprecated MaxHeight(15);

    private static final HashMap<Object, BannerSize> valueLookup = new HashMap<>();

    static {
        // Fills the map so that each int value points back to its size, deprecated ones included.
        for (BannerSize bannerSize : BannerSize.values()) {
            valueLookup.put(bannerSize.toUnderlyingValue(), bannerSize);
        }
    }

    private int underlyingValue;

    BannerSize(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    @Override
    public final Integer toUnderlyingValue() {
        return underlyingValue;
    }

}
