// Stand-in for the App Inventor runtime (written from this project's callers): a list as the blocks see it (here a plain list, not a Kawa one).
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class YailList {
    private final List<Object> items;

    private YailList(List<?> items) {
        this.items = new ArrayList<>(items);
    }

    public static YailList makeEmptyList() {
        return new YailList(Collections.emptyList());
    }

    public static YailList makeList(List<?> list) {
        return new YailList(list);
    }

    public static YailList makeList(Object[] array) {
        return new YailList(Arrays.asList(array));
    }

    public int size() {
        return items.size();
    }

    public String[] toStringArray() {
        String[] strings = new String[items.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = String.valueOf(items.get(i));
        }
        return strings;
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
