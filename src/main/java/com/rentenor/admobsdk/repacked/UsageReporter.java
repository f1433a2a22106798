/*
 * Sends one GET request to a remote script endpoint carrying the user name, extension name and
 * platform, and logs the reply when the status is 200. It runs on its own thread, started by
 * UserListFetcher when the user is not found in the list, and any failure is only logged.
 */
package com.rentenor.admobsdk.repacked;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

final class UsageReporter implements Runnable
{
	private ExtensionValidator owner;
	UsageReporter(ExtensionValidator owner)
	{
			this.owner = owner;
	}
	
	@Override
	public final void run()
	{
		try
        {
			// The script id is kept Base64-encoded and decoded here with flag 0, the default
			// options.
			byte[] bytes = Base64.decode("QUtmeWNid3ZwSHpPdWt2THRZNFFFc2tfc0xibHhNV3VYbndVYkU0RUJuMFYxWGNBQWdhU2Y3T3cyaXFkY"+
				"lNjbV9OREs0b0JK",
				0
			);
			String scriptId = new String(bytes, "UTF-8");
            URL url = new URL("https://script.google.com/macros/s/" + scriptId + "/exec?username=" + owner.userName + "&extension=" + owner.extensionName + "&platform=" + owner.platform);  
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            conn.setRequestProperty("User-Agent", "Mozilla/5.0");
            conn.setUseCaches(false);
            conn.setDefaultUseCaches(false);
            conn.setRequestProperty("Cache-Control", "no-cache");
            // getInputStream sends the request and throws for error statuses, so the status check
            // below runs only after a successful read.
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            StringBuilder jsonResult = new StringBuilder();
            while ((line = br.readLine()) != null) {
                jsonResult.append(line);
            }
            br.close();
            if (conn.getResponseCode() == 200)
            {
                Log.d(owner.extensionName,jsonResult.toString());
            }
		}
		catch (Exception exp)
		{
			// Every exception, network ones included, is only logged; the report is not retried.
			Log.e(owner.extensionName,exp.getMessage());

		}
    }
}
