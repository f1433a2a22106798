// Stand-in for the App Inventor runtime (written from this project's callers): an option list (a helper block); each option stands for an underlying value.
package com.google.appinventor.components.common;

public interface OptionList<T> {
    T toUnderlyingValue();
}
