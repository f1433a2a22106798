/*
 * Checks the consent component's option flags and how debug geography and test mode change the
 * consent request. Before GetInformation, showing the form reports the consent platform's
 * not-requested error. After it, CanLoadAds and FormAvailable depend on the geography sent, which
 * is only sent in test mode.
 */
package com.rentenor.admobsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rentenor.admobsdk.helpers.DebugGeography;
import com.rentenor.admobsdk.helpers.Value;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsConsentFormTest {
    @Test
    public void consentOptionsSteerTheRequestInTestModeOnly() {
        EventForm form = EventForm.start();
        AdsConsentForm consent = form.add("Consent", new AdsConsentForm(form), "FormAvailable", "InfoUpdateFailure",
                "FormDismissed");
        // No consent information has been requested yet, so ads cannot load.
        assertFalse(consent.CanLoadAds());
        // Before GetInformation the form is dismissed with the consent platform's error.
        consent.LoadAndShowFormIfRequired();
        assertEquals(Arrays.asList("Consent.FormDismissed [3, Consent information has not been requested.]"), form.take());
        // Force testing starts out true.
        assertTrue(consent.IsForceTesting());
        consent.ForceTesting(Value.False);
        assertFalse(consent.IsForceTesting());
        // Options also accept strings, as "True" here and lower-case "false" below.
        consent.ForceTesting("True");
        assertTrue(consent.IsForceTesting());
        consent.UnderAgeOfConsent(Value.True);
        assertTrue(consent.IsUnderAgeOfConsent());
        consent.UnderAgeOfConsent("false");
        assertFalse(consent.IsUnderAgeOfConsent());

        consent.TestMode(true);
        assertTrue(consent.TestMode());
        consent.DebugGeography("NotEEA");
        // A non-EEA debug geography needs no form, so no event arrives and ads can load at once.
        consent.GetInformation();
        assertEquals(Collections.emptyList(), form.take());
        assertTrue(consent.CanLoadAds());
        // A component that never called GetInformation resets the stored status too.
        new AdsConsentForm(form).ResetState();
        assertFalse(consent.CanLoadAds());
        consent.DebugGeography(DebugGeography.EEA);
        consent.GetInformation();
        // An EEA geography makes a form available, and ads stay blocked until consent is given.
        assertEquals(Arrays.asList("Consent.FormAvailable"), form.take());
        assertFalse(consent.CanLoadAds());
        // Outside test mode the debug geography is not sent.
        consent.TestMode(false);
        // With test mode off, the EEA geography set above is ignored and the request again needs
        // no form.
        consent.GetInformation();
        assertEquals(Collections.emptyList(), form.take());
        assertTrue(consent.CanLoadAds());
    }
}
