/*
 * Describes one upgrade with id, name, icon, two colours, a bonus and a price factor. String
 * getters fall back to an empty string, and both colour getters fall back to black.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

public class UpgradeItem extends BaseModel {


	private String id;
	private String name;
	private String colour;
	private String icon;
	private long bonus;
	private float priceFactor;
	private String normal;
	private String textColour;


	public String getName() {
		return AppUtils.defaultIfEmpty(name, "");
	}

	public long getBonus() {
		return bonus;
	}

	public String getIcon() {
		return AppUtils.defaultIfEmpty(icon, "");
	}

	public float getPriceFactor() {
		return priceFactor;
	}

	public String getId() {
		return AppUtils.defaultIfEmpty(id, "");
	}

	public String getColour() {
		// Returns a hex colour string; a null or empty field yields the fixed black value instead,
		// so callers always receive something they can parse.
		String colour = this.colour;
		if (AppUtils.isEmpty(colour) || colour == null){
			return "#000000";
		} else {
			return colour;
		}
	}

	public String getNormal() {
		return AppUtils.defaultIfEmpty(normal, "");
	}

	public String getTextColour() {
		String colour = this.textColour;
		if (AppUtils.isEmpty(colour) || colour == null){
			return "#000000";
		} else {
			return colour;
		}
	}

	public void setName(String name) {
		this.name = name;
	}
}
