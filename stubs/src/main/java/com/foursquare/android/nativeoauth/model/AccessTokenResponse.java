// Stand-in for Foursquare native OAuth's token-exchange result: an access token, or the exception that stopped it.
package com.foursquare.android.nativeoauth.model;

public class AccessTokenResponse {
    private final String accessToken;
    private final Exception exception;

    public AccessTokenResponse(String accessToken, Exception exception) {
        this.accessToken = accessToken;
        this.exception = exception;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Exception getException() {
        return exception;
    }
}
