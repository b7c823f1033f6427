/*
 * Wrapper around one text string, stored in a package-visible field and read through getText.
 */
package com.torrifen.app.foo.bar;

public class TextHolder {
	String text;

	public TextHolder(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
