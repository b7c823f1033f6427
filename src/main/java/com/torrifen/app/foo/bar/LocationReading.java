/*
 * Holds a position with its accuracy and address text; the address fields start empty and isValid
 * starts true.
 */
package com.torrifen.app.foo.bar;

public class LocationReading {
	public double latitude;
	public double longitude;
	public float accuracy;

	public String city = "";
	public String region = "";
	public String country = "";
	public String postalCode = "";

	public boolean isValid = true;
}
