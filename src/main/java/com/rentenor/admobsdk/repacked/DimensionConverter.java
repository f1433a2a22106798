/*
 * Converts dimension strings such as "12dp" or "1.5in" into pixels for a given display. A string
 * is matched against a number-plus-unit pattern, its unit is looked up in a table of TypedValue
 * unit constants, and TypedValue.applyDimension does the scaling. Results are kept in a static map
 * keyed only by the string, so a later call with different DisplayMetrics gets the first result
 * back. toPixelsForGroup also accepts percentages measured against a parent view.
 */
package com.rentenor.admobsdk.repacked;

import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DimensionConverter {

    // -----------------------------------------------------------------------
    // Fields
    // -----------------------------------------------------------------------

    // String cache so we don't re-parse the same dimension strings repeatedly.
    private static HashMap<String, Float> cache;

    // Maps unit strings to Android TypedValue dimension constants.
    private static Map<String, Integer> unitConstants;

    // Pattern: optional whitespace, digits (int or decimal), whitespace, alpha unit, whitespace.
    private static final Pattern dimensionPattern =
            Pattern.compile("^\\s*(\\d+(\\.\\d+)*)\\s*([a-zA-Z]+)\\s*$");

    // -----------------------------------------------------------------------
    // Static initializer - maps unit strings → TypedValue constants
    // -----------------------------------------------------------------------

    static {
        cache = new HashMap<>();

        Map<String, Integer> m = new HashMap<>();
        m.put("px",   TypedValue.COMPLEX_UNIT_PX);           // 0
        m.put("dip",  TypedValue.COMPLEX_UNIT_DIP);          // 1
        m.put("dp",   TypedValue.COMPLEX_UNIT_DIP);          // 1
        m.put("sp",   TypedValue.COMPLEX_UNIT_SP);           // 2
        m.put("pt",   TypedValue.COMPLEX_UNIT_PT);           // 3
        m.put("in",   TypedValue.COMPLEX_UNIT_IN);           // 4
        m.put("mm",   TypedValue.COMPLEX_UNIT_MM);           // 5
        // The unit table is read-only once the class is loaded; "dip" and "dp" map to the same
        // constant.
        unitConstants = Collections.unmodifiableMap(m);
    }

    // -----------------------------------------------------------------------
    // Public: toPixels  (float result)
    // -----------------------------------------------------------------------

    public static float toPixels(String dimStr, DisplayMetrics dm) {
        if (cache.containsKey(dimStr))
            return cache.get(dimStr);

        // Malformed text or an unknown unit throws NumberFormatException here, before anything is
        // cached.
        ParsedDimension d = parseDimension(dimStr);
        float result = TypedValue.applyDimension(d.unit, d.value, dm);
        cache.put(dimStr, result);
        return result;
    }

    // -----------------------------------------------------------------------
    // Public: toPixelsInt  (rounded int result, never 0 for a non-zero value)
    // -----------------------------------------------------------------------

    public static int toPixelsInt(String dimStr, DisplayMetrics dm) {
        float raw;
        if (cache.containsKey(dimStr)) {
            raw = cache.get(dimStr);
        } else {
            ParsedDimension d = parseDimension(dimStr);
            raw = TypedValue.applyDimension(d.unit, d.value, dm);
            cache.put(dimStr, raw);
        }

        // Adding 0.5 then truncating rounds halves up for positive values: 2.5 px becomes 3 and
        // 0.4 px becomes 0.
        int rounded = (int)(raw + 0.5f);
        if (rounded != 0) return rounded;
        if (raw == 0.0f)  return 0;
        // A tiny nonzero size is kept visible as one pixel with its sign: 0.3 px gives 1, and -0.3
        // px (which rounds to 0) gives -1.
        return raw > 0.0f ? 1 : -1;
    }

    // -----------------------------------------------------------------------
    // Public: toPixelsForGroup
    // Converts dimension strings that may be percentages relative to the
    // parent group's measured size.
    // -----------------------------------------------------------------------

    public static int toPixelsForGroup(
            String dimStr, DisplayMetrics dm, ViewGroup parent, boolean horizontal) {
        // Percentages skip both the cache and the pattern; the text before the % goes straight to
        // Float.parseFloat.
        if (dimStr.endsWith("%")) {
            float pct = Float.parseFloat(dimStr.substring(0, dimStr.length() - 1));
            // Uses the measured size, so the parent must already have been measured; before that
            // the size is 0 and so is the result.
            int parentPx = horizontal ? parent.getMeasuredWidth()
                                      : parent.getMeasuredHeight();
            // Truncates rather than rounding like toPixelsInt: 33% of a 1080 px wide parent is
            // 356.4, giving 356.
            return (int)(parentPx * (pct / 100.0f));
        }
        return toPixelsInt(dimStr, dm);
    }

    // -----------------------------------------------------------------------
    // Private: parseDimension  - returns the value and its unit constant
    // Throws NumberFormatException on invalid input.
    // -----------------------------------------------------------------------

    private static ParsedDimension parseDimension(String dimStr) {
        Matcher m = dimensionPattern.matcher(dimStr);
        // The whole string must fit, so "12 dp" and " 1.5in " pass while "-3dp", ".5dp" and a bare
        // "12" fail.
        if (!m.matches()) {
            Log.e("DimensionConverter", "Invalid number format: " + dimStr);
            throw new NumberFormatException();
        }

        // The pattern also accepts repeated fractions such as "1.2.3", which Float.valueOf then
        // rejects with NumberFormatException.
        float value = Float.valueOf(m.group(1));
        // Lowercasing lets "DP" or "Dp" resolve like "dp".
        String unit = m.group(3).toLowerCase();
        Integer unitConst = unitConstants.get(unit);

        // Letters that are not a listed unit, such as "em", also end in NumberFormatException, but
        // without the log line above.
        if (unitConst == null)
            throw new NumberFormatException();

        return new ParsedDimension(value, unitConst);
    }
}
