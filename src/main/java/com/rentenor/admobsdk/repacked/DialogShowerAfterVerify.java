/*
 * Runnable posted to the UI thread when a found user's validity has run out, showing the
 * validator's renew dialog.
 */
package com.rentenor.admobsdk.repacked;

final class DialogShowerAfterVerify implements Runnable
{
	private ExtensionValidator owner;
	DialogShowerAfterVerify(ExtensionValidator owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		owner.showDialog();
	}
}
