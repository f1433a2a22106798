/*
 * Wraps a boolean as a blocks option. AdsConsentForm accepts it for ForceTesting and
 * UnderAgeOfConsent and unboxes the Boolean into its fields.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.OptionList;

import java.util.HashMap;

public enum Value implements OptionList {

    /**
     * True carries true and False carries false, so the map keys are the two Boolean values.
     */
    True(true),
    False(false);

    private static final HashMap<Object, Value> valueLookup = new HashMap<>();

    static {
        for (Value value : Value.values()) {
            valueLookup.put(value.toUnderlyingValue(), value);
        }
    }

    private boolean underlyingValue;

    Value(boolean underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    /**
     * Boxed to a Boolean for OptionList; assigning it to a boolean field unboxes it.
     */
    @Override
    public final Boolean toUnderlyingValue() {
        return underlyingValue;
    }
}
