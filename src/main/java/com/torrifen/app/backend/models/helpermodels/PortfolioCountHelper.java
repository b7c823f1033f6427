package com.torrifen.app.backend.models.helpermodels;

/**
 * Number of properties a player owns.
 */
public class PortfolioCountHelper {

    private long ownedProperties;

    public long getOwnedProperties() {
        return ownedProperties;
    }
}
