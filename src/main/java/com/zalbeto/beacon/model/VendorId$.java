/*
 * Singleton factory and extractor for VendorId, exposed through MODULE$. apply builds a VendorId
 * from an id and a name, and unapply returns both as a Tuple2 in that order, or None when given
 * null. As a two-argument Scala function it can be curried or tupled.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.runtime.AbstractFunction2;

public final class VendorId$ extends AbstractFunction2<String, String, VendorId>
    implements Serializable
{
    public static VendorId$ MODULE$;

    static
    {
        new VendorId$();
    }


    private VendorId$()
    {
        MODULE$ = this;
    }


    /**
     * Deserialized instances resolve to MODULE$.
     */
    private Object readResolve()
    {
        return MODULE$;
    }


    public VendorId apply(String id, String name)
    {
        return new VendorId(id, name);
    }


    public final String toString()
    {
        return "VendorId";
    }


    public Option<Tuple2<String, String>> unapply(VendorId vendorId)
    {
        return (Option)(vendorId == null? None$.MODULE$: new Some(new Tuple2(vendorId.id(), vendorId.name())));
    }

}
