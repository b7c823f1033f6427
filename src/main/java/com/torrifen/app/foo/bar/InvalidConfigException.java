/*
 * Unchecked IllegalArgumentException subtype that carries only a message.
 */
package com.torrifen.app.foo.bar;

public class InvalidConfigException extends IllegalArgumentException {

    public InvalidConfigException(String s) {
        super(s);
    }
}
