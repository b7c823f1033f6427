/*
 * Describes a buyer's offer for a number of shares in an asset, with buyer identity, amount,
 * timestamp and the property concerned. String getters substitute a default when the field is
 * empty. The property item is the only field with a setter.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

public class PropertyOfferItem extends BaseModel {


	private PropertyItem propertyItem;
	private long   timestamp;
	private String assetId;
	private String buyerId;
	private String buyerName;
	private String buyerPhoto;
	private long   amount;
	private String sellerId;
	private long   share;
	private boolean isFromFriend;
	private String venueId;

	public PropertyItem getPropertyItem() {
		return propertyItem != null ? propertyItem : new PropertyItem();
	}

	/**
	 * Uses AppUtils.orDash rather than the empty-string default used by the other string getters
	 * in this class.
	 */
	public String getBuyerPhoto() {
		return AppUtils.orDash(buyerPhoto);
	}

	public String getVenueId() {
		return AppUtils.defaultIfEmpty(venueId, "");
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getAssetId() {
		return AppUtils.defaultIfEmpty(assetId, "");
	}

	public String getBuyerId() {
		return AppUtils.defaultIfEmpty(buyerId, "");
	}

	public String getBuyerName() {
		return AppUtils.defaultIfEmpty(buyerName, "");
	}

	public long getAmount() {
		return amount;
	}

	public String getSellerId() {
		return AppUtils.defaultIfEmpty(sellerId, "");
	}

	public long getShare() {
		return share;
	}

	public void setPropertyItem(PropertyItem propertyItem) {
		this.propertyItem = propertyItem;
	}

	public boolean isFromFriend() {
		return isFromFriend;
	}
}
