package com.rentenor.admobsdk.repacked;

/**
 * A parsed dimension: the number and its TypedValue unit constant.
 */
final class ParsedDimension {
    /**
     * The number as written, not yet converted to pixels.
     */
    final float value;
    final int unit;

    ParsedDimension(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }
}
