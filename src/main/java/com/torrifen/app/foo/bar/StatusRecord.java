/*
 * Maps a timestamp and two status objects by index 0 to 2 for a field-indexed serializer. The
 * timestamp travels as its millisecond count in decimal text. The status objects pass through
 * unchanged, and their descriptors take their type from the objects currently held.
 */
package com.torrifen.app.foo.bar;

import com.quabebex.client.webservice.LocationStatus;
import com.quabebex.client.webservice.NetworkStatus;

import java.util.Date;
import java.util.Hashtable;

public class StatusRecord implements FieldMapped {
	public Date timestamp;
	public LocationStatus locationStatus;
	public NetworkStatus networkStatus;

	@Override
	public Object getValue(int propertyIndex) {
		Object value = null;
		switch (propertyIndex) {
		case 0:
			// A Date at epoch millisecond 1500 gives the string "1500"; a null timestamp throws
			// NullPointerException.
			value = Long.toString(timestamp.getTime());
			break;
		case 1:
			value = locationStatus;
			break;
		case 2:
			value = networkStatus;
			break;
		}

		return value;
	}

	@Override
	public int getFieldCount() {
		return 3;
	}

	@Override
	public void setValue(int propertyIndex, Object value) {
		switch (propertyIndex) {
		case 0:
			timestamp = new Date(Long.parseLong((String) value));
			break;
		case 1:
			locationStatus = (LocationStatus) value;
			break;
		case 2:
			networkStatus = (NetworkStatus) value;
			break;
		}
	}

	@Override
	public void describeField(int propertyIndex, Hashtable namespaceMap,
			FieldDescriptor info) {
		info.namespace = "https://control.quabebex.net/service1/data";

		switch (propertyIndex) {
		case 0:
			info.name = "Date";
			info.type = FieldDescriptor.STRING_TYPE;
			break;
		case 1:
			info.name = "LocationStatus";
			// This reads the runtime class, so describing index 1 while locationStatus is null
			// throws NullPointerException; index 2 behaves the same with networkStatus.
			info.type = locationStatus.getClass();
			break;
		case 2:
			info.name = "NetworkStatus";
			info.type = networkStatus.getClass();
			break;
		}
	}
}
