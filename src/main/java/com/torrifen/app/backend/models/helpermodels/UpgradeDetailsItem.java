package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

/**
 * Venue name, category and price for an upgrade. The price reads 0 when never set.
 */
public class UpgradeDetailsItem extends BaseModel {


	private String fsVenueId;
	private String category;
	private String venueName;
	private long   price;

	public String getFsVenueId() {
		return AppUtils.safeString(fsVenueId);
	}

	public String getCategory() {
		return AppUtils.safeString(category);
	}

	public String getVenueName() {
		return AppUtils.safeString(venueName);
	}

	public long getPrice() {
		return price;
	}
}
