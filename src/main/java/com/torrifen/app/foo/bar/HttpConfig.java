package com.torrifen.app.foo.bar;

/**
 * Process-wide HTTP settings for the SOAP calls, which send "Connection: close".
 */
public class HttpConfig {
    public static void setup() {
        // Stale pooled keep-alive connections make the next POST fail, so none are kept.
        System.setProperty("http.keepAlive", "false");
    }
}
