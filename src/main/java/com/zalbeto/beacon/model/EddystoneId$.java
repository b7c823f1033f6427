/*
 * Singleton companion for EddystoneId that builds an id from a namespace string and an instance
 * string and extracts both back as a pair, or None for null. The instance is created once at class
 * initialization and stored in MODULE$. readResolve keeps deserialization from making a second
 * copy.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.runtime.AbstractFunction2;

public final class EddystoneId$ extends AbstractFunction2<String, String, EddystoneId> implements Serializable {
    public static EddystoneId$ MODULE$;

    static {
        new EddystoneId$();
    }

    private EddystoneId$() {
        MODULE$ = this;
    }

    private Object readResolve() {
        return MODULE$;
    }

    @Override
    public EddystoneId apply(final String namespace, final String instance) {
        return new EddystoneId(namespace, instance);
    }

    @Override
    public final String toString() {
        return "EddystoneId";
    }

    @SuppressWarnings("unchecked")
    public Option<Tuple2<String, String>> unapply(final EddystoneId id) {
        return (id == null) ? (Option<Tuple2<String, String>>) (Option) None$.MODULE$ : new Some<Tuple2<String, String>>(new Tuple2<String, String>(id.namespace(), id.instance()));
    }
}
