/*
 * Receives the consent form's dismissal and either tells the AdsConsentForm it is ready to load
 * ads or, when CanLoadAds is false, passes on the error's code and message.
 */
package com.rentenor.admobsdk.repacked;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.rentenor.admobsdk.AdsConsentForm;

public final class ConsentFormDismissHandler implements ConsentForm.OnConsentFormDismissedListener
{
	private AdsConsentForm form;
	
	public ConsentFormDismissHandler(AdsConsentForm form)
	{
		this.form = form;
	}
	
	@Override
	public final void onConsentFormDismissed(FormError formError)
	{
		if(form.CanLoadAds())
		{
			form.ReadyToLoadAds();
			return;
		}
		form.FormDismissed(formError.getErrorCode(), formError.getMessage());
	}
}
