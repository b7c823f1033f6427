/*
 * Carries a venue id, a share count and a category, with string getters that fall back to an
 * empty-string default.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

public class SimpleVenue extends BaseModel {


	private String fsVenueId;
	private long   shares;
	private String category;

	public String getFsVenueId() {
		return AppUtils.defaultIfEmpty(fsVenueId, "");
	}

	public long getShares() {
		return shares;
	}

	public String getCategory() {
		return AppUtils.defaultIfEmpty(category, "");
	}
}
