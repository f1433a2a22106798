/*
 * Gives blocks a drop-down of maximum content ratings, each carrying a short letter code; for
 * example, GeneralAudiences carries "G" and TeenAndOlderAudiences carries "T".
 */
package com.rentenor.admobsdk.helpers;

import com.google.appinventor.components.common.Default;
import com.google.appinventor.components.common.OptionList;

import java.util.HashMap;

public enum MaxAdContentRating implements OptionList {
    GeneralAudiences("G"),
    MatureAudiences("MA"),
    AudiencesWithParentalGuidance("PG"),
    TeenAndOlderAudiences("T"),
    /**
     * The annotation makes this constant the default choice shown to blocks.
     */
    @Default UnspecifiedAudiences("");

    private static final HashMap<Object, MaxAdContentRating> valueLookup = new HashMap<>();

    static {
        // Fills the map so that each letter code points back to its rating; every code is
        // distinct, so no entry is overwritten.
        for (MaxAdContentRating rating : MaxAdContentRating.values()) {
            valueLookup.put(rating.toUnderlyingValue(), rating);
        }
    }

    private String underlyingValue;

    MaxAdContentRating(String underlyingValue) {
        this.underlyingValue = underlyingValue;
    }

    @Override
    public final String toUnderlyingValue() {
        return underlyingValue;
    }
}
