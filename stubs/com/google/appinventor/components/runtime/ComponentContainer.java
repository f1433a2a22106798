// Stand-in for the App Inventor runtime (written from this project's callers): what holds components: the form or an arrangement.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public interface ComponentContainer {
    Activity $context();

    Form $form();

    void $add(AndroidViewComponent component);

    void setChildWidth(AndroidViewComponent component, int width);

    void setChildHeight(AndroidViewComponent component, int height);
}
