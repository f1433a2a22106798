/*
 * Maps an ellipsize attribute value onto a TextView's truncation mode; views that are not
 * TextViews are left unchanged.
 */
package com.rentenor.admobsdk.repacked;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

final class EllipsizeApplier implements PropertyApplier {

    @Override
    public void apply(View v, String value, ViewGroup parent) {
        if (v instanceof TextView) {
            TextView text = (TextView) v;
            switch (value) {
                case "start":
                    text.setEllipsize(TextUtils.TruncateAt.START);
                    break;
                case "middle":
                    text.setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    break;
                case "end":
                    text.setEllipsize(TextUtils.TruncateAt.END);
                    break;
                case "marquee":
                    text.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                    break;
                // Any unknown value, such as "none", falls back to END, so this attribute cannot
                // switch ellipsizing off.
                default :
                    text.setEllipsize(TextUtils.TruncateAt.END);
                    break;
            }
        }
    }
}
