/*
 * Applies an alignment attribute to a view. Both branches accept "textStart" or "left", "textEnd"
 * or "right", and "center", and any other value falls back to start or left. The branch taken
 * depends on the running API level, and API 19 itself takes the gravity path.
 */
package com.rentenor.admobsdk.repacked;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class TextAlignmentApplier implements PropertyApplier {

    @Override
    public void apply(View v, final String value, final ViewGroup parent) {
        // Above KitKat (API 19) the view's text alignment is used, which works on any view.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            int alignment;
            // "left" and "right" map to text start and end, which follow text direction, so in
            // right-to-left text "left" aligns to the right.
            switch (value) {
                case "textStart":
                case "left":
                    alignment = View.TEXT_ALIGNMENT_TEXT_START;
                    break;
                case "textEnd":
                case "right":
                    alignment = View.TEXT_ALIGNMENT_TEXT_END;
                    break;
                case "center":
                    alignment = View.TEXT_ALIGNMENT_CENTER;
                    break;
                default:
                    alignment = View.TEXT_ALIGNMENT_TEXT_START;
                    break;
            }
            v.setTextAlignment(alignment);
        } else {
            // older platforms fall back to gravity on the text view
            int alignment;
            // Here "left" and "right" are absolute gravities, so the same value can align
            // differently than on newer platforms when text is right-to-left.
            switch (value) {
                case "textStart":
                case "left":
                    alignment = Gravity.LEFT;
                    break;
                case "textEnd":
                case "right":
                    alignment = Gravity.RIGHT;
                    break;
                case "center":
                    // Gravity.CENTER centers vertically as well as horizontally, unlike
                    // TEXT_ALIGNMENT_CENTER.
                    alignment = Gravity.CENTER;
                    break;
                default:
                    alignment = Gravity.LEFT;
                    break;
            }
            // On this path, views that are not TextViews are left unchanged.
            if (v instanceof TextView) ((TextView) v).setGravity(alignment);
        }
    }
}
