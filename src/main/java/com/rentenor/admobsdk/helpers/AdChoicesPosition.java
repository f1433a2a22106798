/*
 * Gives blocks a drop-down of four corner positions, each carrying an int value.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.OptionList;

import java.util.HashMap;

/**
 * The declaration order differs from the values. For example, TopRight is first but carries 1,
 * while TopLeft carries 0, so use toUnderlyingValue and not ordinal().
 */
public enum AdChoicesPosition implements OptionList {
    TopRight(1),
    TopLeft(0),
    BottomLeft(3),
    BottomRight(2);

    private static final HashMap<Object, AdChoicesPosition> valueLookup = new HashMap<>();

    static {
        // Fills the map so that each int value points back to its constant.
        for (AdChoicesPosition choicesPosition : AdChoicesPosition.values()) {
            valueLookup.put(choicesPosition.toUnderlyingValue(), choicesPosition);
        }
    }

    private int underlyingValue;

    AdChoicesPosition(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    @Override
    public final Integer toUnderlyingValue() {
        return underlyingValue;
    }
}
