/*
 * Data holder with a raw property map, a gradient background and an untyped payload; it has no
 * behaviour.
 */
package com.rentenor.admobsdk.repacked;

import android.graphics.drawable.GradientDrawable;

import java.util.HashMap;

public final class StyleHolder {
    public HashMap properties = new HashMap<>();
    public GradientDrawable background;
    public Object payload;
}
