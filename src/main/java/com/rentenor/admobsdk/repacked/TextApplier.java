/*
 * Sets the attribute value as a TextView's text exactly as given, with no resource lookup; other
 * views are ignored.
 */
package com.rentenor.admobsdk.repacked;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class TextApplier implements PropertyApplier {

    @Override
    public void apply(View v, String value, ViewGroup parent) {
        if (v instanceof TextView) 
        {
            TextView text = (TextView) v;
            text.setText(value);
        }
    }
}
