/*
 * Downloads a comma-separated user list for the extension, fills the validator's parallel lists,
 * then matches a user name taken from the app's package name against it. Row fields are read by
 * position: name, validity timestamp, platform, contact link. A match calls onUserFound; otherwise
 * a name and platform are still derived for the report and handleUnregistered is called. The
 * finally block then uses the validator's flags to post the not-registered dialog and start a
 * UsageReporter, post the renew dialog, or do nothing, which is what happens after any caught
 * exception.
 */
package com.rentenor.admobsdk.repacked;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;

final class UserListFetcher implements Runnable
{
	private ExtensionValidator owner;
	
	UserListFetcher(ExtensionValidator owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		try
		{
			// The base address is kept Base64-encoded; the extension name plus ".csv" is appended
			// to it.
			byte[] bytes = Base64.decode("aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL2pld2Vsc2hram9ueS9QdWJsaWNGb2xkZXIvbWFpbi8=",
				0
			);
			String baseUrl = new String(bytes, "UTF-8");
			URL url = new URL(baseUrl + owner.extensionName + ".csv");
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setRequestProperty("User-Agent", "Mozilla/5.0");
            conn.setUseCaches(false);
            conn.setDefaultUseCaches(false);
            conn.setRequestProperty("Cache-Control", "no-cache");
			
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            // The first line is the header row, kept in headers and never matched as a user; an
            // empty response leaves line null, and the split then throws into the general catch.
            String line = br.readLine();
			//Header and data.
			owner.headers = new ArrayList(Arrays.asList(line.split(",")));
			while ((line = br.readLine()) != null)
			{
				// Each row needs at least four fields; a shorter row throws
				// ArrayIndexOutOfBoundsException, ending the fetch in the catch with the lists
				// partly filled.
				String[] appData = line.split(",");
				owner.usernames.add(appData[0]);
				owner.validities.add(appData[1]);
				owner.platforms.add(appData[2]);
				owner.contactLinks.add(appData[3]);
			}
			br.close();
            // Set only after the whole list is read; the finally block shows a dialog only when
            // this is true.
            owner.listLoaded = true;
			
			String packageName = owner.activity.getClass().getPackage().getName();
			// Names with fewer than three segments can throw on index 2 below, which the general
			// catch handles.
			String[] packageNameArr = packageName.split("\\.");
			
			//Verify package detail!!!
			if (packageNameArr[0].equalsIgnoreCase("valvadex") || packageNameArr[2].equalsIgnoreCase("valvadex"))
			{
				String userNameFromApk = packageNameArr[1];
				// "ai_" has no regex metacharacters, so every occurrence is simply removed:
				// "valvadex.ai_demo.app" gives the user "demo".
				String packageNameDev = userNameFromApk.replaceAll("ai_", "").toLowerCase();
				owner.userName = packageNameDev.toLowerCase();

				//verify from list
				if (owner.usernames.contains(packageNameDev.toLowerCase()))
				{
					int index = owner.usernames.indexOf(packageNameDev.toLowerCase());
					owner.onUserFound(index);
					return;
				}
				
				//not found in list
				else owner.platform = "Mit App Inventor";
			}
			
			//Verify package detail!!!
			else if (owner.usernames.contains(packageNameArr[2].toLowerCase()))
			{
				// The third segment is the user and the second the platform: "com.builder.demo"
				// gives user "demo" and platform "builder".
				int index = owner.usernames.indexOf(packageNameArr[2].toLowerCase());
				owner.userName = packageNameArr[2].toLowerCase();
				owner.platform = packageNameArr[1];
				Log.d(owner.extensionName, "User found from online builder. User name is: " + owner.userName);
				owner.onUserFound(index);
				return;
			}
			//User from an offline builder or using a custom package name.
			else if (owner.usernames.contains(packageNameArr[1].toLowerCase()))
			{
				// Here the second segment alone is the user name and the platform becomes Unknown.
				int index = owner.usernames.indexOf(packageNameArr[1].toLowerCase());
				owner.userName = packageNameArr[1].toLowerCase();
				owner.platform = "Unknown";
				Log.d(owner.extensionName,"User found from offline builder or user is using custom package name. User name is: " + owner.userName);
				owner.onUserFound(index);
				return;
			}
			else if (packageNameArr[1].equalsIgnoreCase("kodular") || packageNameArr[1].equalsIgnoreCase("niotron") ||
					 packageNameArr[1].equalsIgnoreCase("appzard") || packageNameArr[1].equalsIgnoreCase("androidbuilder"))
			{
				// Known builder names in the second segment mean the third segment is the user;
				// this only records them for the report, since no match was found.
				owner.userName = packageNameArr[2].toLowerCase();
				owner.platform = packageNameArr[1];
			}
			else
			{
				owner.platform = "Unknown";
				owner.userName = packageNameArr[1].toLowerCase();
			}
			
			//Not found:
			Log.e(owner.extensionName,"User is not in list. User name is: " + owner.userName + " & platform is: " + owner.platform);
			// Reached only when no case matched, since each match returns first; finally still
			// runs after either.
			owner.handleUnregistered();
		}
		
		catch(UnknownHostException unknownHostException)
		{
			Log.e(owner.extensionName, unknownHostException.getMessage());
			owner.networkError = true;
			owner.listLoaded = false;
			// The flags saved are the constructor's snapshot, so Requested stays false and the
			// next start fetches again.
			owner.saveState(owner.registered, owner.requested, "", 0L);
		}
		
		catch(Exception exception)
		{
			Log.e(owner.extensionName,exception.getMessage());
			owner.networkError = true;
			// An Exit dialog is prepared from the exception message, but networkError also keeps
			// the finally block from showing it.
			owner.dialogMessage = exception.getMessage();
			owner.dialogButtonLabel = "Exit";
			owner.cancelable = false;
			owner.saveState(owner.registered, owner.requested, "", 0L);
		}

		finally
		{
			// Needs a list that loaded without error: an unfound user gets the Buy dialog and a
			// usage report, while a found but expired user gets the Renew dialog.
			if (!owner.networkError && owner.listLoaded && !owner.userFound)
			{                    
				//User not found, showing alert dialog.
				owner.activity.runOnUiThread(new DialogShower(owner));
				//Reporting usage.
				new Thread(new UsageReporter(owner)).start();
			}
			else if (!owner.networkError && owner.listLoaded && owner.userFound && owner.expired)
			{
				//Validity expired, renew required.
				owner.activity.runOnUiThread(new DialogShowerAfterVerify(owner));
			}
		}
	}
}
