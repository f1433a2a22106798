// Stand-in for the App Inventor runtime (written from this project's callers): the option list a parameter takes.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.OptionList;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Options {
    Class<? extends OptionList> value();
}
