/*
 * Build-time extension for App Inventor that adds one meta-data entry to the app manifest, the ads
 * application id, through its UsesApplicationMetadata annotation. At run time the non-visible
 * component does nothing: it holds no state and offers no blocks.
 */
package com.rentenor.admobappid;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.UsesApplicationMetadata;
import com.google.appinventor.components.annotations.androidmanifest.MetaDataElement;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

@SimpleObject(external = true)
@DesignerComponent(version = 1, description = "Manifest extension to setup Admob App Id", category = ComponentCategory.EXTENSION, nonVisible = true, iconName = "https://assets.example/icons/icon1.png")
@UsesApplicationMetadata(metaDataElements={
        @MetaDataElement(name="com.google.android.gms.ads.APPLICATION_ID", value="ca-app-pub-0000000000000000~0000000000")
})
public class AdmobAppId extends AndroidNonvisibleComponent {

    // The constructor only hands the container's form to the base class, so creating the component
    // adds no behavior.
    public AdmobAppId(ComponentContainer container) {
        super(container.$form());
    }
}
