// Stand-in for the App Inventor runtime (written from this project's callers): the form of the live-testing companion.
package com.google.appinventor.components.runtime;

public class ReplForm extends Form {
    @Override
    public boolean isRepl() {
        return true;
    }
}
