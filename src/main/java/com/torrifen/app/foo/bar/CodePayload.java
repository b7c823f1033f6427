/*
 * Pairs an int code with an optional payload object; both are fixed at construction.
 */
package com.torrifen.app.foo.bar;

public class CodePayload {

    private final int code;
    private final Object payload;

    /**
     * The single-argument form leaves the payload null, so getPayload callers must handle null.
     */
    public CodePayload(int code) {
        this.code = code;
        this.payload = null;
    }
    public CodePayload(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }

    public int getCode() {
        return code;
    }

    public Object getPayload() {
        return payload;
    }
}
