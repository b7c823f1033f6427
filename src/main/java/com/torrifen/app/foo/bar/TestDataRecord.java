/*
 * Maps a test's seven fields by index 0 to 6 for a field-indexed serializer, and describeField
 * gives each index its name. Numbers, the UUID and the datagram list travel as strings, converted
 * in getValue and setValue. The two status objects pass through unchanged and are described by
 * their runtime classes. The datagram list goes through the private parseDatagrams and
 * formatDatagrams pair, which turns an array of int pairs into comma-separated first:second text
 * and back.
 */
package com.torrifen.app.foo.bar;

import com.quabebex.client.webservice.LocationStatus;
import com.quabebex.client.webservice.NetworkStatus;

import java.util.Hashtable;
import java.util.UUID;
import java.util.Vector;

public class TestDataRecord implements FieldMapped {
	public long deviceId;
	public UUID testId;

	public IntPair[] datagrams;
	public int initialDelay;
	public String ownerKey;

	public LocationStatus locationStatus;
	public NetworkStatus networkStatus;

	// return the property identified by the provided index
	@Override
	public Object getValue(int propertyIndex) {
		Object value = null;

	    switch (propertyIndex) {
	      case 0:
	        // A null datagrams array throws NullPointerException inside formatDatagrams; an empty
	        // array gives an empty string.
	        value = formatDatagrams(datagrams);
	        break;
	      case 1:
		    value = Long.toString(deviceId);
		    break;
	      case 2:
		    value = Integer.toString(initialDelay);
		    break;
	      case 3:
		    value = locationStatus;
		    break;
	      case 4:
		    value = networkStatus;
		    break;
	      case 5:
		    value = ownerKey;
		    break;
	      case 6:
		    // Throws NullPointerException if testId is unset.
		    value = testId.toString();
		    break;
	    }

	    return value;
	}

	// return the number of serializable fields
	@Override
	public int getFieldCount() {
		return 7;
	}

	// set a specific property value
	@Override
	public void setValue(int propertyIndex, Object value) {
		switch (propertyIndex) {
	      case 0:
	        // For example, "3:10,4:20" becomes two pairs, (3,10) and (4,20).
	        datagrams =  parseDatagrams((String)value);
	        break;
	      case 1:
		    deviceId = Long.parseLong((String)value);
		    break;
	      case 2:
		    initialDelay = Integer.parseInt((String)value);
		    break;
	      case 3:
		    locationStatus = (LocationStatus)value;
		    break;
	      case 4:
		    networkStatus = (NetworkStatus)value;
		    break;
	      case 5:
		    ownerKey = (String)value;
		    break;
	      case 6:
		    testId = UUID.fromString((String)value);
		    break;
	    }
	}

	// describe the field identified by the provided index
	@Override
	public void describeField(int propertyIndex, Hashtable namespaceMap, FieldDescriptor info) {
		info.namespace = "https://control.quabebex.net/service1/data";

		switch (propertyIndex) {
		  case 0:
		    info.name = "Datagrams";
		    info.type = FieldDescriptor.STRING_TYPE;
		    break;
		  case 1:
		    info.name = "DeviceId";
		    info.type = FieldDescriptor.STRING_TYPE;
		    break;
		  case 2:
		    info.name = "InitialDelay";
		    info.type = FieldDescriptor.STRING_TYPE;
		    break;
		  case 3:
		    info.name = "LocationStatus";
		    // This uses the object's runtime class, so describing index 3 or 4 while that status
		    // is null throws NullPointerException.
		    info.type = locationStatus.getClass();
		    break;
		  case 4:
		    info.name = "NetworkStatus";
		    info.type = networkStatus.getClass();
		    break;
		  case 5:
		    info.name = "OwnerKey";
		    info.type = FieldDescriptor.STRING_TYPE;
		    break;
		  case 6:
		    info.name = "TestId";
		    info.type = FieldDescriptor.STRING_TYPE;
		    break;
		}
	}

	// datagrams are serialized as "first:second" pairs separated by commas
	private static IntPair[] parseDatagrams(String datagramsStr) {
		Vector datagrams = new Vector();
		// An empty part, such as the one an empty string gives, is skipped. An entry without a
		// colon throws ArrayIndexOutOfBoundsException. Parts after the second colon are ignored.
		String[] parts = datagramsStr.split(",");
		for (int i = 0; i < parts.length; i++) {
			if (parts[i].length() == 0) {
				continue;
			}
			String[] dataPart = parts[i].split(":");
			// A trailing colon, as in "3:", also throws ArrayIndexOutOfBoundsException because
			// split drops the trailing empty part; spaces, as in "3: 10", make Integer.parseInt
			// throw NumberFormatException.
			datagrams.add(new IntPair(Integer.parseInt(dataPart[0]), Integer.parseInt(dataPart[1])));
		}

		IntPair[] datagramsArray = new IntPair[datagrams.size()];
		// This copies into the presized array, so its length equals the number of parsed pairs.
		datagrams.toArray(datagramsArray);

		return datagramsArray;
	}

	/**
	 * Writes each pair as first:second with commas only between pairs, the form parseDatagrams
	 * reads back. For example, pairs (3,10) and (4,20) give "3:10,4:20".
	 */
	private static String formatDatagrams(IntPair[] datagrams) {

		StringBuilder datagramsString = new StringBuilder();
		for (int i = 0; i < datagrams.length; i++) {
			boolean isLastDatagram =  i == datagrams.length - 1;

			IntPair datagram = datagrams[i];
			datagramsString.append(datagram.first);
			datagramsString.append(':');
			datagramsString.append(datagram.second);
			if (!isLastDatagram) {
				datagramsString.append(',');
			}
		}

		return datagramsString.toString();
	}
}
