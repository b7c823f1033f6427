/*
 * Holds one portfolio holding: venue id, country, share count, two receipts, a valuation and a map
 * of upgrades keyed by id. When an object field is null, its getter returns a new empty instance.
 * String getters go through AppUtils.defaultIfEmpty with an empty-string default. Callers can
 * therefore chain reads without null checks, but changes made to a returned fallback object are
 * not stored.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PortfolioAsset extends BaseModel {

	public String getVenueId() {
		return AppUtils.defaultIfEmpty(venueId, "");
	}

	private String        venueId;
	private Receipt        coinsReceipt;
	private Valuation      valuation;
	private Receipt        receipt;
	private String        id;
	private long          shares;
	private String        country;
	/**
	 * Values are the UpgradeItem instances passed to addUpgrade; a repeated key replaces the
	 * earlier entry.
	 */
	private Map<String, Object> upgrades = new HashMap<>();

	public Receipt getCoinsReceipt() {
		if (coinsReceipt != null) {
			return coinsReceipt;
		} else {
			return new Receipt();
		}
	}

	public String getCountry() {
		return AppUtils.defaultIfEmpty(country, "");
	}

	public String getId() {
		return AppUtils.defaultIfEmpty(id, "");
	}

	public long getShares() {
		return shares;
	}

	public Valuation getValuation() {
		if (valuation != null) {
			return valuation;
		} else {
			return new Valuation();
		}
	}

	public Receipt getReceipt() {
		if (receipt != null) {
			return receipt;
		} else {
			return new Receipt();
		}
	}

	/**
	 * Returns the HashMap's live key view, in no fixed order; removing an id through it also drops
	 * that upgrade from the map.
	 */
	public Set<String> getUpgradeIds() {
		return upgrades.keySet();
	}

	public void addUpgrade(String key, UpgradeItem upgradeItem) {
		upgrades.put(key, upgradeItem);
	}
}
