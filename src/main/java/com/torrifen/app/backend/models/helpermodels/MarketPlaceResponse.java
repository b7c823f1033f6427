package com.torrifen.app.backend.models.helpermodels;

/**
 * Answer of listing shares on the marketplace: when the auction ends, in ms from now.
 */
public class MarketPlaceResponse {

    private long endsInMs;

    public long getEndsInMs() {
        return endsInMs;
    }
}
