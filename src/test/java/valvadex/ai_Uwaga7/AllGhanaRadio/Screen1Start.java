/*
 * Starts Screen1 and dumps its rendered state as text: the view tree, each dialog still showing
 * with its labelled buttons, each started intent, and a PNG of the window. The test waits a fixed
 * 500 ms and only then idles the main looper, so results posted back from background work are
 * applied before anything is read. Measuring and laying out the decor view at an exact 480x800 px
 * gives every view the sizes that print reports and that the bitmap draw uses. print walks the
 * tree depth first.
 */
package valvadex.ai_Uwaga7.AllGhanaRadio;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts Screen1 under Robolectric, its host here, through the real activity lifecycle, and prints
 * what a person would see: the title, each view, any dialog and any started intent. The window is
 * saved as target/screen1.png. Run with: mvn -q test -Dtest=Screen1Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Screen1Start {

    @Test
    public void start() throws Exception {
        // A real device always has an ANDROID_ID; Robolectric's has none.
        Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "8f14e45fceea167a");
        // setup() takes the activity through create, start and resume, as a launch would.
        Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
        // The licence list fetch runs on its own thread; offline it fails at once.
        Thread.sleep(500);
        // Runs what the main looper has queued, including anything the fetch thread posted during
        // the sleep; idling before the sleep would miss it.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Title: " + screen.getTitle());
        View root = screen.getWindow().getDecorView();
        // Exact specs force 480x800 px whatever the content wants, matching the bitmap drawn
        // below.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        print(screen.findViewById(android.R.id.content), "");
        // getShownDialogs lists every dialog shown so far, dismissed ones too, hence the isShowing
        // check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            // Only an AlertDialog has a message to read; other dialogs print nothing after the
            // bar.
            System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " | "
                    + (dialog instanceof AlertDialog ? shadowOf((AlertDialog) dialog).getMessage() : ""));
            if (dialog instanceof AlertDialog) {
                for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
                    Button button = ((AlertDialog) dialog).getButton(which);
                    // getButton gives null for a button never set; hidden buttons and empty labels
                    // are skipped too, so only buttons a person could press are listed.
                    if (button != null && button.getVisibility() == View.VISIBLE && button.getText().length() > 0)
                        System.out.println("  button: " + button.getText());
                }
            }
        }
        // Each call removes the intent it returns, so every started intent prints once and the
        // loop ends with the queue empty.
        for (Intent intent; (intent = shadowOf(screen).getNextStartedActivity()) != null; )
            System.out.println("Started: " + intent);

        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative to the working directory and the target folder must already exist;
        // try-with-resources closes the stream even if writing throws.
        try (FileOutputStream out = new FileOutputStream("target/screen1.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen1.png");
    }

    private static void print(View view, String indent) {
        // One line per view, e.g. Button 480x120 text="Go" textColor=#ffffffff textSize=18.0px
        // background=BitmapDrawable; Button is a TextView, so buttons show their text too.
        StringBuilder line = new StringBuilder(indent + view.getClass().getSimpleName()
                + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof TextView)
            line.append(" text=\"").append(((TextView) view).getText()).append("\" textColor=#")
                .append(Integer.toHexString(((TextView) view).getCurrentTextColor()))
                .append(" textSize=").append(((TextView) view).getTextSize()).append("px");
        // A ColorDrawable prints its ARGB via toHexString, which drops leading zeros: opaque black
        // is #ff000000 but 0x0000ff00 prints as #ff00. Any other drawable prints only its class
        // name.
        if (view.getBackground() instanceof ColorDrawable)
            line.append(" background=#").append(Integer.toHexString(((ColorDrawable) view.getBackground()).getColor()));
        else if (view.getBackground() != null)
            line.append(" background=").append(view.getBackground().getClass().getSimpleName());
        System.out.println(line);
        // Children are visited in index order, each two spaces deeper than its parent.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
