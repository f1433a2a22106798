/*
 * Gives blocks a three-way choice for the under-age setting, stored as an int. True is 1, False is
 * 0 and the default, Unspecified, is -1.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.Default;
import com.google.appinventor.components.common.OptionList;

import java.util.HashMap;

public enum UnderAgeOfConsent implements OptionList {
    /**
     * The values do not follow declaration order, so compare with toUnderlyingValue and not
     * ordinal().
     */
    True(1),
    False(0),
    @Default Unspecified(-1);

    private static final HashMap<Object, UnderAgeOfConsent> valueLookup = new HashMap<>();

    static {
        // Fills the map so that each int value points back to its constant.
        for (UnderAgeOfConsent ageOfConsent : UnderAgeOfConsent.values()) {
            valueLookup.put(ageOfConsent.toUnderlyingValue(), ageOfConsent);
        }
    }

    private int underlyingValue;

    UnderAgeOfConsent(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    @Override
    public final Integer toUnderlyingValue() {
        return underlyingValue;
    }
}
