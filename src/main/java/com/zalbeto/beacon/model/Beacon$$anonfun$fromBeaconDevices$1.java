/*
 * Step function for the left fold in fromBeaconDevices: each scanned device is turned into
 * identifiers and, when recognized, prepended as a new Beacon to the accumulated list.
 * Unrecognized devices leave the list unchanged and are logged. The scanStopTs captured at
 * construction becomes the groupTs of every Beacon this step creates.
 */
package com.zalbeto.beacon.model;

import android.util.Log;

import cluifyshaded.scala.MatchError;
import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.StringContext;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.runtime.AbstractFunction2;

import com.kontakt.sdk.android.common.profile.RemoteBluetoothDevice;

public final class Beacon$$anonfun$fromBeaconDevices$1
        extends AbstractFunction2<List<Beacon>, RemoteBluetoothDevice, List<Beacon>> implements Serializable {
    public static final long serialVersionUID = 0L;
    private final long scanStopTs;

    public Beacon$$anonfun$fromBeaconDevices$1(long scanStopTs) {
        super();
        this.scanStopTs = scanStopTs;
    }

    @Override
    public final List<Beacon> apply(List<Beacon> list, RemoteBluetoothDevice remoteBluetoothDevice) {
        Option<BeaconIdentifiers> identifiers = Beacon$.MODULE$.com$zalbeto$beacon$model$Beacon$$getIdentifiers(remoteBluetoothDevice);
        if (identifiers instanceof Some) {
            BeaconIdentifiers beaconIdentifiers = (BeaconIdentifiers) ((Some) identifiers).x();
            // Prepending reverses scan order in the list. Integer division by 1000 drops the last
            // three digits of the device timestamp, e.g. 1234567 becomes 1234. databaseID starts
            // empty.
            list = list.$colon$colon(new Beacon(beaconIdentifiers, remoteBluetoothDevice.getDistance(),
                    remoteBluetoothDevice.getTimestamp() / 1000L, scanStopTs, Beacon$.MODULE$.apply$default$5()));
        } else {
            // getIdentifiers returns only Some or None, so the MatchError branch guards against
            // any other Option value.
            if (!None$.MODULE$.equals(identifiers)) {
                throw new MatchError(identifiers);
            }
            Log.d(Beacon$.MODULE$.Tag(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Unrecognized device: ", ""})).s(Predef$.MODULE$.genericWrapArray(new Object[]{remoteBluetoothDevice})));
        }
        return list;
    }
}
