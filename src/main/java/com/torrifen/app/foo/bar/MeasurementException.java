/*
 * Checked exception whose failure makes the runner report a deadzone.
 */
package com.torrifen.app.foo.bar;

public class MeasurementException extends Exception {
    public MeasurementException(String message) {
        super(message);
    }
}
