/*
 * Handles the dialog's positive button by opening the validator's current contact link through a
 * VIEW intent, read at click time so it reflects the latest value.
 */
package com.rentenor.admobsdk.repacked;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class BuyClickListener implements DialogInterface.OnClickListener
{
	private ExtensionValidator owner;
	
	BuyClickListener(ExtensionValidator owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		owner.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(owner.contactLink)));
	}
}
