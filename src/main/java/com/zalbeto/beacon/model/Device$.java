/*
 * Singleton companion for Device that acts as a seven-argument function building Device instances.
 * It supplies None as the default for the optional wifiMac argument and splits a Device back into
 * a seven-element tuple for pattern matching. The static initializer creates the one instance,
 * whose constructor publishes itself in MODULE$, and Device's static methods forward here.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple7;
import cluifyshaded.scala.runtime.AbstractFunction7;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class Device$ extends AbstractFunction7 implements Serializable {
    public static Device$ MODULE$;

    static {
        // The constructor assigns MODULE$ itself, so the result of this expression is not needed
        // and the instance is ready once the class is initialized.
        new Device$();
    }

    private Device$() {
        MODULE$ = this;
    }

    /**
     * Deserialization returns the existing singleton instead of a second copy, so MODULE$ remains
     * the only instance.
     */
    private Object readResolve() {
        return MODULE$;
    }

    @SuppressWarnings("unchecked")
    public Option<String> $lessinit$greater$default$7() {
        return (Option<String>) (Option) None$.MODULE$;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(final Object appId, final Object osType, final Object osVersion, final Object model, final Object sdkVersion, final Object bluetoothEnabled, final Object wifiMac) {
        return this.apply((String) appId, (String) osType, (String) osVersion, (String) model, (String) sdkVersion, BoxesRunTime.unboxToBoolean(bluetoothEnabled), (Option<String>) wifiMac);
    }

    public Device apply(final String appId, final String osType, final String osVersion, final String model, final String sdkVersion, final boolean bluetoothEnabled, final Option<String> wifiMac) {
        return new Device(appId, osType, osVersion, model, sdkVersion, bluetoothEnabled, wifiMac);
    }

    @Override
    public final String toString() {
        return "Device";
    }

    @SuppressWarnings("unchecked")
    public Option<String> apply$default$7() {
        return (Option<String>) (Option) None$.MODULE$;
    }

    @SuppressWarnings("unchecked")
    public Option<Tuple7<String, String, String, String, String, Object, Option<String>>> unapply(final Device device) {
        return (device == null) ? (Option<Tuple7<String, String, String, String, String, Object, Option<String>>>) (Option) None$.MODULE$ : new Some<Tuple7<String, String, String, String, String, Object, Option<String>>>(new Tuple7<String, String, String, String, String, Object, Option<String>>(device.appId(), device.osType(), device.osVersion(), device.model(), device.sdkVersion(), BoxesRunTime.boxToBoolean(device.bluetoothEnabled()), device.wifiMac()));
    }
}
