/*
 * Singleton case object for the Male value of Gender, exposed as a Product with no fields. Every
 * lookup goes through MODULE$, and readResolve makes deserialization return that same instance.
 * Reference comparison, which is the equals inherited from Object, therefore works.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;

public final class Male$ implements Product, Serializable, Gender {

    private Male$() {
        MODULE$ = this;
        Product$class.$init$(this);
    }

    private Object readResolve() {
        return MODULE$;
    }

    public boolean canEqual(Object other) {
        return other instanceof Male$;
    }

    public String productPrefix() {
        return "Male";
    }

    public int productArity() {
        return 0;
    }

    /**
     * With arity 0 every index is out of range, so each call throws with the index as its message.
     */
    public Object productElement(int index) {
        throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
    }

    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    /**
     * The hash is a constant, which fits equality by identity because only one instance exists.
     */
    public int hashCode() {
        return 2390573;
    }

    public String toString() {
        return "Male";
    }

    public static Male$ MODULE$;
    static
    {
        MODULE$ = new Male$();
    }
}
