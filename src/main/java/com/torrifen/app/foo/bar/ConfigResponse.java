/*
 * Maps the control server's test configuration to and from SOAP fields by index. getValue and
 * setValue convert each MeasurementConfig field to and from text, and describeField gives every
 * field the same namespace and the string type. An index means the same field in NAMES and in both
 * switches, so adding a field means updating all three together.
 */
package com.torrifen.app.foo.bar;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Hashtable;
import java.util.UUID;

/**
 * The GetTestConfigResult: the test parameters the control server hands out, read into config.
 * Indexes follow the alphabetical order of the element names. A nil DownloadHost leaves the
 * download test off.
 */
public class ConfigResponse implements FieldMapped {
	/**
	 * The position here is the property index. For example, index 6 is ServerAddress and maps to
	 * config.serverAddress.
	 */
	private static final String[] NAMES = {
		"BurstDelay", "CellOnly", "DownloadHost", "PacketInterval", "PacketSize",
		"PacketsPerBurst", "ServerAddress", "ServerPort", "SweepStep", "TestId"
	};

	public final MeasurementConfig config = new MeasurementConfig();

	@Override
	public Object getValue(int propertyIndex) {
		switch (propertyIndex) {
		// Every value is returned as text. An index outside 0–9 falls through and returns null.
		case 0: return Integer.toString(config.burstDelayMs);
		case 1: return Boolean.toString(config.cellOnly);
		// A null downloadHost is returned as null instead of throwing, which leaves the download
		// test off.
		case 2: return config.downloadHost == null ? null : config.downloadHost.getHostAddress();
		case 3: return Integer.toString(config.packetIntervalMs);
		case 4: return Integer.toString(config.packetSize);
		case 5: return Integer.toString(config.packetsPerBurst);
		case 6: return config.serverAddress.getHostAddress();
		case 7: return Integer.toString(config.serverPort);
		case 8: return Integer.toString(config.sweepStep);
		case 9: return config.testUuid.toString();
		}
		return null;
	}

	@Override
	public int getFieldCount() {
		return NAMES.length;
	}

	/**
	 * Values are text; bad numbers, ids or addresses throw.
	 */
	@Override
	public void setValue(int propertyIndex, Object value) {
		// Each value must be a String or null. Any other type throws ClassCastException.
		String text = (String) value;
		switch (propertyIndex) {
		// Integer.parseInt throws NumberFormatException for null or non-numeric text, so a bad
		// number stops the read.
		case 0: config.burstDelayMs = Integer.parseInt(text); break;
		// Boolean.parseBoolean never throws. Any text other than "true", in any letter case, and
		// null both give false.
		case 1: config.cellOnly = Boolean.parseBoolean(text); break;
		// Null text is allowed only here, and it clears the download host.
		case 2: config.downloadHost = text == null ? null : address(text); break;
		case 3: config.packetIntervalMs = Integer.parseInt(text); break;
		case 4: config.packetSize = Integer.parseInt(text); break;
		case 5: config.packetsPerBurst = Integer.parseInt(text); break;
		case 6: config.serverAddress = address(text); break;
		case 7: config.serverPort = Integer.parseInt(text); break;
		case 8: config.sweepStep = Integer.parseInt(text); break;
		case 9: config.testUuid = UUID.fromString(text); break;
		}
	}

	@Override
	public void describeField(int propertyIndex, Hashtable namespaceMap, FieldDescriptor info) {
		// Every field is declared with this one namespace and as a string, whatever its Java type.
		info.namespace = "https://control.quabebex.net/service1/data";
		info.name = NAMES[propertyIndex];
		info.type = FieldDescriptor.STRING_TYPE;
	}

	/**
	 * InetAddress.getByName resolves a host name over DNS and can block. An unknown host is
	 * rethrown as an unchecked IllegalArgumentException.
	 */
	private static InetAddress address(String text) {
		try {
			return InetAddress.getByName(text);
		} catch (UnknownHostException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
