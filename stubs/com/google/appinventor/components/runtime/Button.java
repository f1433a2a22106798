// Stand-in for the App Inventor runtime (written from this project's callers): a button, shown by a real android.widget.Button.
package com.google.appinventor.components.runtime;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class Button extends AndroidViewComponent {
    private final android.widget.Button view;

    public Button(ComponentContainer container) {
        super(container);
        view = new android.widget.Button(container.$context());
        view.setOnClickListener(v -> Click());
        container.$add(this);
    }

    @Override
    public View getView() {
        return view;
    }

    public void BackgroundColor(int argb) {
        view.setBackgroundColor(argb);
    }

    public void TextColor(int argb) {
        view.setTextColor(argb);
    }

    public void FontSize(float size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    // The named asset becomes the button's background.
    public void Image(String asset) {
        // An empty name is opened like any other and only logged when it fails, keeping the old
        // background; App Inventor clears the image for an empty path instead.
        try (InputStream in = $form().openAsset(asset)) {
            view.setBackground(new BitmapDrawable(view.getResources(), BitmapFactory.decodeStream(in)));
        } catch (IOException e) {
            Log.e("Button", "Unable to load image " + asset, e);
        }
    }

    public void Click() {
        EventDispatcher.dispatchEvent(this, "Click");
    }
}
