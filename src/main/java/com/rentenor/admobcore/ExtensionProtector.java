/*
 * Gates an App Inventor extension behind a remotely hosted user list, and reports users who are
 * not on it. At construction it reads cached flags from SharedPreferences named after the
 * extension. Outside the companion, it then takes one of three paths: it fetches a CSV list on a
 * background thread, checks a cached expiry date, or shows a blocking dialog at once. The fetch
 * derives a user name from the activity's package segments, looks it up, and caches the outcome
 * through TinyDb so later launches skip the network. Results pass through the message, button,
 * cancelable, link, registered and expired fields, which must be set before ShowAlert reads them.
 */
package com.rentenor.admobcore;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.OnDestroyListener;
import com.google.appinventor.components.runtime.ReplForm;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * All work starts in the constructor, so creating an instance runs the whole check for one
 * extension title.
 */
public class ExtensionProtector {
    /**
     * True when the form is a ReplForm; none of the three constructor branches runs then.
     */
    private final boolean isCompanion;
    private AlertDialog alertDialog;
    private String userName = "GUEST";
    private boolean expired;
    private final String register = "you are not registered user! Please buy this extension from the developer.";
    private final String validity = "extension validity expired! Please renew validity from the extension developer.";
    private boolean registered;
    private final String mit = "valvadex";
    private final String renew = "Renew";
    private final String buy = "Buy";
    private final ComponentContainer container;
    private final Activity activity;
    /**
     * Set by the constructor, offlineDays, days or updater before ShowAlert builds the dialog from
     * it.
     */
    private String message;
    private String button;
    private final Context context;
    private final String title;
    /**
     * When false, closing the dialog in any way finishes the activity and exits the process.
     */
    private boolean cancelable;
    private String link = "https://contact.example/developer";
    /**
     * Read once at construction; the error paths in doInBackground write these values back
     * unchanged.
     */
    private final boolean isRegistered;
    private final boolean isRequested;
    /**
     * Set only after the whole CSV has been read; finally uses it with exception to decide whether
     * to show a dialog.
     */
    private boolean network = false;
    private boolean exception = false;
    private VolumeListener volumeListener;
    private String platform = "Unknown";
    ArrayList<String> coloums = new ArrayList<>();
    /**
     * Parallel lists filled row by row, so an index from names.indexOf also selects that row's
     * entries in validitys, versions and links.
     */
    private ArrayList<String> names = new ArrayList<>();
    private ArrayList<String> validitys = new ArrayList<>();
    private ArrayList<String> versions = new ArrayList<>();
    private ArrayList<String> links = new ArrayList<>();

    ExtensionProtector(ComponentContainer container, String name) {
        this.container = container;
        activity = container.$context();
        context = container.$context();
        isCompanion = container.$form() instanceof ReplForm;
        title = name;
        // Each extension title gets its own preferences file, so several protected extensions keep
        // separate state.
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        isRegistered = sharedPreferences.getBoolean("Registered", false);
        isRequested = sharedPreferences.getBoolean("Requested", false);
        userName = sharedPreferences.getString("UserName", "GUEST");
        platform = sharedPreferences.getString("platform", "Unknown");
        // A main-looper Handler delivers onChange on the UI thread, where the dialog can safely be
        // dismissed and rebuilt.
        volumeListener = new VolumeListener(new Handler(Looper.getMainLooper()));
        // Watches all of Settings.System and its descendants; onChange filters out changes that
        // leave the music volume as it was.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeListener);
        container.$form().registerForOnDestroy(new OnDestroyListener() {
            public void onDestroy() {
                context.getContentResolver().unregisterContentObserver(volumeListener);
            }
        });
        // A fetch runs whenever Requested is unset, whatever Registered holds. Otherwise a
        // registered user gets the offline expiry check, and a requested but unregistered user
        // gets the Buy dialog with no network call.
        if (!isCompanion && !isRequested) {
            Log.d(title, "Requesting user list for the first time.");
            // Network I/O must stay off the main thread; any dialog is posted back through
            // runOnUiThread in the finally block.
            new Thread(new Runnable() {
                public void run() {
                    doInBackground();
                }
            }).start();
        } else if (!isCompanion && isRegistered) {
            link = sharedPreferences.getString("ContactLink", "https://contact.example/developer/");
            // A missing ExpireDate reads as 0, which gives a negative day count and so the Renew
            // dialog.
            offlineDays(sharedPreferences.getLong("ExpireDate", 0));
        } else if (!isCompanion && isRequested && !isRegistered) {
            Log.e(title, "User is not in list. User name is: " + userName + " & platform is: " + platform);
            cancelable = false;
            message = "Hi " + userName + ", " + register;
            button = buy;
            ShowAlert();
        }
    }

    /**
     * Downloads the list, resolves the user from the package name, then sets the fields that the
     * finally block uses to choose a dialog.
     */
    private void doInBackground() {
        try {
            String EncryCred = "aHR0cHM6Ly9yYXcuZ2l0aHVidXNlcmNvbnRlbnQuY29tL2pld2Vsc2hram9ueS9QdWJsaWNGb2xkZXIvbWFpbi8=";
            byte[] data = Base64.decode(EncryCred, Base64.DEFAULT);
            String mainURl = new String(data, "UTF-8");
            // The list URL is the decoded base string followed by the extension title and ".csv".
            URL spreadShit = new URL(mainURl + title + ".csv");
            HttpURLConnection httpURLConnection = (HttpURLConnection) spreadShit.openConnection();
            httpURLConnection.setRequestProperty("User-Agent", "Mozilla/5.0");
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setDefaultUseCaches(false);
            httpURLConnection.setRequestProperty("Cache-Control", "no-cache");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            // The first line is the header. If the body is empty, readLine returns null and the
            // split throws, which ends in the generic catch.
            coloums = new ArrayList<>(Arrays.asList(bufferedReader.readLine().split(",")));
            String aLine;
            while ((aLine = bufferedReader.readLine()) != null) {
                // Each row needs at least four comma-separated fields; a shorter row throws and
                // leaves the rest of the list unread.
                String[] tempList = aLine.split(",");
                names.add(tempList[0]);
                validitys.add(tempList[1]);
                versions.add(tempList[2]);
                links.add(tempList[3]);
            }
            bufferedReader.close();
            network = true;

            // Example: "a.b.c" splits into ["a","b","c"]. At least three segments are needed
            // unless the first segment matches mit.
            String[] packAge = activity.getClass().getPackage().getName().split("\\.");
            if (packAge[0].equalsIgnoreCase(mit) || packAge[2].equalsIgnoreCase(mit)) {
                // Example: a second segment "ai_Sam" becomes "sam". The lookup is case-sensitive,
                // so names in the CSV must be lowercase to match.
                String userToChek = packAge[1].replaceAll("ai_", "").toLowerCase();
                userName = userToChek.toLowerCase();
                if (names.contains(userToChek)) {
                    int index = names.indexOf(userToChek);
                    days(index);
                } else {
                    platform = "Mit App Inventor";
                    Log.e(title, "User is not in list. User name is: " + userName + " & platform is: " + platform);
                    updater();
                }
            } else {
                // Tries the third segment first, then the second; the first match wins and
                // supplies the row index.
                if (names.contains(packAge[2].toLowerCase())) {
                    int index = names.indexOf(packAge[2].toLowerCase());
                    userName = packAge[2].toLowerCase();
                    platform = packAge[1];
                    Log.d(title, "User found from online builder. User name is: " + userName);
                    days(index);
                } else if (names.contains(packAge[1].toLowerCase())) {
                    int index = names.indexOf(packAge[1].toLowerCase());
                    userName = packAge[1].toLowerCase();
                    platform = "Unknown";
                    Log.d(title, "User found from offline builder or user is using custom package name. User name is: " + userName);
                    days(index);
                } else {
                    // For these four builder names the user is the third segment and the platform
                    // is the second; any other package falls back to the second segment.
                    if (packAge[1].equalsIgnoreCase("kodular")
                            || packAge[1].equalsIgnoreCase("niotron")
                            || packAge[1].equalsIgnoreCase("appzard")
                            || packAge[1].equalsIgnoreCase("androidbuilder")) {
                        userName = packAge[2].toLowerCase();
                        platform = packAge[1];
                    } else {
                        platform = "Unknown";
                        userName = packAge[1].toLowerCase();
                    }
                    Log.e(title, "User is not in list. User name is: " + userName + " & platform is: " + platform);
                    updater();
                }
            }

        } catch (UnknownHostException e) {
            // With network false, no dialog is shown this run. The empty link in the TinyDb call
            // keeps any cached expiry date and contact link.
            Log.e(title, e.getMessage());
            exception = true;
            network = false;
            TinyDb(isRegistered, isRequested, "", 0L);
        } catch (Exception e) {
            // The message and button are set here, but exception is now true, so the finally block
            // shows no dialog.
            Log.e(title, e.getMessage());
            exception = true;
            message = e.getMessage();
            button = "Exit";
            cancelable = false;
            TinyDb(isRegistered, isRequested, "", 0L);
        } finally {
            // After a successful fetch, an unregistered user gets a non-cancelable Buy dialog and
            // is reported on a separate thread. A registered but expired user gets a cancelable
            // Renew dialog, and a valid user gets nothing.
            if (!exception && network && !registered) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShowAlert();
                    }
                });
                Thread myThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        recordUnregisteredUser();
                    }
                });
                myThread.start();
            } else if (!exception && network && registered && expired) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShowAlert();
                    }
                });
            }
        }
    }

    /**
     * Sends userName, title and platform as query parameters to a script endpoint whose id is
     * decoded below; any failure is only logged.
     */
    private void recordUnregisteredUser() {
        try {
            String EncryCred = "QUtmeWNid3ZwSHpPdWt2THRZNFFFc2tfc0xibHhNV3VYbndVYkU0RUJuMFYxWGNBQWdhU2Y3T3cyaXFkYlNjbV9OREs0b0JK";
            byte[] data = Base64.decode(EncryCred, Base64.DEFAULT);
            String mainURl = new String(data, "UTF-8");
            String url = "https://script.google.com/macros/s/" + mainURl + "/exec?" +
                    "username=" + userName + "&" +
                    "extension=" + title + "&" +
                    "platform=" + platform;

            URL obj = new URL(url);
            HttpURLConnection con = (HttpURLConnection) obj.openConnection();

            con.setRequestProperty("User-Agent", "Mozilla/5.0");
            con.setUseCaches(false);
            con.setDefaultUseCaches(false);
            con.setRequestProperty("Cache-Control", "no-cache");


            // getInputStream throws for error statuses, so a non-2xx reply goes straight to the
            // catch and the response-code check is never reached.
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(con.getInputStream()));
            String inputLine;
            StringBuilder response = new StringBuilder();

            while ((inputLine = in.readLine()) != null) {
                response.append(inputLine);
            }
            in.close();
            if (con.getResponseCode() == 200) {
                Log.d(title, response.toString());
            }

        } catch (Exception e) {
            Log.e(title, e.getMessage());
        }
    }

    private void offlineDays(long expireDate) {
        long cDate = System.currentTimeMillis();
        // The division truncates toward zero. Twelve hours past expiry gives -43,200,000 /
        // 86,400,000 = 0, which counts as still valid; -90,000,000 ms gives -1 and shows Renew.
        int days = (int) ((expireDate - cDate) / (24 * 60 * 60 * 1000));
        if (days < 0) {
            Log.e(title, "User has no more validity, need to renew. User name is: " + userName);
            cancelable = true;
            message = "Hi " + userName + ", " + validity;
            button = renew;
            ShowAlert();
        } else {
            Log.d(title, "User is verified");
        }

    }

    /**
     * Marks the user registered, caches the row's link and expiry, and sets expired without
     * showing anything; the finally block decides on the dialog.
     */
    private void days(int index) {
        registered = true;
        cancelable = true;
        link = "https://" + links.get(index);
        Log.d(title, "Got contact link is: " + link);
        // The validity column must hold epoch milliseconds as a long; any other text throws
        // NumberFormatException, caught in doInBackground.
        long expireDate = Long.valueOf(validitys.get(index));
        long cDate = System.currentTimeMillis();
        int days = (int) ((expireDate - cDate) / (24 * 60 * 60 * 1000));
        Log.d(title, "Got validity is: " + String.valueOf(expireDate));
        Log.d(title, "Remain days: " + String.valueOf(days));
        // Caching comes before the expiry test, so later launches can use offlineDays even if this
        // run shows Renew.
        TinyDb(true, true, link, expireDate);
        if (days < 0) {
            Log.e(title, "User has no more validity, need to renew. User name is: " + userName);
            expired = true;
            message = "Hi " + userName + ", " + validity;
            button = renew;
        } else {
            Log.d(title, "User is verified");
            expired = false;
        }
    }

    private void updater() {
        // With Requested true and Registered false, later launches take the third constructor
        // branch and block without fetching.
        TinyDb(false, true, "", 0L);
        registered = false;
        cancelable = false;
        message = "Hi " + userName + ", " + register;
        button = buy;
    }

    /**
     * Always stores both flags with the current userName and platform. ExpireDate and ContactLink
     * are written only for a non-empty link, and commit writes synchronously.
     */
    private void TinyDb(boolean status, boolean request, String link, long validity) {
        SharedPreferences.Editor sharedPref = context.getSharedPreferences(
                title, Context.MODE_PRIVATE).edit();
        sharedPref.putBoolean("Registered", status);
        sharedPref.putBoolean("Requested", request);
        sharedPref.putString("UserName", userName);
        sharedPref.putString("platform", platform);
        if (!link.isEmpty()) {
            sharedPref.putLong("ExpireDate", validity);
            sharedPref.putString("ContactLink", link);
        }
        sharedPref.commit();
    }

    /**
     * Must run on the UI thread. The Exit button always ends the process, while the positive
     * button opens link with ACTION_VIEW.
     */
    private void ShowAlert() {
        alertDialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).create();
        alertDialog.setTitle(title + " Extension");
        alertDialog.setMessage(message);
        alertDialog.setCancelable(cancelable);
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Exit",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                        System.exit(0);
                    }
                });
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, button,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(link)));
                    }
                });
        // Button clicks also dismiss the dialog. With cancelable false, pressing Buy opens the
        // link and then exits through this listener.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!cancelable) {
                    activity.finish();
                    System.exit(0);
                }
            }
        });
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (!cancelable) {
                    activity.finish();
                    System.exit(0);
                }
            }
        });
        alertDialog.show();
    }

    // Pressing volume down and up while the alert is showing forces a fresh check of the user list.
    class VolumeListener extends ContentObserver {
        /**
         * Baseline music volume, updated only when the volume actually moves, so repeated
         * notifications at the same level are ignored.
         */
        int previousVolume;
        boolean volumeDown = false, volumeUp = false;

        public VolumeListener(Handler handler) {
            super(handler);
            AudioManager audio = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
            previousVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            AudioManager audio = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
            int currentVolume = audio
                    .getStreamVolume(AudioManager.STREAM_MUSIC);

            // A positive delta means the volume went down. Each direction flag stays latched until
            // both have been seen and a branch below resets them.
            int delta = previousVolume - currentVolume;

            if (delta > 0) {
                volumeDown = true;
                previousVolume = currentVolume;
            } else if (delta < 0) {
                volumeUp = true;
                previousVolume = currentVolume;
            }
            // The dismiss listener is removed first, so dismissing a non-cancelable dialog does
            // not exit. Clearing Requested then makes the new instance take the fetch branch.
            if ((volumeDown && volumeUp) && (alertDialog != null && alertDialog.isShowing())) {
                volumeDown = false;
                volumeUp = false;
                alertDialog.setOnDismissListener(null);
                alertDialog.dismiss();
                Log.d(title, "Refreshing data from database.");
                SharedPreferences.Editor sharedPref = context.getSharedPreferences(title, Context.MODE_PRIVATE).edit();
                sharedPref.putBoolean("Requested", false);
                sharedPref.commit();
                // The new instance registers its own observer and destroy listener alongside this
                // one.
                new ExtensionProtector(container, title);
            } else if ((volumeDown && volumeUp) && alertDialog == null) {
                volumeDown = false;
                volumeUp = false;
                Log.d(title, "AlertDialog is not showing.");
            }
        }
    }
}
