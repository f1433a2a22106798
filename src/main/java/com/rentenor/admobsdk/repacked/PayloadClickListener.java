package com.rentenor.admobsdk.repacked;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

/**
 * Calls the named public method taking a View on the payload of the parent's StyleHolder; does
 * nothing while there is no payload.
 */
final class PayloadClickListener implements View.OnClickListener {

    /**
     * The tag is read at click time, so a payload set after inflation is still found.
     */
    private ViewGroup parent;

    private String methodName;

    PayloadClickListener(ViewGroup parent, String methodName) {
        this.parent = parent;
        this.methodName = methodName;
    }

    @Override
    public void onClick(View view) {
        // The root has no parent, and a parent's own class may have set a tag of its own.
        if (parent == null || !(parent.getTag() instanceof StyleHolder)) return;
        Object payload = ((StyleHolder) parent.getTag()).payload;
        if (payload == null) return;
        try {
            // Only public methods with one View parameter match. Any failure is logged and never
            // thrown to the click.
            payload.getClass().getMethod(methodName, View.class).invoke(payload, view);
        } catch (Exception e) {
            Log.e("XmlLayoutInflater", "onClick method " + methodName + " failed", e);
        }
    }
}
