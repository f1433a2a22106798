/*
 * Sets a view's tag to the attribute value only when the view has no tag, so an existing tag is
 * never overwritten.
 */
package com.rentenor.admobsdk.repacked;

import android.view.View;
import android.view.ViewGroup;

final class TagAttribute implements PropertyApplier {

    @Override
    public void apply(View v, final String value, final ViewGroup parent) {
        if (v.getTag() == null) 
        {
            v.setTag(value);
        }
    }
}
