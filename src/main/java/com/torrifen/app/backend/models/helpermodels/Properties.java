/*
 * Wraps a player id and that player's list of property items, with getters that never return null.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class Properties extends BaseModel {

	private String            playerId;
	private List<PropertyItem> properties;


	public String getPlayerId() {
		return AppUtils.defaultIfEmpty(playerId, "");
	}

	/**
	 * When the list is null, a new empty list is returned but not stored, so items added to it are
	 * lost.
	 */
	public List<PropertyItem> getProperties() {
		return properties != null ? properties : new ArrayList<>();
	}
}
