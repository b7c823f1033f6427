/*
 * Holds a mutable name and value string pair set by the constructor.
 */
package com.torrifen.app.foo.bar;

public class StringPair {
	public String name;
	public String value;

	public StringPair(String _name, String _value) {
		name = _name;
		value = _value;
	}
}
