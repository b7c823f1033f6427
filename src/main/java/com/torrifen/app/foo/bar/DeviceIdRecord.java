/*
 * Exposes one long device id as a single string field at index 0. getValue and setValue convert it
 * with Long.toString and Long.parseLong, and describeField names it and types it as a string.
 */
package com.torrifen.app.foo.bar;

import java.util.Hashtable;

public class DeviceIdRecord implements FieldMapped {
	public long deviceId;

	@Override
	public Object getValue(int propertyIndex) {
		Object value = null;
		switch (propertyIndex) {
		case 0:
			value = Long.toString(deviceId);
			break;
		}

		return value;
	}

	@Override
	public int getFieldCount() {
		return 1;
	}

	@Override
	public void setValue(int propertyIndex, Object value) {
		switch (propertyIndex) {
		case 0:
			deviceId = Long.parseLong((String) value);
			break;
		}
	}

	@Override
	public void describeField(int propertyIndex, Hashtable namespaceMap,
			FieldDescriptor info) {
		// Every index, known or not, gets the same namespace.
		info.namespace = "https://control.quabebex.net/service1/data";

		switch (propertyIndex) {
		case 0:
			info.name = "DeviceId";
			info.type = FieldDescriptor.STRING_TYPE;
			break;
		}
	}
}
