package com.torrifen.app.backend.models.helpermodels;

/**
 * Answer of selling shares to the bank: the money earned.
 */
public class MarketPlaceSoldResponse {

    private long earned;

    public long getEarned() {
        return earned;
    }
}
