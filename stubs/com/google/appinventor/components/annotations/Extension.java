// Stand-in for the App Inventor runtime (written from this project's callers): the extension annotation.
package com.google.appinventor.components.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Extension {
    String description() default "";
    String icon() default "";
}
