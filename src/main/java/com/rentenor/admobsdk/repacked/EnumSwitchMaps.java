package com.rentenor.admobsdk.repacked;

import com.rentenor.admobsdk.helpers.AdStyle;
import com.rentenor.admobsdk.helpers.PersonalizationState;

// Switch lookup tables for the AdStyle and PersonalizationState enums
public final class EnumSwitchMaps {
    /**
     * Maps each AdStyle ordinal to a fixed case number from 1 to 6, so a switch stays stable if
     * enum constants are reordered. Ordinals left unset stay 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$jewel$admobsdk$helpers$AdStyle = new int[AdStyle.values().length];
    public static final int[] $SwitchMap$com$jewel$admobsdk$helpers$PersonalizationState;

    static {
        // Each entry gets its own try so that a constant absent at run time, which raises
        // NoSuchFieldError, skips only that entry and the rest still fill.
        try {
            $SwitchMap$com$jewel$admobsdk$helpers$AdStyle[AdStyle.AppOpen.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Ignored
        }
        try {
            $SwitchMap$com$jewel$admobsdk$helpers$AdStyle[AdStyle.Banner.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Ignored
        }
        try {
            $SwitchMap$com$jewel$admobsdk$helpers$AdStyle[AdStyle.Interstitial.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // Ignored
        }
        try {
            $SwitchMap$com$jewel$admobsdk$helpers$AdStyle[AdStyle.Native.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            // Ignored
        }
        try {
            $SwitchMap$com$jewel$admobsdk$helpers$AdStyle[AdStyle.Rewarded.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            // Ignored
        }
        try {
            $SwitchMap$com$jewel$admobsdk$helpers$AdStyle[AdStyle.RewardedInterstitial.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
            // Ignored
        }
        // Sized from the runtime enum, so the array always has one slot per PersonalizationState
        // constant present when the class loads.
        $SwitchMap$com$jewel$admobsdk$helpers$PersonalizationState = new int[PersonalizationState.values().length];
        try {
            $SwitchMap$com$jewel$admobsdk$helpers$PersonalizationState[PersonalizationState.Default.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Ignored
        }
        try {
            $SwitchMap$com$jewel$admobsdk$helpers$PersonalizationState[PersonalizationState.Enabled.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // Ignored
        }
        try {
            $SwitchMap$com$jewel$admobsdk$helpers$PersonalizationState[PersonalizationState.Disabled.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            // Ignored
        }
    }
}
