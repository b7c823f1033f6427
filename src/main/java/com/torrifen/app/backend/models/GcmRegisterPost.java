package com.torrifen.app.backend.models;

/**
 * Body of the push registration: the device's registration token.
 */
public class GcmRegisterPost {

    private final String token;

    public GcmRegisterPost(String token) {
        this.token = token;
    }
}
