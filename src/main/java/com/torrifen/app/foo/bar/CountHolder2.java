/*
 * Wrapper around a single int count, set once and read back.
 */
package com.torrifen.app.foo.bar;

public class CountHolder2 {
	private int count;

	public int getCount() {
		return count;
	}

	public CountHolder2(int count) {
		this.count = count;
	}
}
