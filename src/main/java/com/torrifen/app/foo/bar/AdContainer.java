/*
 * Abstract generic base with no members, typed by a MediationAdapter subtype.
 */
package com.torrifen.app.foo.bar;

public abstract class AdContainer<V extends MediationAdapter> {
}
