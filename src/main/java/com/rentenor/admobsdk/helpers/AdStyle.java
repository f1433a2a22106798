/*
 * Gives blocks a drop-down of six ad formats, numbered 0 to 5 in declaration order.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.OptionList;

import java.util.HashMap;

public enum AdStyle implements OptionList {
    AppOpen(0),
    Banner(1),
    Interstitial(2),
    Rewarded(3),
    RewardedInterstitial(4),
    Native(5);

    private static final HashMap<Object, AdStyle> valueLookup = new HashMap<>();

    static {
        // Fills the map so that each int value points back to its format.
        for (AdStyle adStyle : AdStyle.values()) {
            valueLookup.put(adStyle.toUnderlyingValue(), adStyle);
        }
    }

    private int underlyingValue;

    AdStyle(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    /**
     * The int is boxed to an Integer to satisfy the OptionList return type.
     */
    @Override
    public final Integer toUnderlyingValue() {
        return underlyingValue;
    }
}
