// Stand-in for the App Inventor runtime (written from this project's callers): application meta-data a component needs in the manifest.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.annotations.androidmanifest.MetaDataElement;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UsesApplicationMetadata {
    MetaDataElement[] metaDataElements();
}
