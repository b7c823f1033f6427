/*
 * Describes an upgrade offered for a venue (venue id, venue name, category and price), with string
 * getters that fall back to an empty-string default.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

public class UpgradeDetailsItem extends BaseModel {


	private String fsVenueId;
	private String category;
	private String venueName;
	private long   price;

	public String getFsVenueId() {
		return AppUtils.defaultIfEmpty(fsVenueId, "");
	}

	public String getCategory() {
		return AppUtils.defaultIfEmpty(category, "");
	}

	public String getVenueName() {
		return AppUtils.defaultIfEmpty(venueName, "");
	}

	public long getPrice() {
		return price;
	}
}
