/*
 * Singleton factory and extractor for RangingExitEventData. MODULE$ holds the one instance,
 * created in the static initializer. apply builds records and unapply takes them apart. As a
 * one-argument Scala function it can be passed wherever a Function1 is expected.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class RangingExitEventData$ extends AbstractFunction1
    implements Serializable
{
    public static RangingExitEventData$ MODULE$;

    static
    {
        new RangingExitEventData$();
    }


    private RangingExitEventData$()
    {
        MODULE$ = this;
    }


    /**
     * Deserialization returns MODULE$, so the singleton stays unique.
     */
    private Object readResolve()
    {
        return MODULE$;
    }


    public RangingExitEventData apply(long exitedAt)
    {
        return new RangingExitEventData(exitedAt);
    }


    /**
     * Generic Function1 entry point. The boxed argument must be a Long, and a null argument
     * unboxes to 0.
     */
    public Object apply(Object value)
    {
        return apply(BoxesRunTime.unboxToLong(value));
    }


    public final String toString()
    {
        return "RangingExitEventData";
    }


    public Option<Object> unapply(RangingExitEventData data)
    {
        return (Option)(data == null? None$.MODULE$: new Some(BoxesRunTime.boxToLong(data.exitedAt())));
    }

}
