// Stand-in for the User Messaging Platform (a consent service; written from this project's callers).
package com.google.android.ump;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

// The debug geography applies on a listed test device (upper-case MD5 hex of its ANDROID_ID), or
// on any device with force testing.
public class ConsentDebugSettings {
    /**
     * Only the EEA value is declared, where the UMP SDK also has a value for a debug geography
     * outside the EEA.
     */
    static final int DEBUG_GEOGRAPHY_EEA = 1;

    final int debugGeography;
    final boolean applies;

    private ConsentDebugSettings(int debugGeography, boolean applies) {
        this.debugGeography = debugGeography;
        this.applies = applies;
    }

    public static class Builder {
        private final Context context;
        private int debugGeography;
        private final List<String> testDeviceHashedIds = new ArrayList<>();
        private boolean forceTesting;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDebugGeography(int geography) {
            debugGeography = geography;
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            testDeviceHashedIds.add(hashedId);
            return this;
        }

        public Builder setForceTesting(boolean force) {
            forceTesting = force;
            return this;
        }

        public ConsentDebugSettings build() {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            boolean testDevice = androidId != null && testDeviceHashedIds.contains(md5Upper(androidId));
            return new ConsentDebugSettings(debugGeography, forceTesting || testDevice);
        }

        private static String md5Upper(String text) {
            try {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes())) {
                    hex.append(String.format("%02X", b));
                }
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
