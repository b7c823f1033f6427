/*
 * Acts as the single shared companion for AdsInfo: it builds instances from two options, takes
 * them apart again, and serves as the two-argument function value that the static forwarders in
 * AdsInfo call into.
 */
package com.zalbeto.beacon.ads;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.runtime.AbstractFunction2;

public final class AdsInfo$ extends AbstractFunction2<Option<String>, Option<Object>, AdsInfo> implements Serializable {
    public static AdsInfo$ MODULE$ = null;

    static {
        new AdsInfo$();
    }

    private AdsInfo$() {
        MODULE$ = this;
    }

    public final String toString() {
        return "AdsInfo";
    }

    @Override
    public AdsInfo apply(Option<String> option, Option<Object> option2) {
        return new AdsInfo(option, option2);
    }

    /**
     * A null argument gives None; otherwise Some of both fields in declaration order.
     */
    public Option<Tuple2<Option<String>, Option<Object>>> unapply(AdsInfo adsInfo) {
        return adsInfo == null ? (Option<Tuple2<Option<String>, Option<Object>>>) (Option) None$.MODULE$
                : new Some<>(new Tuple2<>(adsInfo.googleAdID(), adsInfo.limitTracking()));
    }

    /**
     * Returning the shared instance makes deserialization yield MODULE$ rather than a second copy.
     */
    private Object readResolve() {
        return MODULE$;
    }
}
