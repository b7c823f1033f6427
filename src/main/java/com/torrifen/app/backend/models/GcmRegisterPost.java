package com.torrifen.app.backend.models;

/**
 * Body of POST /v3/gcm/register: the device's push token.
 */
public class GcmRegisterPost {

    private final String token;

    public GcmRegisterPost(String token) {
        this.token = token;
    }
}
