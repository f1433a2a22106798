/*
 * Checks rules shared by all ad components: test unit fallback, failure messages, designer strings
 * for the request configuration, dimension conversion, and XML layout inflation. Ad blocks are
 * called by reflection through EventForm.call, as App Inventor calls them by name and arity. Each
 * ad registers its events under its simple class name. form.take() returns exactly what each call
 * reported once the main looper is idle.
 */
package com.rentenor.admobsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.Component;
import com.rentenor.admobsdk.helpers.BannerSize;
import com.rentenor.admobsdk.repacked.DimensionConverter;
import com.rentenor.admobsdk.repacked.StyleHolder;
import com.rentenor.admobsdk.repacked.XmlLayoutInflater;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The rules the ad components rest on, each once, for every kind of ad.
@RunWith(RobolectricTestRunner.class)
public class ExtensionRulesTest {
    /**
     * Built anew for each test, together with an arrangement for the ads that show in a view.
     */
    final EventForm form = EventForm.start();
    final AndroidViewComponent arrangement = form.arrangement();

    /**
     * The native ad gets a minimal layout whose root is a NativeAdView, the cast that loading
     * needs.
     */
    Component[] ads() {
        AdmobNative nativeAd = new AdmobNative(form);
        nativeAd.Layout("<com.google.android.gms.ads.nativead.NativeAdView/>");
        Component[] ads = {new AdmobBanner(form), new AdmobInterstitial(form), new AdmobRewardedInterstitial(form),
                new AdmobRewarded(form), new AdmobAppOpen(form), nativeAd};
        for (Component ad : ads) form.add(ad.getClass().getSimpleName(), ad, "AdLoaded", "AdFailedToLoad", "AdFailedToDisplay");
        return ads;
    }

    // What this ad kind's event is after LoadAd with this unit id and test mode.
    String load(Component ad, String unit, boolean testMode) throws Exception {
        // Each block is found by name and argument count on the ad's class, as App Inventor calls
        // it.
        EventForm.call(ad, "AdUnitId", unit);
        EventForm.call(ad, "TestMode", testMode);
        // Only the banner's LoadAd takes a size; every other kind takes no arguments.
        EventForm.call(ad, "LoadAd", ad instanceof AdmobBanner ? new Object[] {BannerSize.Standard} : new Object[0]);
        List<String> events = form.take();
        // Each load must report exactly one event, which is returned for the caller to check.
        assertEquals(events.toString(), 1, events.size());
        return events.get(0);
    }

    @Test
    public void testModeOrAnEmptyAdUnitIdLoadsTheTestAdUnit() throws Exception {
        for (Component ad : ads()) {
            String n = ad.getClass().getSimpleName();
            // A bad unit id with test mode on, and an empty unit id with it off, both load the
            // test unit.
            for (String event : new String[] {load(ad, "bad", true), load(ad, "", false)})
                assertTrue(event, event.startsWith(n + ".AdLoaded"));
        }
    }

    @Test
    public void aBadAdUnitFailsToLoadAndShowAdBeforeLoadAdFailsToDisplay() throws Exception {
        for (Component ad : ads()) {
            String n = ad.getClass().getSimpleName();
            // Banner and native ads show into an arrangement; the full-screen kinds take no
            // argument.
            EventForm.call(ad, "ShowAd", ad instanceof AdmobBanner || ad instanceof AdmobNative ? new Object[] {arrangement} : new Object[0]);
            List<String> events = form.take();
            // Showing before loading reports one of two messages: "Please load the ... ad first"
            // or "... ad was not ready to be shown.".
            assertTrue(events.toString(), events.size() == 1 && events.get(0).matches(
                    n + "\\.AdFailedToDisplay \\[(Please load the .* ad first|.* ad was not ready to be shown\\. .*)]"));
            // The native failure adds a leading code 1 and a JSON response-info argument. Example:
            // AdmobNative.AdFailedToLoad [1, Invalid ad unit id: bad, {...}], while the other
            // kinds report only the message.
            assertEquals(n + ".AdFailedToLoad [" + (ad instanceof AdmobNative ? "1, " : "") + "Invalid ad unit id: bad"
                    + (ad instanceof AdmobNative ? ", {\"Ad Unit ID\":\"bad\",\"Response ID\":\"null\",\"Adapter Responses\":[]}]" : "]"),
                    load(ad, "bad", false));
        }
    }

    @Test
    public void designerStringsSetTheRequestConfiguration() {
        AdmobSdk sdk = new AdmobSdk(form);
        // Each designer string maps to a rating code. "UnspecifiedAudiences" gives an empty code,
        // and an unknown string such as "Other" falls back to "G".
        String[][] ratings = {{"GeneralAudiences", "G"}, {"MatureAudiences", "MA"}, {"AudiencesWithParentalGuidance", "PG"},
                {"TeenAndOlderAudiences", "T"}, {"UnspecifiedAudiences", ""}, {"Other", "G"}};
        for (String[] rating : ratings) {
            sdk.MaxAdContentRating(rating[0]);
            assertEquals(rating[0], rating[1], MobileAds.getRequestConfiguration().getMaxAdContentRating());
        }
        String[] tags = {"True", "False", "Unspecified"};
        // The two tags are set in opposite order, so the expected values run 1, 0, -1 and -1, 0,
        // 1. For example, i=0 sets child-directed True (1) and under-age Unspecified (-1).
        for (int i = 0; i < 3; i++) {
            sdk.TagForChildDirectedTreatment(tags[i]);
            sdk.TagForUnderAgeOfConsent(tags[2 - i]);
            RequestConfiguration configuration = MobileAds.getRequestConfiguration();
            assertEquals(1 - i, configuration.getTagForChildDirectedTreatment());
            assertEquals(i - 1, configuration.getTagForUnderAgeOfConsent());
        }
    }

    @Test
    public void dimensionsConvertEachUnitAndPercentsOfTheParent() {
        // Density 2, scaled density 3 and 144 horizontal dots per inch, so each unit below has its
        // own factor.
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.density = 2;
        metrics.scaledDensity = 3;
        metrics.xdpi = 144;
        // px is unchanged, dp and dip double, and sp triples. pt uses xdpi/72 (7×2=14), in uses
        // 144 (2×144=288) and mm uses 144/25.4 (25.4mm gives 144). Spaces and case are ignored,
        // and 0.3px still yields 1.
        String[][] dimensions = {{"7px", "7"}, {"7dp", "14"}, {"7dip", "14"}, {"7sp", "21"}, {"7pt", "14"}, {"2in", "288"},
                {"25.4mm", "144"}, {" 8 DP ", "16"}, {"0.3px", "1"}};
        for (String[] dimension : dimensions) {
            assertEquals(dimension[0], Integer.parseInt(dimension[1]), DimensionConverter.toPixelsInt(dimension[0], metrics));
        }
        // A unit outside this set, such as em, throws NumberFormatException.
        assertThrows(NumberFormatException.class, () -> DimensionConverter.toPixelsInt("3em", metrics));
        FrameLayout parent = new FrameLayout(form);
        // The parent is measured at exactly 400×300. Then 25% with true takes the width (100) and
        // 50% with false takes the height (150).
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        assertEquals(100, DimensionConverter.toPixelsForGroup("25%", metrics, parent, true));
        assertEquals(150, DimensionConverter.toPixelsForGroup("50%", metrics, parent, false));
    }

    /**
     * Target for android:onClick: the inflater reaches the method named there through the
     * StyleHolder payload, so the class and method are public.
     */
    public static class Clicks {
        public View clicked;

        public void pressed(View view) {
            clicked = view;
        }
    }

    @Test
    public void theInflaterAppliesEachAttribute() throws Exception {
        LinearLayout root = (LinearLayout) XmlLayoutInflater.inflate(form, "<LinearLayout android:orientation=\"vertical\" "
                + "android:background=\"#00FF00\" android:layout_width=\"10dp\">"
                + "<TextView android:id=\"@+id/title\" android:text=\"Hi\" android:textColor=\"#FF0000\" android:textSize=\"20sp\" "
                + "android:textStyle=\"bold|italic\" android:ellipsize=\"middle\" android:textAlignment=\"center\" "
                + "android:tag=\"t\" android:onClick=\"pressed\"/>"
                + "<TextView android:textColor=\"@android:color/white\"/><View android:layout_width=\"5px\" android:layout_height=\"match_parent\"/>"
                + "</LinearLayout>");
        DisplayMetrics metrics = form.getResources().getDisplayMetrics();
        assertEquals(LinearLayout.VERTICAL, root.getOrientation());
        assertEquals(0xFF00FF00, ((ColorDrawable) root.getBackground()).getColor());
        // 10dp becomes round(10 × density); with no layout_height, the height is WRAP_CONTENT.
        assertEquals(Math.round(10 * metrics.density) + "x" + ViewGroup.LayoutParams.WRAP_CONTENT,
                root.getLayoutParams().width + "x" + root.getLayoutParams().height);
        TextView title = (TextView) root.getChildAt(0);
        // An @+id/ name gets a generated id, recorded in the root's StyleHolder properties under
        // that name.
        assertEquals(((StyleHolder) root.getTag()).properties.get("title"), title.getId());
        assertEquals("Hi", title.getText().toString());
        assertEquals(0xFFFF0000, title.getCurrentTextColor());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, metrics), title.getTextSize(), 0.01);
        assertEquals(Typeface.BOLD_ITALIC, title.getTypeface().getStyle());
        assertEquals(TextUtils.TruncateAt.MIDDLE, title.getEllipsize());
        // The raw value: the app declares no RTL support, so Android resolves every alignment to GRAVITY.
        assertEquals(View.TEXT_ALIGNMENT_CENTER, title.getRawTextAlignment());
        assertEquals("t", title.getTag());
        Clicks clicks = new Clicks();
        ((StyleHolder) root.getTag()).payload = clicks;
        title.performClick();
        assertSame(title, clicks.clicked);
        // An @android:color reference is resolved to the platform color, here opaque white.
        assertEquals(0xFFFFFFFF, ((TextView) root.getChildAt(1)).getCurrentTextColor());
        View view = root.getChildAt(2);
        // A plain View tag produces exactly a View, not a subclass.
        assertEquals(View.class, view.getClass());
        assertEquals(5 + "x" + ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width + "x" + view.getLayoutParams().height);
    }
}
