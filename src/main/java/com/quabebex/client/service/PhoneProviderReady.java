/*
 * Four constants, each tied to a fixed integer code from 0 to 3.
 */
package com.quabebex.client.service;

public enum PhoneProviderReady {

	Location(0), Service(1), Cell(2), Signal(3);
	
	private final int value;

	PhoneProviderReady(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
