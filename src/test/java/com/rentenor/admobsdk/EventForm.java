package com.rentenor.admobsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tests' screen: it names its components, registers their events with EventDispatcher as App
 * Inventor registers a screen's handlers, and records each event that reaches it as
 * "Name.Event [args]".
 */
public class EventForm extends Form {
    /**
     * start() writes this value, and AdmobSdkTest.selfId derives the expected test device id from
     * it.
     */
    static final String ANDROID_ID = "8f14e45fceea167a";
    final Map<String, Component> components = new HashMap<>();
    final List<String> events = new ArrayList<>();
    // Assets of the app under test, beside the packaged ones (none is packaged for the tests).
    final Map<String, String> assets = new HashMap<>();
    ActivityController<EventForm> controller;

    // A real device has an ANDROID_ID; Robolectric's has none.
    static EventForm start() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, ANDROID_ID);
        ActivityController<EventForm> controller = Robolectric.buildActivity(EventForm.class).setup();
        controller.get().controller = controller;
        return controller.get();
    }

    <T extends Component> T add(String name, T component, String... eventNames) {
        components.put(name, component);
        for (String event : eventNames) EventDispatcher.registerEventForDelegation(this, name, event);
        return component;
    }

    // A HorizontalArrangement: a view component wrapping a LinearLayout, placed on the form.
    AndroidViewComponent arrangement() {
        LinearLayout box = new LinearLayout(this);
        AndroidViewComponent arrangement = new AndroidViewComponent(this) {
            @Override
            public View getView() {
                return box;
            }
        };
        // $add places the arrangement on the form, as the designer does for a screen's components.
        $add(arrangement);
        return arrangement;
    }

    @Override
    public boolean dispatchEvent(Component component, String name, String event, Object[] args) {
        // An event from a component registered under another name is declined and not recorded.
        if (components.get(name) != component) return false;
        // For example "Native.AdClicked" with no arguments, or "Sdk.QueryInfoFailed [Invalid ad
        // unit id: bad]". deepToString also prints nested arrays and null.
        events.add(name + "." + event + (args.length == 0 ? "" : " " + Arrays.deepToString(args)));
        return true;
    }

    @Override
    public InputStream openAsset(String asset) throws IOException {
        // Test assets take precedence over packaged ones of the same name.
        return assets.containsKey(asset) ? new ByteArrayInputStream(assets.get(asset).getBytes()) : super.openAsset(asset);
    }

    // The events since the last call, after the main looper has run what was posted.
    List<String> take() {
        idle();
        // The list is copied before clearing, so the caller keeps the events that were taken.
        List<String> taken = new ArrayList<>(events);
        events.clear();
        return taken;
    }

    // A block call as App Inventor makes it: the component's public method of that name and arity.
    static Object call(Object component, String block, Object... args) throws Exception {
        // A method matches only by name and argument count, not by argument types.
        for (Method method : component.getClass().getMethods()) {
            if (method.getName().equals(block) && method.getParameterCount() == args.length)
                return method.invoke(component, args);
        }
        throw new NoSuchMethodException(block);
    }

    static void idle() {
        // Events and dialogs posted to the main looper appear only after this runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog dialog() {
        // The looper runs first, so a dialog opened by a posted task is the latest one.
        idle();
        return ShadowDialog.getLatestDialog();
    }

    // Taps the view showing this text (in a full-screen ad: "Test Ad" or "Close").
    static void tap(Dialog dialog, String text) {
        find(dialog.getWindow().getDecorView(), text).performClick();
        idle();
    }

    static View find(View view, String text) {
        // contentEquals compares any CharSequence, so styled text also matches. The search is
        // depth-first and returns the first match, or null when nothing matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
