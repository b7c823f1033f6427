package com.torrifen.app.backend.models.requests;

import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;

/**
 * Body of the accept and reject calls: the keys of the offer answered.
 */
public class AcceptRejectOffer {

    private final String assetId;
    private final String venueId;
    private final String buyerId;
    private final long timestamp;

    public AcceptRejectOffer(PropertyOfferItem offer) {
        assetId = offer.getAssetId();
        venueId = offer.getVenueId();
        buyerId = offer.getBuyerId();
        timestamp = offer.getTimestamp();
    }
}
