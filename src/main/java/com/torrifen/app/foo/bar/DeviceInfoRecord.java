/*
 * Maps four device fields by index 0 to 3 for a field-indexed serializer. getValue and setValue
 * convert between the fields and string values, and describeField names each index and marks each
 * one as a string type. The UUID travels as its text form, so a write of a malformed UUID string
 * throws from UUID.fromString.
 */
package com.torrifen.app.foo.bar;

import java.util.Hashtable;
import java.util.UUID;

public class DeviceInfoRecord implements FieldMapped {
	public UUID deviceId;
	public String deviceManufacturer;
	public String deviceModelNo;
	public String deviceName;

	// return the property identified by the provided index
	@Override
	public Object getValue(int propertyIndex) {
		Object value = null;

	    // An index outside 0 to 3 leaves value null.
	    switch (propertyIndex) {
	      case 0:
	        // Throws NullPointerException if deviceId has not been set.
	        value = deviceId.toString();
	        break;
	      case 1:
		    value = deviceManufacturer;
		    break;
	      case 2:
		    value = deviceModelNo;
		    break;
	      case 3:
		    value = deviceName;
		    break;
	    }

	    return value;
	}

	// return the number of serializable fields
	@Override
	public int getFieldCount() {
		return 4;
	}

	// set a specific property value
	@Override
	public void setValue(int propertyIndex, Object value) {
		// An index outside 0 to 3 is ignored, and a value that is not a String throws
		// ClassCastException.
		switch (propertyIndex) {
	      case 0:
	        deviceId = UUID.fromString((String)value);
	        break;
	      case 1:
		    deviceManufacturer = (String)value;
		    break;
	      case 2:
		    deviceModelNo = (String)value;
		    break;
	      case 3:
		    deviceName = (String)value;
		    break;
	    }
	}

	// describe the field identified by the provided index
	@Override
	public void describeField(int propertyIndex, Hashtable namespaceMap, FieldDescriptor info) {
		info.namespace = "https://control.quabebex.net/service1/data";

		switch (propertyIndex) {
		  case 0:
		    info.name = "DeviceId";
		    info.type = FieldDescriptor.STRING_TYPE;
		    break;
		  case 1:
		    info.name = "DeviceManufacturer";
		    info.type = FieldDescriptor.STRING_TYPE;
		    break;
		  case 2:
		    info.name = "DeviceModelNo";
		    info.type = FieldDescriptor.STRING_TYPE;
		    break;
		  case 3:
		    info.name = "DeviceName";
		    info.type = FieldDescriptor.STRING_TYPE;
		    break;
		}
	}
}
