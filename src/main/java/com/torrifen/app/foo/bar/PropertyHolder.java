/*
 * Immutable wrapper around one PropertyItem, exposed through getProperty for callers that pass
 * properties around.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.helpermodels.PropertyItem;

public class PropertyHolder {
	private final PropertyItem property;

	public PropertyHolder(PropertyItem property) {
		this.property = property;
	}

	public PropertyItem getProperty() {
		return property;
	}
}
