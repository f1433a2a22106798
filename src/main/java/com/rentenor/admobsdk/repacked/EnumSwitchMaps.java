/*
 * Maps each AdStyle and PersonalizationState constant to a fixed case number, so code that
 * switches on these enums can look up a stable int by ordinal. Both tables are filled once, in the
 * static initializer.
 */
package com.rentenor.admobsdk.repacked;

import com.rentenor.admobsdk.helpers.AdStyle;
import com.rentenor.admobsdk.helpers.PersonalizationState;

// Switch lookup tables for the AdStyle and PersonalizationState enums
public final class EnumSwitchMaps {
    /**
     * Indexed by AdStyle ordinal: AppOpen through RewardedInterstitial get 1 to 6, and any
     * constant not listed keeps 0.
     */
    public static final int[] AD_STYLE = new int[AdStyle.values().length];
    public static final int[] PERSONALIZATION_STATE;

    static {
        // If a constant is missing from the enum at run time, catching NoSuchFieldError leaves its
        // slot at 0 instead of failing class initialization.
        try {
            AD_STYLE[AdStyle.AppOpen.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Ignored
        }
        try {
            AD_STYLE[AdStyle.Banner.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Ignored
        }
        try {
            AD_STYLE[AdStyle.Interstitial.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // Ignored
        }
        try {
            AD_STYLE[AdStyle.Native.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // Ignored
        }
        try {
            AD_STYLE[AdStyle.Rewarded.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            // Ignored
        }
        try {
            AD_STYLE[AdStyle.RewardedInterstitial.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
            // Ignored
        }
        // Sized from PersonalizationState.values(); Default, Enabled and Disabled get 1, 2 and 3.
        PERSONALIZATION_STATE = new int[PersonalizationState.values().length];
        try {
            PERSONALIZATION_STATE[PersonalizationState.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Ignored
        }
        try {
            PERSONALIZATION_STATE[PersonalizationState.Enabled.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Ignored
        }
        try {
            PERSONALIZATION_STATE[PersonalizationState.Disabled.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // Ignored
        }
    }
}
