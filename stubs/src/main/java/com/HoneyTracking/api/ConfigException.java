// Stand-in for the HoneyTracking SDK: a tracker configuration that is incomplete.
package com.HoneyTracking.api;

public class ConfigException extends Exception {

    public ConfigException(String message) {
        super(message);
    }
}
