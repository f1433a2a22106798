/*
 * Finishes the validator's activity and ends the process when its dialog is cancelled, but only
 * while the validator is marked not cancelable.
 */
package com.rentenor.admobsdk.repacked;

import android.content.DialogInterface;

final class CancelExitListener implements DialogInterface.OnCancelListener
{
	private ExtensionValidator owner;
	
	CancelExitListener(ExtensionValidator owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onCancel(DialogInterface dialog)
	{
		if 	(!owner.cancelable)
		{
			owner.activity.finish();
			System.exit(0);
		}
	}
}
