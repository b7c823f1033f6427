/*
 * Four status sources, each with a fixed integer code from 0 to 3 returned by getCode.
 */
package com.torrifen.app.foo.bar;

enum StatusSource {
    Location(0),
    Service(1),
    Cell(2),
    Signal(3);

    private final int code;

    StatusSource(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
