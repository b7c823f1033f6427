/*
 * Holds a venue id and two long amounts, earned and value. The venue id is read through
 * AppUtils.orDash, and the amounts are returned unchanged.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

public class AcceptRejectItem extends BaseModel {

    private String fsVenueId;
    private long earned;
    private long value;

    public String getFsVenueId() {
        return AppUtils.orDash(fsVenueId);
    }

    public long getEarned() {
        return earned;
    }

    public long getValue() {

        return value;
    }
}
