/*
 * Contract with one availability query and one reset operation.
 */
package com.torrifen.app.foo.bar;

public interface Availability {

    boolean isAvailable();

    void reset();
}
