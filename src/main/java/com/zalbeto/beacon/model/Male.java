/*
 * Static facade over Male$.MODULE$: each method forwards to the singleton, so Male.productPrefix()
 * returns "Male" and Male.productArity() returns 0. hashCode and toString are instance methods,
 * but they still return the singleton's values.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.reflect.ScalaSignature;

@ScalaSignature(bytes = "")
public final class Male {

    public static boolean canEqual(Object obj){
        return Male$.MODULE$.canEqual(obj);
    }

    public int hashCode(){
        return Male$.MODULE$.hashCode();
    }

    public static String productPrefix(){
        return Male$.MODULE$.productPrefix();
    }

    public static int productArity(){
        return Male$.MODULE$.productArity();
    }

    public static Object productElement(int index){
        return Male$.MODULE$.productElement(index);
    }

    public static Iterator<Object> productIterator(){
        return Male$.MODULE$.productIterator();
    }

    public String toString(){
        return Male$.MODULE$.toString();
    }
}
