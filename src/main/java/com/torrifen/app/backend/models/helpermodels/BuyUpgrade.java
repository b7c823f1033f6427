/*
 * Result of buying an upgrade: the venue id and the new upgrade id, both read through
 * AppUtils.orDash.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

public class BuyUpgrade extends BaseModel {

    private String fsVenueId;
    private String newUpgrade;

    public String getFsVenueId() {
        return AppUtils.orDash(fsVenueId);
    }

    public String getNewUpgrade() {
        return AppUtils.orDash(newUpgrade);
    }
}
