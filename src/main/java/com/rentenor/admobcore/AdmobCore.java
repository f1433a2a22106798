/*
 * Non-visible App Inventor extension with no blocks of its own. Its annotation supplies the HTML
 * description and icon shown for the extension. Creating it passes the container and the fixed
 * name "AdmobAds" to ExtensionProtector, and that is the only work the class does.
 */
package com.rentenor.admobcore;

import com.google.appinventor.components.annotations.Extension;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

@Extension(description = "Developed by Sample Developer" +
	"<br><br><a href='https://chat.example/sampledev/' target='_blank'>Telegram</a> | <a href='https://phone.example/sampledev' target='_blank'>WhatsApp</a>" +
	"<br><a href='https://social.example/sampledev/' target='_blank'>Facebook</a> | <a href='https://messenger.example/sampledev/' target='_blank'>Messenger</a>" +
	"<br><a href='https://video.example/c/SampleDev?sub_confirmation=1' target='_blank'>YouTube</a> <a href='https://code.example/sampledev/Extensions' target='_blank'> 🧩 Aix Store</a>" +
	"<br><a href='https://code.example/sampledev/Extensions/blob/main/LICENSE.md#terms-and-conditions-for-the-extension' target='_blank'>"+
	"<small><u>📝 Terms & Conditions</u></small></a>", icon = "icon.png"
	)
public class AdmobCore extends AndroidNonvisibleComponent {

	public AdmobCore(ComponentContainer container) {
        super(container.$form());
		// The protector is built only for what its constructor does. No reference to it is kept,
		// so nothing in this class can reach it later.
		new ExtensionProtector(container, "AdmobAds");
    }
}
