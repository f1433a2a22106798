/*
 * Converts the size attribute to pixels with DimensionConverter, using the view's display metrics,
 * then sets it on a TextView; other views are skipped.
 */
package com.rentenor.admobsdk.repacked;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class TextSizeApplier implements PropertyApplier {

    @Override
    public void apply(View v, String value, ViewGroup parent) {
        if (v instanceof TextView) {
            TextView text = (TextView) v;
            float pixel = DimensionConverter.toPixels(value,v.getResources().getDisplayMetrics());
            // Passing COMPLEX_UNIT_PX stops the already converted value from being scaled a second
            // time.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, pixel);
        }
    }
}
