/*
 * A checked exception that carries only a text message.
 */
package com.quabebex.client.metrics;

public class MeasurementException extends Exception {

	public MeasurementException(String string) {
		super(string);
	}

}
