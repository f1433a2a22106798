/*
 * Contract for applying one layout attribute value to an inflated view, with the parent passed for
 * appliers that need it.
 */
package com.rentenor.admobsdk.repacked;

import android.view.View;
import android.view.ViewGroup;

public interface PropertyApplier {
    void apply(View view, String value, ViewGroup parent);
}
