package com.torrifen.app.backend.models.helpermodels;

/**
 * Who owns an asset, in tenths of a percent: the player, and all others.
 */
public class Ownage extends BaseModel {

    long self;
    private long others;

    public long getSelf() {
        return self;
    }

    public long getOthers() {
        return others;
    }
}
