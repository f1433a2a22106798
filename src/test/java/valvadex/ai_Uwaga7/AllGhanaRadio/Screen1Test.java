/*
 * start sets an ANDROID_ID, runs the lifecycle and drains the main looper, so each test begins
 * after Screen1.Initialize and the work posted at start. bind and on place a recording Procedure
 * in the form environment under a handler name and register that event. An event dispatched
 * through Screen1 then lands in the returned list of argument lists. The licence tests seed or
 * read the AdmobAds preferences around start and find licence dialogs by title. The later tests
 * call the form-environment procedures and runtime.setAndCoerceProperty$Ex directly.
 */
package valvadex.ai_Uwaga7.AllGhanaRadio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import gnu.math.IntNum;
import kawa.lib.misc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Screen1's start, consent, link and licence check, through Screen1 as its lifecycle starts it, then the Kawa/YAIL rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
    /**
     * Title of the licence dialogs; licenceDialogs matches showing dialogs against it.
     */
    private static final String LICENCE = "AdmobAds Extension";

    /**
     * Calling this twice in one test builds a second activity over the application state the first
     * one left, which the consent test relies on.
     */
    private static Screen1 start() {
        // A real device always has an ANDROID_ID; Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "8f14e45fceea167a");
        Screen1 screen = Robolectric.buildActivity(Screen1.class).setup().get();
        idle();
        return screen;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The preferences file the licence tests seed before start and inspect after; mode 0 is
     * MODE_PRIVATE.
     */
    private static SharedPreferences licencePrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AdmobAds", 0);
    }

    /** Binds a recording procedure in Screen1's form environment under name, as a YAIL handler is bound. */
    private static List<List<Object>> bind(Screen1 screen, String name) {
        List<List<Object>> calls = new ArrayList<>();
        screen.addToFormEnvironment(misc.string$To$Symbol(name), new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                // Each call appends one list of its arguments and returns null, e.g. [3, "The
                // consent form was dismissed without a choice."] for FormDismissed.
                calls.add(Arrays.asList(args));
                return null;
            }
        });
        return calls;
    }

    /** A handler block for component.event: bound, and its event registered with Screen1. */
    private static List<List<Object>> on(Screen1 screen, String component, String event) {
        // The handler name joins component and event with "$", e.g.
        // AdsConsentForm1$ReadyToLoadAds; registering the event is what makes Screen1 receive it
        // at all.
        List<List<Object>> calls = bind(screen, component + "$" + event);
        EventDispatcher.registerEventForDelegation(screen, component, event);
        return calls;
    }

    private static long licenceErrors() {
        // Counts ERROR entries under the AdmobAds tag; the offline test polls this while the fetch
        // threads run.
        return ShadowLog.getLogsForTag("AdmobAds").stream().filter(log -> log.type == Log.ERROR).count();
    }

    private static List<AlertDialog> licenceDialogs() {
        List<AlertDialog> found = new ArrayList<>();
        // Only dialogs still showing count. String.valueOf turns a null title into "null", which
        // never matches, and a match is cast to AlertDialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing() && LICENCE.equals(String.valueOf(shadowOf(dialog).getTitle())))
                found.add((AlertDialog) dialog);
        return found;
    }

    private static AlertDialog consentDialog() {
        // The latest AlertDialog must be showing with a positive button labelled Consent, or the
        // test fails here.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Consent", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        return dialog;
    }

    private static float sp(Screen1 screen, float size) {
        // getTextSize reports pixels, so expected sizes given in sp are converted through the
        // display metrics first.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, screen.getResources().getDisplayMetrics());
    }

    @Test
    public void startCreatesTheComponentsAppliesTheDesignerPropertiesAndInitializes() {
        Screen1 screen = start();
        String[] names = { "LinkToWebsite", "ActivityStarter1", "AdmobCore1", "AdsConsentForm1", "GmsVersion1", "AdmobAppId1" };
        Object[] fields = { screen.LinkToWebsite, screen.ActivityStarter1, screen.AdmobCore1, screen.AdsConsentForm1,
                screen.GmsVersion1, screen.AdmobAppId1 };
        // Each designer component must exist and be the very object bound under its name in the
        // form environment.
        for (int i = 0; i < names.length; i++) {
            assertNotNull(names[i], fields[i]);
            assertSame(names[i], fields[i], screen.lookupInFormEnvironment(misc.string$To$Symbol(names[i])));
        }
        assertEquals("Over 870+ Ghana & Global Radio Stations", screen.getTitle().toString());
        LinearLayout layout = (LinearLayout) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // Masks off vertical gravity so only the horizontal part is compared.
        assertEquals(Gravity.CENTER_HORIZONTAL, layout.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertNull("BackgroundColor None keeps the layout's own background", layout.getBackground());
        Button button = (Button) screen.LinkToWebsite.getView();
        assertSame(layout, button.getParent());
        assertEquals(0xFFFFFFFF, button.getCurrentTextColor());
        assertEquals(sp(screen, 18), button.getTextSize(), 0.01f);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, button.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, button.getLayoutParams().height);
        assertNotNull(((BitmapDrawable) button.getBackground()).getBitmap());
        assertTrue("Screen1.Initialize ran", screen.AdsConsentForm1.TestMode());
    }

    @Test
    public void consentOnStartEndsInFormDismissedOnBackAndReadyToLoadAdsOnAChoice() {
        Screen1 screen = start();
        // Bound after start, while the consent dialog it opened is still showing, so these lists
        // receive the outcome of the action that follows.
        List<List<Object>> ready = on(screen, "AdsConsentForm1", "ReadyToLoadAds");
        List<List<Object>> dismissed = on(screen, "AdsConsentForm1", "FormDismissed");
        // cancel() is what Back does; idle runs the resulting callbacks, which report code 3 with
        // its message and no ReadyToLoadAds.
        consentDialog().cancel();
        idle();
        assertEquals(Arrays.asList(Arrays.asList(3, "The consent form was dismissed without a choice.")), dismissed);
        assertTrue(ready.isEmpty());

        // Back left consent required: the next start asks again.
        screen = start();
        ready = on(screen, "AdsConsentForm1", "ReadyToLoadAds");
        dismissed = on(screen, "AdsConsentForm1", "FormDismissed");
        // The negative button is still a choice, so it ends in exactly one ReadyToLoadAds and
        // leaves CanLoadAds true.
        consentDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(1, ready.size());
        assertTrue(dismissed.isEmpty());
        assertTrue(screen.AdsConsentForm1.CanLoadAds());
    }

    @Test
    public void linkToWebsiteClickOpensThePortal() {
        Screen1 screen = start();
        screen.LinkToWebsite.getView().performClick();
        // Robolectric records the started ACTION_VIEW intent instead of launching it, so the
        // portal address can be read back.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://radio-portal.example/radio/"), intent.getData());
    }

    @Test
    public void offlineTheListFetchFailsAndTheAppGoesOn() throws Exception {
        Screen1 screen = start();
        // AdmobCore1's and AdsConsentForm1's checks each fetch on their own thread and log the failure.
        for (int i = 0; i < 50 && licenceErrors() < 2; i++) Thread.sleep(100);
        Thread.sleep(200);
        idle();
        assertTrue(licenceErrors() >= 2);
        SharedPreferences prefs = licencePrefs();
        // The default true makes a missing key fail the assertion, so this checks that false was
        // actually stored.
        assertFalse("the failed fetch keeps the flags, so the next start fetches again", prefs.getBoolean("Requested", true));
        assertFalse(prefs.getBoolean("Registered", true));
        assertTrue(licenceDialogs().isEmpty());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void storedUnregisteredStateShowsTheBlockingBuyDialog() {
        // commit() writes synchronously, so the stored state is in place before start runs the
        // checks.
        licencePrefs().edit().putBoolean("Requested", true).putBoolean("Registered", false).commit();
        Screen1 screen = start();
        List<AlertDialog> dialogs = licenceDialogs();
        assertEquals("AdmobCore1 and AdsConsentForm1 each check", 2, dialogs.size());
        for (AlertDialog dialog : dialogs) {
            // Not cancelable means Back cannot close it; the flag stays unregistered and the
            // activity keeps running.
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals("Buy", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        }
        assertFalse(licencePrefs().getBoolean("Registered", true));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void storedExpiredRegistrationShowsTheRenewDialog() {
        // Two days back: now minus 2 × 86,400,000 ms, i.e. 172,800,000 ms earlier, so the
        // registration reads as expired.
        licencePrefs().edit().putBoolean("Requested", true).putBoolean("Registered", true)
                .putLong("ExpireDate", System.currentTimeMillis() - 2 * 86400000L).commit();
        start();
        List<AlertDialog> dialogs = licenceDialogs();
        assertEquals(2, dialogs.size());
        for (AlertDialog dialog : dialogs) {
            // Unlike the buy dialog, the renew dialog can be cancelled.
            assertTrue(shadowOf(dialog).isCancelable());
            assertEquals("Renew", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        }
    }

    @Test
    public void kawaCallsReachTheFrameCaseOfTheirSelectorAndRejectAWrongType() throws Throwable {
        Screen1 screen = start();
        // $Mn is Kawa's mangling of '-', so this is lookup-in-form-environment; given a symbol it
        // returns the bound component.
        assertSame(screen.LinkToWebsite, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(Screen1.LINK_TO_WEBSITE));
        // With a second argument the lookup returns it as the default when the symbol is unbound.
        assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(misc.string$To$Symbol("Nothing"), "none"));
        screen.add$Mnto$Mnform$Mnenvironment.apply2(misc.string$To$Symbol("Extra"), 7);
        assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(misc.string$To$Symbol("Extra")));
        try {
            // A Java String is not a Kawa symbol, so the procedure rejects it with WrongType.
            screen.lookup$Mnin$Mnform$Mnenvironment.apply1("LinkToWebsite");
            fail("a string is not a symbol");
        } catch (WrongType expected) {
        }
    }

    @Test
    public void propertyValuesAreCoercedToTheSetterTypes() throws Throwable {
        Screen1 screen = start();
        Button button = (Button) screen.LinkToWebsite.getView();
        // number -> int: the designer's two-word black
        runtime.setAndCoerceProperty$Ex(Screen1.LINK_TO_WEBSITE, Screen1.BACKGROUND_COLOR, Screen1.LINK_TO_WEBSITE_BG_VALUE, Screen1.NUMBER);
        assertEquals(0xFF000000, ((ColorDrawable) button.getBackground()).getColor());
        // number given as text -> float
        runtime.setAndCoerceProperty$Ex(Screen1.LINK_TO_WEBSITE, Screen1.FONT_SIZE, "14.5", Screen1.NUMBER);
        assertEquals(sp(screen, 14.5f), button.getTextSize(), 0.01f);
        // text given a number -> String
        runtime.setAndCoerceProperty$Ex(Screen1.SCREEN1_NAME, Screen1.TITLE, IntNum.make(870), Screen1.TEXT);
        assertEquals("870", screen.getTitle().toString());
        // boolean -> boolean
        runtime.setAndCoerceProperty$Ex(Screen1.ADS_CONSENT_FORM1, Screen1.TEST_MODE, Boolean.FALSE, Screen1.BOOLEAN);
        assertFalse(screen.AdsConsentForm1.TestMode());
    }

    @Test
    public void aHandlerRunsOnlyForTheComponentBoundToItsNameAndAnUnboundNameUnregisters() {
        Screen1 screen = start();
        List<List<Object>> ghost = bind(screen, "Ghost$Click");
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
        // LinkToWebsite is bound to the button, not to ActivityStarter1; Ghost is bound to nothing.
        assertFalse(EventDispatcher.dispatchEvent(screen.ActivityStarter1, "Click"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Binding Ghost to the button means a still-registered Ghost$Click would run on the next
        // button click.
        screen.addToFormEnvironment(misc.string$To$Symbol("Ghost"), screen.LinkToWebsite);
        // The click reaches LinkToWebsite's handler; the empty ghost list then shows Ghost's
        // registration was already gone.
        assertTrue(EventDispatcher.dispatchEvent(screen.LinkToWebsite, "Click"));
        assertTrue("Ghost's Click was unregistered", ghost.isEmpty());
    }

    @Test
    public void anExceptionInAHandlerShowsTheRuntimeErrorAlert() {
        Screen1 screen = start();
        // A throwing handler, bound and registered the way a YAIL handler is.
        screen.addToFormEnvironment(misc.string$To$Symbol("AdsConsentForm1$ReadyToLoadAds"), new Procedure() {
            @Override
            public Object applyN(Object[] args) {
                throw new IllegalStateException("No ads today");
            }
        });
        EventDispatcher.registerEventForDelegation(screen, "AdsConsentForm1", "ReadyToLoadAds");
        // Firing the event calls the handler, and the exception surfaces as the Runtime Error
        // alert with its message instead of reaching the test.
        screen.AdsConsentForm1.ReadyToLoadAds();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
        assertEquals("No ads today", shadowOf(alert).getMessage().toString());
        assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }
}
