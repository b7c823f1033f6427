package com.torrifen.app.foo.bar;

/**
 * One extra request header for HttpTransport.
 */
public class HttpHeader {
    public final String name;
    public final String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
