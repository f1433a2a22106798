/*
 * Handles the dialog's Exit button by finishing the validator's activity and ending the whole
 * process with status 0, whatever cancelable is.
 */
package com.rentenor.admobsdk.repacked;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener
{
	private ExtensionValidator owner;
	
	ExitClickListener(ExtensionValidator owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		owner.activity.finish();
		System.exit(0);
	}
}
