/*
 * Stores one announcement in plain fields with getters and setters, and adds no logic to
 * ActivityBaseModel. Nothing is checked or defaulted, so a field left unset reads as null or 0.
 */
package com.torrifen.app.backend.models;

import com.torrifen.app.foo.bar.ActivityBaseModel;

/**
 * A message from the game to the player, kept in the local store (AnnouncementRealmProxy).
 */
public class Announcement extends ActivityBaseModel {

    private long id;
    private String playerId;
    private String message;
    /**
     * Whatever value the setter is given is stored as it is, with no conversion.
     */
    private long created;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }
}
