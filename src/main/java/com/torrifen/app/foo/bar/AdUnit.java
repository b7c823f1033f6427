/*
 * Abstract ad unit whose availability is true unless a subclass overrides it.
 */
package com.torrifen.app.foo.bar;

abstract public class AdUnit {

    public boolean isAvailable() {
        return true;
    }

}
