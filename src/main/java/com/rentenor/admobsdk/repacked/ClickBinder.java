/*
 * Sets the view's click listener to the one that XmlLayoutInflater.clickListener builds from the
 * parent and the attribute value.
 */
package com.rentenor.admobsdk.repacked;

import android.view.View;
import android.view.ViewGroup;

final class ClickBinder implements PropertyApplier {
    @Override
    public void apply(View v, final String value, final ViewGroup parent) {
        v.setOnClickListener(XmlLayoutInflater.clickListener(parent, value));
    }
}
