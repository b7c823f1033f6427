/*
 * Lists the upgrades offered for one venue, each with an id and a price. Getters replace empty ids
 * with " - " and a null list with an empty one, and write both back into the fields.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AssetsUpgrade {

    private String fsVenueId;
    private List<Upgrade> available;

    public String getFsVenueId() {
        if (AppUtils.isEmpty(fsVenueId)) {
            fsVenueId = " - ";
        }
        return fsVenueId;
    }

    public List<Upgrade> getAvailable() {
        // The new list is kept in the field, so items added to the returned list stay in this
        // model.
        if (available == null) {
            available = new ArrayList<>();
        }
        return available;
    }

    /**
     * This is a non-static inner class, so creating an Upgrade needs an enclosing AssetsUpgrade
     * instance.
     */
    public class Upgrade {
        private String upgradeId;
        private long price;

        public String getUpgradeId() {
            if (AppUtils.isEmpty(upgradeId)) {
                upgradeId = " - ";
            }
            return upgradeId;
        }

        public long getPrice() {
            return price;
        }

    }
}
