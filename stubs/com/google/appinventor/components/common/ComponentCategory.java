// Stand-in for the App Inventor runtime (written from this project's callers): the designer palette category.
package com.google.appinventor.components.common;

public enum ComponentCategory {
    /**
     * Only EXTENSION exists here; App Inventor's enum has other palette categories too.
     */
    EXTENSION
}
