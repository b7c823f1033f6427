/*
 * Holds one pending asset transfer: timestamp, asset, venue, seller and buyer ids, amount and
 * share. There are no setters and the fields are package-private, so values come from same-package
 * code or reflection.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

public class AssetTimeWait {
    long timestamp;
    String assetId;
    String fsVenueId;
    String sellerId;
    String buyerId;
    long amount;
    long share;

    public String getFsVenueId() {
        // The placeholder is written back into the field, so after the first call the field is no
        // longer empty and later reads skip the check. The other id getters here do the same.
        if (AppUtils.isEmpty(fsVenueId)) {
            fsVenueId = " - ";
        }
        return fsVenueId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getAssetId() {
        if (AppUtils.isEmpty(assetId)) {
            assetId = " - ";
        }
        return assetId;
    }

    public String getBuyerId() {
        if (AppUtils.isEmpty(buyerId)) {
            buyerId = " - ";
        }
        return buyerId;
    }

    public long getAmount() {
        return amount;
    }

    public String getSellerId() {
        if (AppUtils.isEmpty(sellerId)) {
            sellerId = " - ";
        }
        return sellerId;
    }

    public long getShare() {
        return share;
    }
}
