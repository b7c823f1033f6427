package com.torrifen.app.foo.bar;

/**
 * Received and transmitted bytes per second over a sampling window.
 */
public class TrafficRates {
    public final double rxRate;
    public final double txRate;

    public TrafficRates(double rxRate, double txRate) {
        this.rxRate = rxRate;
        this.txRate = txRate;
    }
}
