/*
 * Gives blocks a drop-down of eleven volume levels as floats, from 0 for Mute up to 1 for Full in
 * steps of 0.1.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.Default;
import com.google.appinventor.components.common.OptionList;

import java.util.HashMap;

public enum Volume implements OptionList {
    Mute(0F),
    /**
     * O1 through O9 carry 0.1F through 0.9F, which lie strictly between Mute and Full.
     */
    O1(0.1F),
    O2(0.2F),
    O3(0.3F),
    O4(0.4F),
    O5(0.5F),
    O6(0.6F),
    O7(0.7F),
    O8(0.8F),
    O9(0.9F),
    /**
     * Marked as the default, so blocks start at full volume, 1.0.
     */
    @Default Full(1F);

    private static final HashMap<Object, Volume> valueLookup = new HashMap<>();

    static {
        // Fills the map so that each boxed Float value points back to its level.
        for (Volume volume : Volume.values()) {
            valueLookup.put(volume.toUnderlyingValue(), volume);
        }
    }

    private float underlyingValue;

    Volume(float underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    @Override
    public final Float toUnderlyingValue() {
        return underlyingValue;
    }
}
