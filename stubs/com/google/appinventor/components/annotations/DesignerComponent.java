// Stand-in for the App Inventor runtime (written from this project's callers): describes a component in the designer.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DesignerComponent {
    int version();
    String description();
    ComponentCategory category();
    boolean nonVisible();
    String iconName();
}
