/*
 * Read-only auction record with an id, reserve price, share count, creation and end times, seller
 * and venue. Only the two string ids pass through AppUtils.orDash; the numeric fields come back as
 * stored, and are 0 when never set.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

public class Auction extends BaseModel {

    private long id;
    private long reservePrice;
    private long endInMs;
    private long shares;
    private long endDate;
    private long createdDate;
    private String sellerPlayerId;
    private String fsVenueId;

    public String getFsVenueId() {
        return AppUtils.orDash(fsVenueId);
    }

    public long getEndDate() {
        return endDate;
    }

    public String getSellerPlayerId() {
        return AppUtils.orDash(sellerPlayerId);
    }

    public long getId() {
        return id;
    }

    public long getReservePrice() {
        return reservePrice;
    }

    public long getShares() {
        return shares;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public long getEndInMs() {
        return endInMs;
    }
}
