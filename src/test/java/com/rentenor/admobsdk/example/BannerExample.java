/*
 * Screen1 builds its components in $define and registers six component and event pairs with
 * EventDispatcher. dispatchEvent then answers each accepted event with the next call, so one
 * Initialize drives the whole chain. The test sets an ANDROID_ID, starts the activity and runs the
 * main looper's queued tasks. It then walks the arrangement's children, printing and clicking each
 * ad view found there.
 */
package com.rentenor.admobsdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.rentenor.admobsdk.AdmobBanner;
import com.rentenor.admobsdk.AdmobSdk;
import com.rentenor.admobsdk.helpers.BannerSize;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The extension's short example. It does App Inventor's part and no more: a screen with AdmobSdk1,
 * AdmobBanner1 and HorizontalArrangement1 whose blocks are
 * when Screen1.Initialize: call AdmobSdk1.Initialize;
 * when AdmobSdk1.InitializeSuccess: call AdmobBanner1.LoadAd(Standard);
 * when AdmobBanner1.AdLoaded: call AdmobBanner1.ShowAd(HorizontalArrangement1).
 * Each event it receives is printed. Run with: mvn -q test -Dtest=BannerExample
 */
@RunWith(RobolectricTestRunner.class)
public class BannerExample {

    public static class Screen1 extends Form {
        AdmobSdk AdmobSdk1;
        AdmobBanner AdmobBanner1;
        AndroidViewComponent HorizontalArrangement1;

        // The designer's components and the handlers of the blocks.
        @Override
        public void $define() {
            AdmobSdk1 = new AdmobSdk(this);
            AdmobBanner1 = new AdmobBanner(this);
            LinearLayout arrangement = new LinearLayout(this);
            // Plays the designer's arrangement: getView returns the LinearLayout, which the test
            // later casts to ViewGroup to read whatever banners were placed in it.
            HorizontalArrangement1 = new AndroidViewComponent(this) {
                @Override
                public View getView() {
                    return arrangement;
                }
            };
            $add(HorizontalArrangement1);
            String[][] handlers = {{"Screen1", "Initialize"}, {"AdmobSdk1", "InitializeSuccess"}, {"AdmobBanner1", "AdLoaded"},
                    {"AdmobBanner1", "AdFailedToLoad"}, {"AdmobBanner1", "AdImpression"}, {"AdmobBanner1", "AdClicked"}};
            // Each pair makes the form the delegate for that component name and event, which is
            // what routes those events to dispatchEvent; the last three banner events get no reply
            // but are still printed.
            for (String[] handler : handlers) EventDispatcher.registerEventForDelegation(this, handler[0], handler[1]);
        }

        @Override
        public boolean dispatchEvent(Component component, String name, String event, Object[] args) {
            // Maps the event's name to the field it must come from, and any name other than
            // Screen1 and AdmobSdk1 maps to AdmobBanner1. An event whose component is not that
            // object returns false, so it is neither printed nor answered.
            Object named = name.equals("Screen1") ? this : name.equals("AdmobSdk1") ? AdmobSdk1 : AdmobBanner1;
            if (component != named) return false;
            // Prints e.g. "when AdmobBanner1.AdLoaded" when there are no arguments, else appends
            // them as deepToString renders them.
            System.out.println("when " + name + "." + event + (args.length == 0 ? "" : " " + Arrays.deepToString(args)));
            // The reply is chosen by event name alone, so Initialize leads to InitializeSuccess
            // and then AdLoaded; returning true marks the event handled.
            if (event.equals("Initialize")) AdmobSdk1.Initialize();
            if (event.equals("InitializeSuccess")) AdmobBanner1.LoadAd(BannerSize.Standard);
            if (event.equals("AdLoaded")) AdmobBanner1.ShowAd(HorizontalArrangement1);
            return true;
        }
    }

    @Test
    public void run() {
        // A real device has an ANDROID_ID; Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "8f14e45fceea167a");
        // setup() drives the activity through create, start and resume, as a launch would.
        Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
        // Runs every task queued on the main looper, including tasks queued by those tasks, so
        // callbacks posted during start finish before the arrangement is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup arrangement = (ViewGroup) screen.HorizontalArrangement1.getView();
        for (int i = 0; i < arrangement.getChildCount(); i++) {
            // Each child is taken as a banner container whose first child is the ad view; the cast
            // to TextView and the sizes printed depend on that layout.
            ViewGroup banner = (ViewGroup) arrangement.getChildAt(i);
            View ad = banner.getChildAt(0);
            System.out.println("HorizontalArrangement1 shows " + banner.getClass().getName() + ": \""
                    + ((TextView) ad).getText() + "\", " + ad.getLayoutParams().width + "x" + ad.getLayoutParams().height + " px");
            // Runs the ad's click listener; AdClicked is registered, so if the banner reports it,
            // dispatchEvent prints it.
            ad.performClick();
        }
    }
}
