/*
 * Gives blocks a three-way choice for the child-directed setting, stored as an int. True is 1 and
 * False is 0, while the default, Unspecified, is -1.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.Default;
import com.google.appinventor.components.common.OptionList;

import java.util.HashMap;

public enum ChildDirectedTreatment implements OptionList {
    /**
     * The values do not follow declaration order. True is first but carries 1, so ordinal() must
     * not stand in for the value.
     */
    True(1),
    False(0),
    @Default Unspecified(-1);

    private static final HashMap<Object, ChildDirectedTreatment> valueLookup = new HashMap<>();

    static {
        // Fills the map so that each int value points back to its constant.
        for (ChildDirectedTreatment treatment : ChildDirectedTreatment.values()) {
            valueLookup.put(treatment.toUnderlyingValue(), treatment);
        }
    }

    private int underlyingValue;

    ChildDirectedTreatment(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    @Override
    public final Integer toUnderlyingValue() {
        return underlyingValue;
    }
}
