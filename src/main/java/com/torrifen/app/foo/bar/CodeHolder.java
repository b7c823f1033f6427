/*
 * Immutable wrapper around a single code string, exposed by its getter.
 */
package com.torrifen.app.foo.bar;

public class CodeHolder {
	private final String code;

	public CodeHolder(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
