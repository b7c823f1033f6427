/*
 * Singleton companion for GoogleAdInfo, published in MODULE$ by its private constructor. As a
 * two-argument function, it builds instances with apply. unapply splits them, giving None for null
 * and otherwise Some of the id and the boxed flag. readResolve keeps a single instance across
 * serialization.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.runtime.AbstractFunction2;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class GoogleAdInfo$ extends AbstractFunction2 implements Serializable {
    public static GoogleAdInfo$ MODULE$ = null;

    static {
        new GoogleAdInfo$();
    }

    public final String toString() {
        return "GoogleAdInfo";
    }

    public GoogleAdInfo apply(String adId, boolean limitTracking) {
        return new GoogleAdInfo(adId, limitTracking);
    }

    @Override
    public Object apply(Object adId, Object limitTracking) {
        // Casts the id and unboxes the flag; arguments of other types fail before construction.
        return apply((String) adId, BoxesRunTime.unboxToBoolean(limitTracking));
    }

    public Option<Tuple2<String, Object>> unapply(GoogleAdInfo info) {
        return info == null ? (Option<Tuple2<String, Object>>) (Option) None$.MODULE$ : new Some<>(new Tuple2<>(info.adId(), BoxesRunTime.boxToBoolean(info.limitTracking())));
    }

    private Object readResolve() {
        return MODULE$;
    }

    private GoogleAdInfo$() {
        MODULE$ = this;
    }
}
