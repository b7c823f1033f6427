package com.torrifen.app.backend.models;

import com.torrifen.app.backend.models.helpermodels.Details;

/**
 * Answer of the guest registration: the new player and the token that signs its calls.
 */
public class RegisterGuestModel {

    private Details details;
    private String anonymousToken;

    public Details getDetails() {
        return details != null ? details : new Details();
    }

    public String getAnonymousToken() {
        return anonymousToken;
    }
}
