/*
 * Singleton factory and extractor for Pagination values. The static initializer builds the only
 * instance and stores it in MODULE$. apply builds a Pagination from a limit and an offset, and
 * unapply splits one back into those two numbers.
 */
package com.zalbeto.beacon.repository;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.Tuple2$mcII$sp;
import cluifyshaded.scala.runtime.AbstractFunction2;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class Pagination$ extends AbstractFunction2 implements Serializable {
    public static Pagination$ MODULE$ = null;

    static {
        new Pagination$();
    }

    private Pagination$() {
        MODULE$ = this;
    }

    public final String toString() {
        return "Pagination";
    }

    public Pagination apply(int limit, int offset) {
        return new Pagination(limit, offset);
    }

    /**
     * Generic form used when this object is called as a two-argument function with boxed values;
     * both arguments are unboxed to int and then passed to the typed apply.
     */
    public Object apply(Object limit, Object offset) {
        return apply(BoxesRunTime.unboxToInt(limit), BoxesRunTime.unboxToInt(offset));
    }

    /**
     * A null argument gives None; otherwise the result is Some of a (limit, offset) pair stored in
     * an int-specialized tuple.
     */
    public Option<Tuple2<Object, Object>> unapply(Pagination pagination) {
        return pagination == null ? (Option<Tuple2<Object, Object>>)(Option)None$.MODULE$ : new Some<Tuple2<Object, Object>>((Tuple2<Object, Object>)new Tuple2$mcII$sp(pagination.limit(), pagination.offset()));
    }

    /**
     * Serialization hook: deserializing returns the existing MODULE$ instead of a second copy, so
     * identity checks against the singleton still hold.
     */
    private Object readResolve() {
        return MODULE$;
    }
}
