/*
 * Gives blocks a drop-down of debug locations, each carrying an int value. AdsConsentForm stores
 * that value and sends it with its test settings.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.Default;
import com.google.appinventor.components.common.OptionList;

import java.util.HashMap;

public enum DebugGeography implements OptionList {
    Disabled(0),
    /**
     * Marked as the default, which matches the "EEA" designer default and the initial field value
     * in AdsConsentForm.
     */
    @Default EEA(1),
    NotEEA(2);

    private static final HashMap<Object, DebugGeography> valueLookup = new HashMap<>();

    static {
        // Fills the map so that each int value points back to its location.
        for (DebugGeography geography : DebugGeography.values()) {
            valueLookup.put(geography.toUnderlyingValue(), geography);
        }
    }

    private int underlyingValue;

    DebugGeography(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    @Override
    public final Integer toUnderlyingValue() {
        return underlyingValue;
    }
}
