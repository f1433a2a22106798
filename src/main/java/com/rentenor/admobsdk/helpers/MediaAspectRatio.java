/*
 * Gives blocks a drop-down of media aspect ratios, each carrying an int value.
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.OptionList;

import java.util.HashMap;

public enum MediaAspectRatio implements OptionList {
    /**
     * Any is declared first but carries 1, while Unknown carries 0. The last three constants
     * follow in order from 2 to 4.
     */
    Any(1),
    Unknown(0),
    Landscape(2),
    Portrait(3),
    Square(4);

    private static final HashMap<Object, MediaAspectRatio> valueLookup = new HashMap<>();

    static {
        // Fills the map so that each int value points back to its ratio.
        for (MediaAspectRatio mediaAspectRatio : MediaAspectRatio.values()) {
            valueLookup.put(mediaAspectRatio.toUnderlyingValue(), mediaAspectRatio);
        }
    }

    private int underlyingValue;

    MediaAspectRatio(int underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    @Override
    public final Integer toUnderlyingValue() {
        return underlyingValue;
    }
}
