/*
 * Holds a venue's id, name, category, geolocation and address. Getters for the nested objects
 * return a new empty instance when the field is null, and the name falls back to an empty string.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

public class Venue extends BaseModel {

	private String      id;
	private String      name;
	private AssetCategory category;
	private GeoLocation geoLocation;
	private Address     address;

	private void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return AppUtils.defaultIfEmpty(name, "");
	}

	/**
	 * Unlike the other getters, this returns the raw field, which can be null.
	 */
	public String getId() {
		return id;
	}

	public AssetCategory getCategory() {
		return category != null ? category : new AssetCategory();
	}

	private void setId(String id) {
		this.id = id;
	}

	private Venue setGeoLocation(GeoLocation geoLocation) {
		this.geoLocation = geoLocation;
		return this;
	}

	public GeoLocation getGeoLocation() {
		return geoLocation != null ? geoLocation : new GeoLocation();
	}

	private Venue setAddress(Address address) {
		this.address = address;
		return this;
	}

	public Address getAddress() {
		return address != null ? address : new Address();
	}

}
