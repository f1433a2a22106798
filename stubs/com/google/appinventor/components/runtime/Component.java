// Stand-in for the App Inventor runtime (written from this project's callers): a component; its events go to its dispatch delegate (the form).
package com.google.appinventor.components.runtime;

public interface Component {
    HandlesEventDispatching getDispatchDelegate();
}
