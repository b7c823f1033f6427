// Stand-in for Foursquare native OAuth's authorization result: a code, or the exception that stopped it.
package com.foursquare.android.nativeoauth.model;

public class AuthCodeResponse {
    private final String code;
    private final Exception exception;

    public AuthCodeResponse(String code, Exception exception) {
        this.code = code;
        this.exception = exception;
    }

    public String getCode() {
        return code;
    }

    public Exception getException() {
        return exception;
    }
}
