/*
 * Companion singleton for RangingEventData, a four-argument function that builds instances from a
 * BeaconIdentifiers, a double distance and two longs, startedAt and groupTs. It also unpacks an
 * instance into a tuple. The untyped apply casts the first argument and unboxes the rest. A wrong
 * type fails with ClassCastException, while a null numeric argument unboxes to zero.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple4;
import cluifyshaded.scala.runtime.AbstractFunction4;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class RangingEventData$ extends AbstractFunction4 implements Serializable {

    public RangingEventData apply(BeaconIdentifiers id, double distance, long startedAt, long groupTs) {
        return new RangingEventData(id, distance, startedAt, groupTs);
    }

    public Object apply(Object id, Object distance, Object startedAt, Object groupTs) {
        return apply((BeaconIdentifiers) id, BoxesRunTime.unboxToDouble(distance), BoxesRunTime.unboxToLong(startedAt),
                BoxesRunTime.unboxToLong(groupTs));
    }

    /**
     * A null argument yields None. Otherwise id goes into the tuple as held, distance is boxed as
     * Double, and both timestamps are boxed as Long.
     */
    public Option<Tuple4<BeaconIdentifiers, Object, Object, Object>> unapply(RangingEventData data) {
        return data != null ? new Some<Tuple4<BeaconIdentifiers,Object,Object,Object>>(new Tuple4<BeaconIdentifiers, Object, Object, Object>(data.id(), BoxesRunTime.boxToDouble(data.distance()), BoxesRunTime.boxToLong(data.startedAt()), BoxesRunTime.boxToLong(data.groupTs()))) : (Option<Tuple4<BeaconIdentifiers, Object, Object, Object>>) (Option) None$.MODULE$;
    }

    /**
     * Deserialization returns the existing MODULE$, so the singleton stays single.
     */
    private Object readResolve() {
        return MODULE$;
    }

    /**
     * Sets MODULE$ as soon as the instance exists; the static initializer below then stores that
     * same instance again.
     */
    private RangingEventData$() {
        MODULE$ = this;

    }

    public final String toString() {
        return "RangingEventData";
    }

    public static RangingEventData$ MODULE$;

    static
    {
        MODULE$ = new RangingEventData$();
    }
}
