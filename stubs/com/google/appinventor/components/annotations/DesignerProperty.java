// Stand-in for the App Inventor runtime (written from this project's callers): a property shown in the designer.
package com.google.appinventor.components.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DesignerProperty {
    /**
     * Only the boolean editor type is defined here; App Inventor defines many more.
     */
    String PROPERTY_TYPE_BOOLEAN = "boolean";

    String defaultValue() default "";
    String editorType() default "";
    String[] editorArgs() default {};
}
