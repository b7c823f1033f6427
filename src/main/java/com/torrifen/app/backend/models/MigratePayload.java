package com.torrifen.app.backend.models;

/**
 * Body of a migrate call: the guest player and its token, moved to the account that logs in.
 */
public class MigratePayload {

    private final String playerId;
    private final String anonymousToken;

    public MigratePayload(String playerId, String anonymousToken) {
        this.playerId = playerId;
        this.anonymousToken = anonymousToken;
    }
}
