package com.torrifen.app.foo.bar;

import android.util.Base64;

/**
 * Base64 of bytes on one line, as the server takes a purchase receipt.
 */
public class Base64Encoder {
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
