/*
 * Holds a mutable start and end long, with no ordering check.
 */
package com.torrifen.app.foo.bar;

public class LongPair {
	public long start;
	public long end;
}
