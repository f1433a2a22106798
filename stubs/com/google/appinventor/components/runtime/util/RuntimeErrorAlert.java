// Stand-in for the App Inventor runtime (written from this project's callers): shows a runtime error to the user.
package com.google.appinventor.components.runtime.util;

import android.app.AlertDialog;
import android.content.Context;

public class RuntimeErrorAlert {
    private RuntimeErrorAlert() {
    }

    // context is the form; the one button dismisses the dialog.
    public static void alert(Object context, String message, String title, String buttonText) {
        // In App Inventor this button also finishes the activity.
        new AlertDialog.Builder((Context) context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, null)
                .show();
    }
}
