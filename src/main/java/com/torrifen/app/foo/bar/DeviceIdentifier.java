/*
 * Builds a repeatable device UUID from two 64-bit string hashes: the Android ID hash fills the
 * most significant bits and the hardware serial hash the least significant. The empty-string
 * concatenation turns a null Android ID into the text "null" before hashing.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class DeviceIdentifier {
    public static UUID generateDeviceUuid(Context context) {
        String hardware = Build.SERIAL;
        String androidId = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return new UUID(hashString(androidId), hashString(hardware));
    }

    public static long hashString(String input) {
        // Empty input returns this seed unchanged; each character multiplies the running value by
        // 31 and adds the char code, wrapping silently on long overflow.
        long h = 1125899906842597L;
        int len = input.length();

        for(int i = 0; i < len; ++i) {
            h = 31L * h + (long)input.charAt(i);
        }

        return h;
    }
}
