/*
 * Singleton companion holding Beacon's factory, extractor, log tag and the scan pipeline.
 * fromBeaconDevices folds raw devices into Beacons via getIdentifiers, groups them by vendor key,
 * and merges each group with reduceRepeatingBeacons, using the anonymous function classes for each
 * step. MODULE$ is assigned in the private constructor, which the static initializer runs once,
 * and readResolve returns it so deserialization keeps a single instance.
 */
package com.zalbeto.beacon.model;

import android.util.Log;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.StringContext;
import cluifyshaded.scala.Tuple5;
import cluifyshaded.scala.collection.TraversableLike;
import cluifyshaded.scala.collection.TraversableOnce;
import cluifyshaded.scala.collection.immutable.Iterable$;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.collection.immutable.List$;
import cluifyshaded.scala.math.Numeric;
import cluifyshaded.scala.math.Ordering;
import cluifyshaded.scala.runtime.BoxesRunTime;

import com.kontakt.sdk.android.common.profile.IBeaconDevice;
import com.kontakt.sdk.android.common.profile.IEddystoneDevice;
import com.kontakt.sdk.android.common.profile.RemoteBluetoothDevice;

public final class Beacon$ implements Serializable {
    /**
     * Assigned by the constructor during class initialization; the static forwarders in Beacon
     * reach the single instance through it.
     */
    public static Beacon$ MODULE$;
    private final String Tag;

    static {
        // Constructing the instance assigns MODULE$ as a side effect, so the result need not be
        // stored.
        new Beacon$();
    }

    public Beacon apply(BeaconIdentifiers beaconIdentifiers, double distance, long timestamp, long groupTs, Option<Object> option) {
        return new Beacon(beaconIdentifiers, distance, timestamp, groupTs, option);
    }

    /**
     * Extractor: returns None for null, otherwise Some of the five fields in constructor order,
     * with primitives boxed.
     */
    public Option<Tuple5<BeaconIdentifiers, Object, Object, Object, Option<Object>>> unapply(Beacon beacon) {
        return beacon == null
                ? (Option<Tuple5<BeaconIdentifiers, Object, Object, Object, Option<Object>>>) (Option) None$.MODULE$
                : new Some<>(new Tuple5<>(beacon.id(), BoxesRunTime.boxToDouble(beacon.distance()),
                BoxesRunTime.boxToLong(beacon.timestamp()), BoxesRunTime.boxToLong(beacon.groupTs()),
                beacon.databaseID()));
    }

    /**
     * Default for the constructor's fifth argument, databaseID: an empty Option, the same value as
     * apply$default$5.
     */
    public Option<Object> $lessinit$greater$default$5() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> apply$default$5() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    /**
     * Deserialization yields the existing singleton rather than a second instance.
     */
    private Object readResolve() {
        return MODULE$;
    }

    private Beacon$() {
        MODULE$ = this;
        this.Tag = "Beacon";
    }

    public String Tag() {
        return this.Tag;
    }

    /**
     * Each vendor key yields exactly one Beacon, e.g. three sightings of one device and one of
     * another give two Beacons. Output order follows the grouped map's iteration, not the scan
     * order. An empty input gives an empty list.
     */
    public List<Beacon> fromBeaconDevices(List<RemoteBluetoothDevice> list, long scanStopTs) {
        return ((TraversableOnce) ((TraversableLike) ((List) list.foldLeft(List$.MODULE$.empty(),
                new Beacon$$anonfun$fromBeaconDevices$1(scanStopTs)))
                .groupBy(new Beacon$$anonfun$fromBeaconDevices$2()))
                .map(new Beacon$$anonfun$fromBeaconDevices$3(), Iterable$.MODULE$.canBuildFrom())).toList();
    }

    // Merges sightings of the same device: mean distance, earliest timestamp, first known identifiers.
    public Beacon com$zalbeto$beacon$model$Beacon$$reduceRepeatingBeacons(List<Beacon> list) {
        // Mean distance, e.g. 2.0, 3.0 and 4.0 sum to 9.0, and dividing by size 3 gives 3.0.
        // Groups from groupBy are never empty, so size, minBy and head below always have an
        // element.
        double distance = BoxesRunTime.unboxToDouble(((TraversableOnce) ((TraversableLike) list).map(new Beacon$$anonfun$1(),
                List$.MODULE$.canBuildFrom())).sum(Numeric.DoubleIsFractional$.MODULE$)) / list.size();
        long timestamp = ((Beacon) list.minBy(new Beacon$$anonfun$2(), Ordering.Long$.MODULE$)).timestamp();
        // First Eddystone identifier in list order, or None when no sighting has one; the iBeacon
        // lookup below works the same way.
        Option eddystone = ((TraversableLike) ((TraversableLike) list.filter(new Beacon$$anonfun$3()))
                .flatMap(new Beacon$$anonfun$4(), List$.MODULE$.canBuildFrom())).headOption();
        Option ibeacon = ((TraversableLike) ((TraversableLike) list.filter(new Beacon$$anonfun$5()))
                .flatMap(new Beacon$$anonfun$6(), List$.MODULE$.canBuildFrom())).headOption();
        // Vendor comes from the head alone; all sightings in a group share vendor name and id,
        // since that pair is the groupBy key.
        VendorId vendorId = list.head().id().vendor();
        Beacon beacon = list.head();
        // copy keeps the head's groupTs and databaseID and replaces identifiers, distance and
        // timestamp with the merged values.
        return beacon.copy(new BeaconIdentifiers(eddystone, ibeacon, vendorId), distance, timestamp,
                beacon.copy$default$4(), beacon.copy$default$5());
    }

    /**
     * Eddystone is tested before iBeacon, so a device implementing both interfaces gets only the
     * Eddystone identifier. Each recognized device gets a vendor id built from getUniqueId and the
     * fixed name string.
     */
    public Option<BeaconIdentifiers> com$zalbeto$beacon$model$Beacon$$getIdentifiers(RemoteBluetoothDevice remoteBluetoothDevice) {
        Option option;
        VendorId vendorId = new VendorId(remoteBluetoothDevice.getUniqueId(), "kontakt");
        if (remoteBluetoothDevice instanceof IEddystoneDevice) {
            IEddystoneDevice iEddystoneDevice = (IEddystoneDevice) remoteBluetoothDevice;
            option = new Some<>(new BeaconIdentifiers(new Some<>(new EddystoneId(iEddystoneDevice.getNamespace(), iEddystoneDevice.getInstanceId())), (Option) None$.MODULE$, vendorId));
        } else if (remoteBluetoothDevice instanceof IBeaconDevice) {
            IBeaconDevice iBeaconDevice = (IBeaconDevice) remoteBluetoothDevice;
            // The proximity UUID is stored in its string form, alongside major and minor.
            option = new Some<>(new BeaconIdentifiers((Option) None$.MODULE$, new Some<>(new IBeaconId(iBeaconDevice.getProximityUUID().toString(), iBeaconDevice.getMajor(), iBeaconDevice.getMinor())), vendorId));
        } else {
            // Devices of neither type are logged at debug level and yield None, which the fold
            // step skips.
            Log.d(Tag(), new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Unrecognized device: ", ""})).s(Predef$.MODULE$.genericWrapArray(new Object[]{remoteBluetoothDevice})));
            option = None$.MODULE$;
        }
        return option;
    }
}
