/*
 * Immutable wrapper around a single name string, exposed by its getter.
 */
package com.torrifen.app.foo.bar;

public class NameHolder {
	private final String name;

	public NameHolder(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
