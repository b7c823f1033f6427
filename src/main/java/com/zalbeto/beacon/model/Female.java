/*
 * Forwards to Female$.MODULE$ so the singleton's product members can be called on the Female
 * class. toString and hashCode are instance methods that return the singleton's text and its
 * constant hash.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.reflect.ScalaSignature;

@ScalaSignature(bytes = "")
public final class Female {
    public static boolean canEqual(Object other) {
        return Female$.MODULE$.canEqual(other);
    }

    public String toString() {
        return Female$.MODULE$.toString();
    }

    public static Iterator<Object> productIterator() {
        return Female$.MODULE$.productIterator();
    }

    public static Object productElement(int index) {
        return Female$.MODULE$.productElement(index);
    }

    public static int productArity() {
        return Female$.MODULE$.productArity();
    }

    public static String productPrefix() {
        return Female$.MODULE$.productPrefix();
    }

    public int hashCode() {
        return Female$.MODULE$.hashCode();
    }
}
