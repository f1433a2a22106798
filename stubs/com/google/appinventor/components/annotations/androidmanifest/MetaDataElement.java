// Stand-in for the App Inventor runtime (written from this project's callers): one <meta-data> element of the manifest.
package com.google.appinventor.components.annotations.androidmanifest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface MetaDataElement {
    String name();
    String value();
}
