/*
 * Immutable value that pairs a page size (limit) with a starting position (offset). Equality,
 * hashing and printing are based on exactly those two ints. The static methods forward to the
 * Pagination$ singleton. The Product members let generic runtime helpers read the fields by index
 * for toString and iteration. The constructor does no range check, so zero or negative values are
 * stored as given.
 */
package com.zalbeto.beacon.repository;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;
import cluifyshaded.scala.runtime.Statics;

@ScalaSignature(bytes = "")
public class Pagination implements Product, Serializable {
    private final int limit;
    private final int offset;

    public static Pagination apply(int limit, int offset) {
        return Pagination$.MODULE$.apply(limit, offset);
    }

    /**
     * Returns a function that takes the limit, then returns a function that takes the offset and
     * builds the Pagination.
     */
    public static Function1<Object, Function1<Object, Pagination>> curried() {
        return Pagination$.MODULE$.curried();
    }

    /**
     * Returns a function that builds a Pagination from a single (limit, offset) pair.
     */
    public static Function1<Tuple2<Object, Object>, Pagination> tupled() {
        return Pagination$.MODULE$.tupled();
    }

    public static Option<Tuple2<Object, Object>> unapply(Pagination pagination) {
        return Pagination$.MODULE$.unapply(pagination);
    }

    public int limit() {
        return this.limit;
    }

    public int offset() {
        return this.offset;
    }

    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    /**
     * Used for named-argument copies: any field the caller does not supply is filled from
     * copy$default$1 or copy$default$2. For example, copying with only offset 40 from (10, 0)
     * gives (10, 40).
     */
    public Pagination copy(int limit, int offset) {
        return new Pagination(limit, offset);
    }

    public int copy$default$1() {
        return limit();
    }

    public int copy$default$2() {
        return offset();
    }

    public String productPrefix() {
        return "Pagination";
    }

    public int productArity() {
        return 2;
    }

    /**
     * Index 0 is limit and index 1 is offset, each boxed as an Integer. Any other index throws,
     * with the index as the message; for example, index 2 fails with "2".
     */
    public Object productElement(int index) {
        switch (index) {
            case 0:
                return BoxesRunTime.boxToInteger(copy$default$1());
            case 1:
                return BoxesRunTime.boxToInteger(copy$default$2());
            default:
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
        }
    }

    public boolean canEqual(Object other) {
        return other instanceof Pagination;
    }

    /**
     * Mixes limit and then offset into a fixed seed and finalizes with the arity 2. Equal pairs
     * therefore hash equally, and the order of mixing means (10, 0) and (0, 10) are combined
     * differently.
     */
    public int hashCode() {
        return Statics.finalizeHash(Statics.mix(Statics.mix(-889275714, limit()), offset()), 2);
    }

    public String toString() {
        return ScalaRunTime$.MODULE$._toString(this);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pagination)) {
            return false;
        }
        Pagination pagination = (Pagination) other;
        // Both ints must match, and the other object's canEqual is asked last, so a subclass that
        // narrows canEqual can refuse equality in both directions.
        return limit() == pagination.limit() && offset() == pagination.offset() && pagination.canEqual(this);
    }

    public Pagination(int limit, int offset) {
        this.limit = limit;
        this.offset = offset;
        // Runs the Product trait's setup after both fields have been assigned.
        Product$class.$init$(this);
    }
}
