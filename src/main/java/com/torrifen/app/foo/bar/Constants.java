/*
 * Final class with an empty body; it declares no constants or methods.
 */
package com.torrifen.app.foo.bar;

public final class Constants {
}
