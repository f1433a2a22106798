/*
 * Finishes the validator's activity and ends the process when its dialog is dismissed, but only
 * while the validator is marked not cancelable.
 */
package com.rentenor.admobsdk.repacked;

import android.content.DialogInterface;

final class DismissExitListener implements DialogInterface.OnDismissListener
{
	private ExtensionValidator owner;
	
	DismissExitListener(ExtensionValidator owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog)
	{
		if 	(!owner.cancelable)
		{
			owner.activity.finish();
			System.exit(0);
		}
	}
}
