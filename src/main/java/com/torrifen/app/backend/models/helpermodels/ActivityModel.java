/*
 * Carries one activity entry about a player: display name, photo, ids, message text, kind and an
 * observed time. Setters store values as given, while getters apply fallbacks at read time, so the
 * fields keep whatever was set, including null.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.ActivityBaseModel;
import com.torrifen.app.foo.bar.AppUtils;

public class ActivityModel extends ActivityBaseModel {

    private String name;
    private String photo;
    private String id;
    private String playerId;
    private String message;
    private String kind;
    private long observed;

    public String getName() {
        // Falls back to "Player" through AppUtils.defaultIfEmpty, so a missing name shows as
        // "Player" rather than as a dash.
        return AppUtils.defaultIfEmpty(name, "Player");
    }

    public String getPhoto() {
        return AppUtils.orDash(photo);
    }

    public String getId() {
        // Both id getters fall back to the string "-1" rather than a dash, so callers comparing
        // ids see "-1" for a missing one.
        return AppUtils.defaultIfEmpty(id, "-1");
    }

    public String getPlayerId() {
        return AppUtils.defaultIfEmpty(playerId, "-1");
    }

    public String getMessage() {
        // An empty message becomes "-". Otherwise only the first character is upper-cased, e.g.
        // "bought a shop" becomes "Bought a shop"; a one-character message also works, since
        // substring(1) is then empty.
        return AppUtils.isEmpty(message) ? "-" : Character.toUpperCase(message.charAt(0)) + message.substring(1);
    }

    public String getKind() {
        return AppUtils.orDash(kind);
    }

    public long getObserved() {
        return observed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setObserved(long observed) {
        this.observed = observed;
    }
}
