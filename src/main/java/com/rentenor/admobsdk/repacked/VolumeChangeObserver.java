/*
 * Watches system settings changes and reads the music stream volume each time, remembering whether
 * a drop and a rise have both been seen since the last reset. Once both are seen while the
 * validator's dialog is showing, it closes the dialog without the exit listener, clears the stored
 * Requested flag and builds a new ExtensionValidator, which fetches the user list again. Its flags
 * and last volume persist across notifications within this instance.
 */
package com.rentenor.admobsdk.repacked;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;

final class VolumeChangeObserver extends ContentObserver
{
	private ExtensionValidator owner;
	
	public VolumeChangeObserver(ExtensionValidator owner, Handler handler)
	{
		super(handler);
		this.owner = owner;
		AudioManager audioManager = (AudioManager)owner.context.getSystemService(Context.AUDIO_SERVICE);
		// Starting volume; the first change is measured against it.
		lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	}
	
	private boolean volumeUp = false, volumeDown = false;
	private int lastVolume;
	
	@Override
	public final boolean deliverSelfNotifications()
	{
		return super.deliverSelfNotifications();
	}
	
	@Override
	public final void onChange(boolean selfChange)
	{
		super.onChange(selfChange);
		AudioManager audioManager = (AudioManager)owner.context.getSystemService(Context.AUDIO_SERVICE);
		int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

		// A positive delta means the volume dropped, e.g. 7 to 5 gives 2, and sets volumeUp, while
		// a rise sets volumeDown; unrelated settings changes give 0 and set nothing.
		int delta = lastVolume - currentVolume;
		if (delta > 0)
		{
			volumeUp = true;
			lastVolume = currentVolume;
		}
		
		else if (delta < 0)
		{
			volumeDown = true;
			lastVolume = currentVolume;
		}
		
		// The two flags may come from changes far apart in time, since only this branch and the
		// next clear them.
		if (volumeUp && volumeDown && owner.dialog != null && owner.dialog.isShowing())
		{
			volumeUp = false;
			volumeDown = false;
			// Removing the dismiss listener first stops dismiss from finishing the activity when
			// the dialog is not cancelable.
			owner.dialog.setOnDismissListener(null);
			owner.dialog.dismiss();
			Log.d(owner.extensionName,"Refreshing data from database.");
			SharedPreferences sharedPreferences = owner.context.getSharedPreferences(owner.extensionName, 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean("Requested", false);
			editor.commit();
			// With Requested now false the new validator starts a fresh fetch outside a ReplForm;
			// it registers its own observer, and this one stays registered until destroy.
			new ExtensionValidator(owner.container, owner.extensionName);
		}
		else if (volumeUp && volumeDown && owner.dialog == null)
		{
			volumeUp = false;
			volumeDown = false;
			Log.d(owner.extensionName,"AlertDialog is not showing.");
		}
	}
}
