/*
 * Runnable posted to the UI thread so the validator's not-registered dialog is built and shown
 * there.
 */
package com.rentenor.admobsdk.repacked;

final class DialogShower implements Runnable
{
	private ExtensionValidator owner;
	DialogShower(ExtensionValidator owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		owner.showDialog();
	}
}
