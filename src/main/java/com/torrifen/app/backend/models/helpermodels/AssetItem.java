package com.torrifen.app.backend.models.helpermodels;

/**
 * A venue that can be bought, and how much of it is owned.
 */
public class AssetItem extends BaseModel {

    private Venue venue;
    private Ownage owned;

    /**
     * The asset of an owned property: its venue, and the player's shares.
     */
    public static AssetItem from(PropertyItem property) {
        AssetItem item = new AssetItem();
        item.venue = property.getVenue();
        item.owned = new Ownage();
        item.owned.self = property.getAsset().getShares();
        return item;
    }

    public Venue getVenue() {
        return venue != null ? venue : new Venue();
    }

    public Ownage getOwned() {
        return owned != null ? owned : new Ownage();
    }
}
