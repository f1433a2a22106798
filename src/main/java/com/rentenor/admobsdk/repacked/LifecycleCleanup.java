/*
 * Unregisters the validator's settings observer when the form is destroyed, so it stops receiving
 * changes once the screen is gone.
 */
package com.rentenor.admobsdk.repacked;

import com.google.appinventor.components.runtime.OnDestroyListener;

final class LifecycleCleanup implements OnDestroyListener
{
	private ExtensionValidator owner;
	LifecycleCleanup(ExtensionValidator owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onDestroy()
	{
		owner.context.getContentResolver().unregisterContentObserver(owner.volumeObserver);
	}
}
