/*
 * Companion singleton for PositionEventData, a five-argument function that builds instances from
 * the doubles lat, lon and alt, a long startedAt and an optional id. It also splits an instance
 * back into a tuple. The untyped apply unboxes three doubles and a long and casts the fifth
 * argument to Option. A non-Option fifth argument therefore fails with ClassCastException.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple5;
import cluifyshaded.scala.runtime.AbstractFunction5;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class PositionEventData$ extends AbstractFunction5 implements Serializable {


    private PositionEventData$() {
        MODULE$ = this;
    }

    public final String toString() {
        return "PositionEventData";
    }

    public PositionEventData apply(double lat, double lon, double alt, long startedAt, Option<Object> id) {
        return new PositionEventData(lat, lon, alt, startedAt, id);
    }

    public Object apply(Object lat, Object lon, Object alt, Object startedAt, Object id) {
        return apply(BoxesRunTime.unboxToDouble(lat), BoxesRunTime.unboxToDouble(lon), BoxesRunTime.unboxToDouble(alt),
                BoxesRunTime.unboxToLong(startedAt), (Option) id);
    }

    /**
     * A null argument yields None. Otherwise the four numbers are boxed as Double and Long, and id
     * goes into the tuple as held, which may itself be None.
     */
    public Option<Tuple5<Object, Object, Object, Object, Option<Object>>> unapply(PositionEventData data) {
        return data != null ? new Some<Tuple5<Object,Object,Object,Object,Option<Object>>>(new Tuple5<Object, Object, Object, Object, Option<Object>>(BoxesRunTime.boxToDouble(data.lat()), BoxesRunTime.boxToDouble(data.lon()), BoxesRunTime.boxToDouble(data.alt()), BoxesRunTime.boxToLong(data.startedAt()), data.id())) : (Option<Tuple5<Object, Object, Object, Object, Option<Object>>>) (Option) None$.MODULE$;
    }

    /**
     * Returns None for the fifth parameter, id, as apply$default$5 below also does; the double
     * cast only adapts None$ to Option<Object>.
     */
    public Option<Object> $lessinit$greater$default$5() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    public Option<Object> apply$default$5() {
        return (Option<Object>) (Option) None$.MODULE$;
    }

    /**
     * Deserialization hands back the existing MODULE$ instead of a copy.
     */
    private Object readResolve() {
        return MODULE$;
    }

    public static PositionEventData$ MODULE$;

    static
    {
        MODULE$ = new PositionEventData$();
    }
}
