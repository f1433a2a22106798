/*
 * Checks when an extension starts whether the app belongs to a registered user and, if it does not
 * or if the validity has run out, shows a dialog that can end the app. The constructor reads state
 * from SharedPreferences named after the extension: on the first run it starts a UserListFetcher
 * thread, which fills the list fields and calls onUserFound or handleUnregistered, and on later
 * runs it decides from the stored flags and expiry date. Package-private fields are shared with
 * the listener and runnable classes in this package, which read the dialog text, flags and contact
 * link. None of the checks run inside a ReplForm.
 */
package com.rentenor.admobsdk.repacked;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.ReplForm;

import java.util.ArrayList;

public final class ExtensionValidator
{
    /**
     * activity and context both hold the object from container.$context(); the listeners use
     * activity, while the preference and resolver code uses context.
     */
    final Activity activity, context;
    final ComponentContainer container;
    private final boolean isReplForm;
    final String extensionName;
    /**
     * Parallel lists filled row by row from the fetched list, so one index refers to the same user
     * in usernames, validities, platforms and contactLinks.
     */
    ArrayList headers, usernames, validities, platforms, contactLinks;
    VolumeChangeObserver volumeObserver;
    
    String userName = "GUEST", platform = "Unknown", dialogMessage, dialogButtonLabel, contactLink = "https://t.me/sampledev";
    AlertDialog dialog;
    /**
     * cancelable sets whether back or an outside touch can close the dialog, and whether the
     * dismiss and cancel listeners end the process.
     */
    boolean cancelable, userFound, expired, listLoaded = false, networkError = false;
    /**
     * Snapshot of the stored flags taken in the constructor; later saveState calls do not update
     * these fields.
     */
    final boolean registered, requested;
    private final String 
			notRegisteredMessage = "you are not registered user! Please buy this extension from the developer.", 
			expiredMessage = "extension validity expired! Please renew validity from the extension developer.", 
			valvaDexPackage = "valvadex", 
			renewLabel = "Renew", 
			buyLabel = "Buy";
    
    public ExtensionValidator(ComponentContainer container, String extensionName)
	{
        headers = new ArrayList();
        usernames = new ArrayList();
        validities = new ArrayList();
        platforms = new ArrayList();
		contactLinks = new ArrayList();
        this.container = container;
        this.activity = container.$context();
        context = container.$context();
        isReplForm = container.$form() instanceof ReplForm;
        this.extensionName = extensionName;
		// Mode 0 is private mode, and the file is named after the extension, so each extension
		// keeps its own state.
		SharedPreferences sharedPreferences = context.getSharedPreferences(extensionName, 0);
		registered = sharedPreferences.getBoolean("Registered", false);
		requested = sharedPreferences.getBoolean("Requested", false);
		userName = sharedPreferences.getString("UserName", "GUEST");
		platform = sharedPreferences.getString("platform", "Unknown");
        volumeObserver = new VolumeChangeObserver(this, new Handler(Looper.getMainLooper()));
        // Watches every change under the system settings URI and its descendants on the main
        // thread; VolumeChangeObserver reduces this to music volume changes.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);
        container.$form().registerForOnDestroy(new LifecycleCleanup(this));
        
        //request user list if first time requested.
        if ((!this.isReplForm) && (!requested))
		{
			Log.d(extensionName,"Requesting user list for the first time.");
            // The fetch does network I/O, so it runs on its own thread and reaches the UI later
            // through runOnUiThread.
            new Thread(new UserListFetcher(this)).start();
        }
		
		//Already requested.
        else if ((!isReplForm) && registered)
		{
			contactLink = sharedPreferences.getString("ContactLink", "https://t.me/sampledev/");
            // A missing ExpireDate reads as 0, which makes daysRemain negative, so it counts as
            // expired.
            long timestamp = sharedPreferences.getLong("ExpireDate", 0);
			
			// Integer division truncates toward zero, so less than a full day past expiry still
			// gives 0 and passes: 12 hours past is -43200000 / 86400000 = 0.
			int daysRemain = (int)((timestamp - System.currentTimeMillis()) / 86400000);
			
			//Expired...
            if (daysRemain < 0)
			{
				Log.e(extensionName,"User has no more validity, need to renew. User name is: " + userName);
				// An expired user gets a cancelable dialog, so closing it keeps the app running;
				// the unregistered case below gets one whose dismissal exits.
				cancelable = true;
                dialogMessage = "Hi " + userName + ", "+expiredMessage;
				dialogButtonLabel = renewLabel;
                showDialog();
            }
			else Log.d(extensionName, "User is verified");
        }
        else if ((!isReplForm) && requested && (!registered))
		{
			Log.e(extensionName,"User is not in list. User name is: " + userName + " & platform is: " + platform);
            cancelable = false;
            dialogMessage = "Hi " + userName + ", "+notRegisteredMessage;
			dialogButtonLabel = buyLabel;
            showDialog();
        }
    }
	
	final void handleUnregistered()
	{
		// Marks the user as requested but not registered; the empty contact link leaves any stored
		// ExpireDate and ContactLink as they were.
		saveState(false, true, "", 0L); //Save state as not registered.
		userFound = false;
		cancelable = false;
		dialogMessage = "Hi " + userName + ", "+notRegisteredMessage;
		dialogButtonLabel = buyLabel;
	}
	
	final void onUserFound(int index)
	{
		userFound = true;
		cancelable = true; //can be cancelable now.

		//get redirect link
		contactLink = "https://" + contactLinks.get(index);
		Log.d(extensionName,"Got contact link is: " + contactLink);
		
		//time and check is expired...
		long timestamp = Long.valueOf((String)validities.get(index));
		int daysRemain = (int)((timestamp - System.currentTimeMillis()) / 86400000);
		Log.d(extensionName,"Got validity is: " + String.valueOf(timestamp));
		Log.d(extensionName,"Remain days: " + String.valueOf(daysRemain));
		
		//Save registered state
		saveState(true, true, contactLink, timestamp);

		// Nothing is shown here; the expired flag set below lets the fetcher's finally block
		// choose DialogShowerAfterVerify.
		if (daysRemain < 0)
		{
			Log.e(extensionName,"User has no more validity, need to renew. User name is: " + userName);
			dialogMessage = "Hi " + userName + ", " + expiredMessage;
			dialogButtonLabel = renewLabel;
			expired = true;
		}
		else
		{
			Log.d(extensionName,"User is verified");
			expired = false;
		}
	}
	
	/**
	 * Also stores the current userName and platform; ExpireDate and ContactLink are written only
	 * for a non-empty contactLink, so calls passing "" keep the last values saved.
	 */
	final void saveState(boolean registered, boolean requested, String contactLink, long timestamp)
	{
		SharedPreferences sharedPreferences = context.getSharedPreferences(extensionName, 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("Registered", registered);
		editor.putBoolean("Requested", requested);
		editor.putString("UserName", userName);
		editor.putString("platform", platform);
		if (!contactLink.isEmpty())
		{
			editor.putLong("ExpireDate", timestamp);
			editor.putString("ContactLink", contactLink);
		}
		// commit writes synchronously, blocking the calling thread until the file is saved.
		editor.commit();
	}
    
    final void showDialog()
	{
        AlertDialog.Builder builder = new AlertDialog.Builder(context, 5);
        dialog = builder.create();
        dialog.setTitle(extensionName + " Extension");
        dialog.setMessage(dialogMessage);
        dialog.setCancelable(cancelable);
        // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE.
        dialog.setButton(-2, "Exit", new ExitClickListener(this));
        dialog.setButton(-1, dialogButtonLabel, new BuyClickListener(this));
        // While not cancelable, any dismissal, including the one after the positive button opens
        // the link, finishes the activity and exits; VolumeChangeObserver removes this listener
        // before it dismisses.
        dialog.setOnDismissListener(new DismissExitListener(this));
        dialog.setOnCancelListener(new CancelExitListener(this));
        dialog.show();
    }
	
}
