/*
 * Singleton Gender value with no fields. The static block creates the only instance in MODULE$,
 * and readResolve returns it after deserialization. Its Product view has arity zero, so
 * productElement rejects every index. Both productPrefix and toString give "Female".
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;

public final class Female$ implements Gender, Product, Serializable {
    public static Female$ MODULE$ = null;

    static {
        new Female$();
    }

    public String productPrefix() {
        return "Female";
    }

    public int productArity() {
        return 0;
    }

    public Object productElement(int index) {
        // With no elements, every index, including 0, is out of range.
        throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
    }

    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    public boolean canEqual(Object other) {
        return other instanceof Female$;
    }

    /**
     * Fixed constant, identical for every call and every run.
     */
    public int hashCode() {
        return 2100660076;
    }

    public String toString() {
        return "Female";
    }

    private Object readResolve() {
        return MODULE$;
    }

    private Female$() {
        MODULE$ = this;
        Product$class.$init$(this);
    }
}
