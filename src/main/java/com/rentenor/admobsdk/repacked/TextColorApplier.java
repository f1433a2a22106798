/*
 * Parses the attribute value with XmlLayoutInflater.parseColor and sets the result as a TextView's
 * text color; other views are skipped.
 */
package com.rentenor.admobsdk.repacked;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class TextColorApplier implements PropertyApplier {

    @Override
    public void apply(View v, String value, ViewGroup parent) {
        if (v instanceof TextView) {
            TextView text = (TextView) v;
            text.setTextColor(XmlLayoutInflater.parseColor(v, value));
        }
    }
}
