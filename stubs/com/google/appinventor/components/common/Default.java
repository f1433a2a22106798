// Stand-in for the App Inventor runtime (written from this project's callers): marks the default constant of an option list.
package com.google.appinventor.components.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Default {
}
