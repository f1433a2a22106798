// Stand-in for the App Inventor runtime (written from this project's callers): told by the form when its activity gets onDestroy.
package com.google.appinventor.components.runtime;

public interface OnDestroyListener {
    void onDestroy();
}
