/*
 * Sets a LinearLayout's orientation from an attribute value; other views are ignored.
 */
package com.rentenor.admobsdk.repacked;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

final class OrientationApplier implements PropertyApplier {
    @Override
    public void apply(View v, String value, ViewGroup parent) {
        if (v instanceof LinearLayout) {
            LinearLayout layout = (LinearLayout) v;
            // Only the exact string "vertical" gives vertical, so "Vertical" or a typo gives
            // horizontal.
            if (value.equals("vertical")) 
            {
                layout.setOrientation(LinearLayout.VERTICAL);
            } 
            else 
            {
                layout.setOrientation(LinearLayout.HORIZONTAL);
            }
        }
    }
}
