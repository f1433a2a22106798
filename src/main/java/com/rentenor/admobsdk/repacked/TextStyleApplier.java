/*
 * Sets a TextView's style from a style attribute; a value containing neither word gives NORMAL.
 * Passing a null typeface swaps the current font family for the default one in that style.
 */
package com.rentenor.admobsdk.repacked;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Matching is by substring, so "bold|italic" gives BOLD_ITALIC.
 */
final class TextStyleApplier implements PropertyApplier {

    @Override
    public void apply(View v, String value, ViewGroup parent) {
        if (v instanceof TextView) {
            TextView text = (TextView) v;
            int style = Typeface.NORMAL;
            
            // Because matching is by substring, a value like "semibold" also counts as bold.
            if (value.contains("bold")) {
                style = Typeface.BOLD;
            }
            if (value.contains("italic")) {
                // ORing keeps bold when both words appear: BOLD (1) | ITALIC (2) = 3.
                style |= Typeface.ITALIC;
            }
            
            text.setTypeface(null, style);
        }
    }
}
