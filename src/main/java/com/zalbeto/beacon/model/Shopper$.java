/*
 * Singleton factory and extractor for Shopper, reached through MODULE$. apply wraps a GoogleAdInfo
 * in a new Shopper, and unapply hands it back, or None for a null Shopper.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.runtime.AbstractFunction1;

public final class Shopper$ extends AbstractFunction1<GoogleAdInfo, Shopper>
    implements Serializable
{
    public static Shopper$ MODULE$;

    static
    {
        new Shopper$();
    }


    private Shopper$()
    {
        MODULE$ = this;
    }


    /**
     * Deserialization resolves to MODULE$, keeping a single instance.
     */
    private Object readResolve()
    {
        return MODULE$;
    }


    public Shopper apply(GoogleAdInfo googleAdInfo)
    {
        return new Shopper(googleAdInfo);
    }


    public final String toString()
    {
        return "Shopper";
    }


    public Option<GoogleAdInfo> unapply(Shopper shopper)
    {
        return (Option)(shopper == null? None$.MODULE$: new Some(shopper.googleAdInfo()));
    }

}
