/*
 * Empty class with no members; an instance carries meaning only through its type.
 */
package com.torrifen.app.foo.bar;

public class EmptyModelS {
}
