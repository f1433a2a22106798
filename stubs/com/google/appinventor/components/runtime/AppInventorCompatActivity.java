// Stand-in for the App Inventor runtime (written from this project's callers): the activity a form is built on.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {
    private static boolean classicMode;

    // The compiled screen calls this with the designer's Theme choice before the form is created.
    public static void setClassicModeFromYail(boolean classic) {
        // Never read here; App Inventor picks the screen theme from it.
        classicMode = classic;
    }
}
