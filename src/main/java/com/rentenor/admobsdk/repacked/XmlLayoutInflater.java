package com.rentenor.admobsdk.repacked;

import android.content.Context;
import android.graphics.Color;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * Builds a view tree from layout XML at run time, without compiled resources. Attributes are
 * matched by local name, so "android:text" and "text" are the same. Each view group carries the
 * StyleHolder of its layout as its tag, with the ids by name in its property map.
 */
public final class XmlLayoutInflater {

    // Attribute names and the appliers that set them; other attributes are ignored.
    private static final HashMap<String, PropertyApplier> appliers = new HashMap<>();

    static {
        // Keys are local names without a prefix, matching the names after the prefix is stripped
        // below.
        appliers.put("text", new TextApplier());
        appliers.put("textColor", new TextColorApplier());
        appliers.put("textSize", new TextSizeApplier());
        appliers.put("textStyle", new TextStyleApplier());
        appliers.put("ellipsize", new EllipsizeApplier());
        appliers.put("orientation", new OrientationApplier());
        appliers.put("tag", new TagAttribute());
        appliers.put("textAlignment", new TextAlignmentApplier());
        appliers.put("onClick", new ClickBinder());
    }

    public static View inflate(Context context, InputStream xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        // Prefixes are kept in the names and dropped below, so an undeclared "android:" is no error.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        // A null encoding lets the parser detect it from the stream.
        parser.setInput(xml, null);
        return inflate(context, parser);
    }

    public static View inflate(Context context, String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(new StringReader(xml));
        return inflate(context, parser);
    }

    /**
     * "@color/name" and "@android:color/name" are looked up in the view's resources; anything else
     * goes to Color.parseColor, such as "#RRGGBB", "#AARRGGBB" or "red".
     */
    public static int parseColor(View view, String value) {
        if (value.startsWith("@")) {
            Context context = view.getContext();
            // "@color/accent" becomes "color/accent". An unknown name resolves to 0, and getColor
            // then throws.
            return context.getColor(view.getResources().getIdentifier(value.substring(1), null, context.getPackageName()));
        }
        // An unrecognised value throws IllegalArgumentException.
        return Color.parseColor(value);
    }

    // The listener for an onClick attribute; the parent carries the StyleHolder with the payload.
    public static View.OnClickListener clickListener(ViewGroup parent, String methodName) {
        return new PayloadClickListener(parent, methodName);
    }

    private static View inflate(Context context, XmlPullParser parser) throws Exception {
        // One holder serves the whole layout, so every group shares the same id map.
        StyleHolder holder = new StyleHolder();
        // The views whose end tag has not been read yet; the top one is the parent of the next view.
        ArrayDeque<View> open = new ArrayDeque<>();
        View root = null;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.END_TAG) {
                open.pop();
            } else if (event == XmlPullParser.START_TAG) {
                // Null at the root. A child inside a non-group view fails this cast.
                ViewGroup parent = (ViewGroup) open.peek();
                View view = createView(context, parser.getName());
                if (view instanceof ViewGroup) view.setTag(holder);
                String width = null;
                String height = null;
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    String name = parser.getAttributeName(i);
                    // "android:text" gives "text". With no colon, indexOf is -1 and the whole name
                    // stays.
                    name = name.substring(name.indexOf(':') + 1);
                    String value = parser.getAttributeValue(i);
                    if (name.equals("layout_width")) {
                        width = value;
                    } else if (name.equals("layout_height")) {
                        height = value;
                    } else if (name.equals("id")) {
                        // "@+id/name" and "@id/name" give the same id for the same name.
                        String idName = value.substring(value.indexOf('/') + 1);
                        Integer id = (Integer) holder.properties.get(idName);
                        if (id == null) {
                            id = View.generateViewId();
                            holder.properties.put(idName, id);
                        }
                        view.setId(id);
                    } else if (name.equals("background")) {
                        // Only colours are supported here, not drawables.
                        view.setBackgroundColor(parseColor(view, value));
                    } else if (appliers.containsKey(name)) {
                        appliers.get(name).apply(view, value, parent);
                    }
                }
                // Sizes are applied after all attributes, so their order in the tag does not
                // matter.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        dimension(width, view, parent, true), dimension(height, view, parent, false));
                if (parent == null) {
                    root = view;
                    // The root stays detached and keeps these params for whatever view adds it.
                    view.setLayoutParams(params);
                } else {
                    parent.addView(view, params);
                }
                // Every view is pushed, leaves too, so each end tag pops its own view.
                open.push(view);
            }
        }
        // An empty document, with no element, ends here.
        if (root == null) throw new XmlPullParserException("No start tag found");
        return root;
    }

    // Plain tag names come from android.widget or android.view, dotted names are class names.
    private static View createView(Context context, String tag) throws Exception {
        Class<?> type;
        if (tag.contains(".")) {
            // A dotted name must be a full class name, such as the NativeAdView root.
            type = Class.forName(tag);
        } else {
            try {
                type = Class.forName("android.widget." + tag);
            } catch (ClassNotFoundException e) {
                // Classes like View or SurfaceView live in android.view.
                type = Class.forName("android.view." + tag);
            }
        }
        // The class needs a public constructor taking only a Context.
        return (View) type.getConstructor(Context.class).newInstance(context);
    }

    // A missing size wraps the content; a percent is of the parent's measured size.
    private static int dimension(String value, View view, ViewGroup parent, boolean horizontal) {
        if (value == null || value.equals("wrap_content")) return ViewGroup.LayoutParams.WRAP_CONTENT;
        if (value.equals("match_parent")) return ViewGroup.LayoutParams.MATCH_PARENT;
        return DimensionConverter.toPixelsForGroup(value, view.getResources().getDisplayMetrics(), parent, horizontal);
    }
}
