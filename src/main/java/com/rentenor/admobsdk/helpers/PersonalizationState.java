/*
 * Gives blocks a three-state choice for personalization, numbered 0 to 2 in declaration order.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.OptionList;

import java.util.HashMap;

public enum PersonalizationState implements OptionList {
    Default(0),
    Enabled(1),
    Disabled(2);

    private static final HashMap<Object, PersonalizationState> valueLookup = new HashMap<>();

    static {
        // Fills the map so that each int value points back to its state.
        for (PersonalizationState state : PersonalizationState.values()) {
            valueLookup.put(state.toUnderlyingValue(), state);
        }
    }

    private int underlyingValue;

    PersonalizationState(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    @Override
    public final Integer toUnderlyingValue() {
        return underlyingValue;
    }
}
