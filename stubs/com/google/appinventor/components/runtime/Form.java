// Stand-in for the App Inventor runtime (written from this project's callers): a screen, the
// activity that holds the components in a vertical layout and receives their events.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class Form extends AppInventorCompatActivity implements Component, ComponentContainer, HandlesEventDispatching {
    // App Inventor's None colour: leaves the layout's own background.
    private static final int COLOR_NONE = 0x00FFFFFF;

    private static Form activeForm;

    private LinearLayout layout;
    private final List<OnPauseListener> onPauseListeners = new ArrayList<>();
    private final List<OnResumeListener> onResumeListeners = new ArrayList<>();
    private final List<OnDestroyListener> onDestroyListeners = new ArrayList<>();

    private String aboutScreen;
    private String appName;
    private String icon;
    private boolean showListsAsJson;
    private String sizing;
    private String theme;
    private int versionCode;
    private String versionName;

    public static Form getActiveForm() {
        return activeForm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only here, so it stays the last created form; App Inventor's Form also makes a
        // screen the active form again when it resumes.
        activeForm = this;
        layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
        $define();
        EventDispatcher.dispatchEvent(this, "Initialize");
    }

    // The compiled screen defines its components and handlers here.
    public void $define() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (OnPauseListener listener : onPauseListeners) {
            listener.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (OnResumeListener listener : onResumeListeners) {
            listener.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (OnDestroyListener listener : onDestroyListeners) {
            listener.onDestroy();
        }
    }

    public void registerForOnPause(OnPauseListener listener) {
        onPauseListeners.add(listener);
    }

    public void registerForOnResume(OnResumeListener listener) {
        onResumeListeners.add(listener);
    }

    public void registerForOnDestroy(OnDestroyListener listener) {
        onDestroyListeners.add(listener);
    }

    // Calls the component's public Initialize() when it has one.
    public void callInitialize(Object component) {
        try {
            component.getClass().getMethod("Initialize").invoke(component);
        } catch (NoSuchMethodException e) {
            // nothing to initialize
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void PermissionDenied(Component component, String functionName, String permissionName) {
        EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
    }

    public InputStream openAsset(String asset) throws IOException {
        return getAssets().open(asset);
    }

    // The content width in pixels; the display width until the layout has been laid out.
    public int Width() {
        return layout != null && layout.getWidth() > 0 ? layout.getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    public boolean isRepl() {
        return false;
    }

    // Designer properties of the screen.

    public void AboutScreen(String aboutScreen) {
        // Only kept here; App Inventor shows this text in the About dialog of the screen's menu.
        this.aboutScreen = aboutScreen;
    }

    // 1 left, 2 right, 3 centre.
    public void AlignHorizontal(int alignment) {
        layout.setHorizontalGravity(alignment == 2 ? Gravity.RIGHT : alignment == 3 ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT);
    }

    public void AppName(String appName) {
        this.appName = appName;
    }

    public void BackgroundColor(int argb) {
        if (argb == COLOR_NONE) {
            layout.setBackground(null);
        } else {
            layout.setBackgroundColor(argb);
        }
    }

    public void Icon(String icon) {
        this.icon = icon;
    }

    public void ScreenOrientation(String orientation) {
        switch (orientation) {
            case "portrait": setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); break;
            case "landscape": setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); break;
            case "sensor": setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR); break;
            case "user": setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER); break;
            // Other names, such as "reversePortrait" or "sensorLandscape", fall back to
            // unspecified here; App Inventor maps them to their own orientations.
            default: setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    public void ShowListsAsJson(boolean showListsAsJson) {
        this.showListsAsJson = showListsAsJson;
    }

    public void Sizing(String sizing) {
        this.sizing = sizing;
    }

    public void Theme(String theme) {
        this.theme = theme;
    }

    public void Title(String title) {
        setTitle(title);
    }

    public void VersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void VersionName(String versionName) {
        this.versionName = versionName;
    }

    // Component, ComponentContainer and HandlesEventDispatching.

    @Override
    public HandlesEventDispatching getDispatchDelegate() {
        return this;
    }

    @Override
    public Activity $context() {
        return this;
    }

    @Override
    public Form $form() {
        return this;
    }

    @Override
    public void $add(AndroidViewComponent component) {
        layout.addView(component.getView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setChildWidth(AndroidViewComponent component, int width) {
        View view = component.getView();
        view.getLayoutParams().width = layoutSize(width);
        view.requestLayout();
    }

    @Override
    public void setChildHeight(AndroidViewComponent component, int height) {
        View view = component.getView();
        view.getLayoutParams().height = layoutSize(height);
        view.requestLayout();
    }

    // App Inventor size code -> layout size: -1 automatic, -2 fill parent, else pixels.
    private static int layoutSize(int size) {
        return size == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : size == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : size;
    }

    @Override
    public boolean canDispatchEvent(Component component, String eventName) {
        // Every event passes at once; App Inventor holds back all but the form's own Initialize
        // until the screen has been initialized.
        return true;
    }

    // The compiled screen overrides both to run its handlers.
    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        return false;
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    }
}
