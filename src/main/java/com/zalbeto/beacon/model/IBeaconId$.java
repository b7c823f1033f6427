/*
 * Companion singleton for IBeaconId, which builds instances from a uuid string and two ints and
 * splits an instance back into a tuple. Because it extends AbstractFunction3, it can be passed
 * wherever a three-argument Scala function is expected. Its untyped apply casts uuid and unboxes
 * major and minor before calling the typed apply.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple3;
import cluifyshaded.scala.runtime.AbstractFunction3;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class IBeaconId$ extends AbstractFunction3 implements Serializable {

    private IBeaconId$() {
        MODULE$ = this;
    }

    public final String toString() {
        return "IBeaconId";
    }

    public IBeaconId apply(String uuid, int major, int minor) {
        return new IBeaconId(uuid, major, minor);
    }

    public Object apply(Object uuid, Object major, Object minor) {
        return apply((String) uuid, BoxesRunTime.unboxToInt(major), BoxesRunTime.unboxToInt(minor));
    }

    /**
     * A null argument yields None; otherwise Some wraps a Tuple3 of the uuid with major and minor
     * boxed as Integer.
     */
    public Option<Tuple3<String, Object, Object>> unapply(IBeaconId id) {
        return id != null ? new Some<Tuple3<String,Object,Object>>(new Tuple3<String, Object, Object>(id.uuid(), BoxesRunTime.boxToInteger(id.major()), BoxesRunTime.boxToInteger(id.minor()))) : (Option<Tuple3<String, Object, Object>>) (Option) None$.MODULE$;
    }

    /**
     * Deserialization returns the existing MODULE$, so a serialized companion never yields a
     * second instance.
     */
    private Object readResolve() {
        return MODULE$;
    }

    public static IBeaconId$ MODULE$;

    static
    {
        MODULE$ = new IBeaconId$();
    }
}
