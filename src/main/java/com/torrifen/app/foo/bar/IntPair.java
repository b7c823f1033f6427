/*
 * Holds two mutable ints, set together by the constructor.
 */
package com.torrifen.app.foo.bar;

public class IntPair {
	public int first;
	public int second;

	public IntPair(int _first, int _second) {
		first = _first;
		second = _second;
	}
}
