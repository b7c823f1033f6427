/*
 * Checked exception with a message, constructible only within this package.
 */
package com.torrifen.app.foo.bar;

public class ReportException extends Exception {

    ReportException(String message) {
        super(message);
    }
}
