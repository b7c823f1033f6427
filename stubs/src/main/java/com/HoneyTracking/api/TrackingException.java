// Stand-in for the HoneyTracking SDK: a tracker that cannot track.
package com.HoneyTracking.api;

public class TrackingException extends Exception {

    public TrackingException(String message) {
        super(message);
    }
}
