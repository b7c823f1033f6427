/*
 * Immutable value holding one beacon's identifiers, distance, timestamp, group timestamp and
 * optional database id. It has Scala case-class behavior: structural equals and hashCode over all
 * five fields, Product access by index, copy with per-field defaults, and toString through the
 * Scala runtime. Static methods forward to the Beacon$ singleton, so Java callers can use apply,
 * unapply, Tag and fromBeaconDevices without touching MODULE$.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple5;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;
import cluifyshaded.scala.runtime.Statics;

import com.kontakt.sdk.android.common.profile.RemoteBluetoothDevice;

@ScalaSignature(bytes = "")
public class Beacon implements Product, Serializable {
    private final BeaconIdentifiers id;
    private final double distance;
    private final long timestamp;
    /**
     * Shared by all Beacons built from one call of fromBeaconDevices, which sets it to the
     * scanStopTs argument.
     */
    private final long groupTs;
    /**
     * Empty for every Beacon from fromBeaconDevices, because the fold step passes apply$default$5
     * and merging copies the head's value.
     */
    private final Option<Object> databaseID;

    public Beacon(BeaconIdentifiers identifiers, double distance, long timestamp, long groupTs, Option<Object> databaseID) {
        this.id = identifiers;
        this.distance = distance;
        this.timestamp = timestamp;
        this.groupTs = groupTs;
        this.databaseID = databaseID;
        Product$class.$init$(this);
    }

    /**
     * Accepts any Beacon, including subclasses; equals calls it on the other object so that a
     * subclass can refuse equality.
     */
    public boolean canEqual(Object obj) {
        return obj instanceof Beacon;
    }

    public Beacon copy(BeaconIdentifiers identifiers, double distance, long timestamp, long groupTs, Option<Object> databaseID) {
        return new Beacon(identifiers, distance, timestamp, groupTs, databaseID);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Beacon)) {
            return false;
        }
        Beacon other = (Beacon) obj;
        BeaconIdentifiers identifiers = id();
        BeaconIdentifiers otherIdentifiers = other.id();
        // Null-safe comparison of identifiers, so two null ids count as equal.
        if (!(identifiers == null ? otherIdentifiers == null : identifiers.equals(otherIdentifiers))) {
            return false;
        }
        // Distances are compared with !=, so NaN never equals NaN while 0.0 equals -0.0.
        if (distance() != other.distance() || timestamp() != other.timestamp() || groupTs() != other.groupTs()) {
            return false;
        }
        Option<Object> dbId = databaseID();
        Option<Object> otherDbId = other.databaseID();
        // canEqual is asked of the other object last, so equality stays symmetric with subclasses
        // that override it.
        return (dbId == null ? otherDbId == null : dbId.equals(otherDbId)) && other.canEqual(this);
    }

    @Override
    public int hashCode() {
        // Mixes each field's hash in constructor order into a fixed seed, then finalizes with the
        // arity 5; the order and arity must stay in step with the fields and with equals.
        return Statics.finalizeHash(Statics.mix(Statics.mix(Statics.mix(Statics.mix(Statics.mix(-889275714,
                Statics.anyHash(id())), Statics.doubleHash(distance())), Statics.longHash(timestamp())),
                Statics.longHash(groupTs())), Statics.anyHash(databaseID())), 5);
    }

    @Override // cluifyshaded.scala.Product
    public int productArity() {
        // Must match the five cases in productElement.
        return 5;
    }

    @Override // cluifyshaded.scala.Product
    public Object productElement(int i) {
        Object object;
        // Indices follow constructor order and primitive fields are boxed; any index outside 0 to
        // 4 throws IndexOutOfBoundsException with the index as its message.
        switch (i) {
            case 0:
                object = id();
                break;
            case 1:
                object = BoxesRunTime.boxToDouble(distance());
                break;
            case 2:
                object = BoxesRunTime.boxToLong(timestamp());
                break;
            case 3:
                object = BoxesRunTime.boxToLong(groupTs());
                break;
            case 4:
                object = databaseID();
                break;
            default:
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(i).toString());
        }
        return object;
    }

    @Override // cluifyshaded.scala.Product
    public Iterator<Object> productIterator() {
        // Walks productElement from index 0 up to productArity minus one.
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    public String productPrefix() {
        // toString uses this as its prefix, e.g. Beacon(ids,2.5,1234,1240,None).
        return "Beacon";
    }

    public String toString() {
        return ScalaRunTime$.MODULE$._toString(this);
    }

    /**
     * The copy$default$N methods return the current field values, so leaving an argument at its
     * default in copy keeps that field; reduceRepeatingBeacons relies on defaults 4 and 5.
     */
    public BeaconIdentifiers copy$default$1() {
        return id();
    }

    public BeaconIdentifiers id() {
        return this.id;
    }

    public double copy$default$2() {
        return distance();
    }

    public double distance() {
        return this.distance;
    }

    public long copy$default$3() {
        return timestamp();
    }

    public long timestamp() {
        return this.timestamp;
    }

    public long copy$default$4() {
        return groupTs();
    }

    public long groupTs() {
        return this.groupTs;
    }

    public Option<Object> copy$default$5() {
        return databaseID();
    }

    public Option<Object> databaseID() {
        return this.databaseID;
    }

    /**
     * The static forwarders below delegate to Beacon$.MODULE$; the first call triggers Beacon$'s
     * static initializer, which creates the instance.
     */
    public static Option<Object> $lessinit$greater$default$5() {
        return Beacon$.MODULE$.$lessinit$greater$default$5();
    }

    public static String Tag() {
        return Beacon$.MODULE$.Tag();
    }

    public static Beacon apply(BeaconIdentifiers identifiers, double distance, long timestamp, long groupTs, Option<Object> databaseID) {
        return Beacon$.MODULE$.apply(identifiers, distance, timestamp, groupTs, databaseID);
    }

    public static Option<Object> apply$default$5() {
        return Beacon$.MODULE$.apply$default$5();
    }

    /**
     * Converts a scan's device list into one merged Beacon per vendor key, with groupTs set to
     * scanStopTs.
     */
    public static List<Beacon> fromBeaconDevices(List<RemoteBluetoothDevice> list, long scanStopTs) {
        return Beacon$.MODULE$.fromBeaconDevices(list, scanStopTs);
    }

    public static Option<Tuple5<BeaconIdentifiers, Object, Object, Object, Option<Object>>> unapply(Beacon beacon) {
        return Beacon$.MODULE$.unapply(beacon);
    }
}
