// Stand-in for the App Inventor runtime (written from this project's callers): a component shown by an Android view inside its container.
package com.google.appinventor.components.runtime;

import android.view.View;

public abstract class AndroidViewComponent implements Component {
    private final ComponentContainer container;

    protected AndroidViewComponent(ComponentContainer container) {
        this.container = container;
    }

    public abstract View getView();

    public Form $form() {
        return container.$form();
    }

    // Size codes: -1 automatic, -2 fill parent, 0 or more pixels.
    public void Width(int width) {
        container.setChildWidth(this, width);
    }

    public void Height(int height) {
        container.setChildHeight(this, height);
    }

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return $form();
    }
}
