/*
 * A non-visible App Inventor component with no properties, methods or events. Its constructor only
 * passes the container's form to the superclass, so adding it to a screen creates the component
 * and nothing more.
 */
package com.rentenor.admobsdk;

import com.google.appinventor.components.annotations.Extension;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

@Extension(
    description = "Developed by Sam Rivera<br><br><small>Drag this component into Screen1 to prevent app crashing for export project as apk.<br><br>If you're using Kodular or Niotron so remove this component before exporting project as aab.</small>",
    icon = "gms.png"
)
public class GmsVersion extends AndroidNonvisibleComponent {

    public GmsVersion(ComponentContainer container) {
        super(container.$form());
    }

}
