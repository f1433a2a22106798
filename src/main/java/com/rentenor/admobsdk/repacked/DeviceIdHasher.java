/*
 * Derives a device identifier by MD5-hashing the secure Android ID and writing the digest as
 * uppercase hexadecimal text.
 */
package com.rentenor.admobsdk.repacked;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DeviceIdHasher {

    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return md5Hex(androidId).toUpperCase();
    }

    private static String md5Hex(String input) {
        StringBuilder sb = new StringBuilder();
        try {
            byte[] digest =
                    MessageDigest.getInstance("MD5").digest(input.getBytes());
            for (byte b : digest) {
                // OR-ing with 0x100 guarantees at least three hex digits, so the last two are the
                // byte with its leading zero kept; b = 0x0A gives "10a" and appends "0a", and a
                // negative byte sign-extends to "ffffff..", still ending in the right pair.
                String h = Integer.toHexString(0x100 | b);
                sb.append(h.substring(Math.max(0, h.length() - 2)));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // When MD5 is unavailable the empty result flows back, so getDeviceId then returns an
            // empty string.
            return "";
        }
    }
}
