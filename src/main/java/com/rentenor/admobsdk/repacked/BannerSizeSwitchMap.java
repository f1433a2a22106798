/*
 * Builds a table that turns each BannerSize constant's ordinal into a fixed case number from 1 to
 * 16, so other code can switch on plain ints instead of on the enum constants.
 */
package com.rentenor.admobsdk.repacked;

import com.rentenor.admobsdk.helpers.BannerSize;

// Lookup table from BannerSize ordinals to switch case numbers.
public final class BannerSizeSwitchMap {
    /**
     * Sized to the number of BannerSize constants, so every ordinal has a slot; a slot never
     * assigned stays 0, which matches none of the case numbers 1 to 16.
     */
    public static final int[] BANNER_SIZE = new int[BannerSize.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from BannerSize at run time
        // raises NoSuchFieldError for that entry only and the remaining entries are still filled.
        try {
            BANNER_SIZE[BannerSize.CurrentOrientationAnchoredAdaptive.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BANNER_SIZE[BannerSize.CurrentOrientationInlineAdaptive.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            BANNER_SIZE[BannerSize.CurrentOrientationInterscroller.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            BANNER_SIZE[BannerSize.Custom.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            BANNER_SIZE[BannerSize.Full.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            BANNER_SIZE[BannerSize.LandscapeAnchoredAdaptive.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            BANNER_SIZE[BannerSize.LandscapeInlineAdaptive.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            BANNER_SIZE[BannerSize.LandscapeInterscroller.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            BANNER_SIZE[BannerSize.Large.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            BANNER_SIZE[BannerSize.Leaderboard.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            BANNER_SIZE[BannerSize.MaxHeight.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            BANNER_SIZE[BannerSize.MediumRectangle.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            BANNER_SIZE[BannerSize.PortraitAnchoredAdaptive.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            BANNER_SIZE[BannerSize.PortraitInlineAdaptive.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            BANNER_SIZE[BannerSize.PortraitInterscroller.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            BANNER_SIZE[BannerSize.Standard.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
    }
}
