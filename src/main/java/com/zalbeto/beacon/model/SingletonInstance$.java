/*
 * Singleton factory and extractor for SingletonInstance, held in MODULE$ and set during static
 * initialization. As a four-argument Scala function, its generic apply unboxes the flag and
 * counter before calling the typed apply. unapply returns all four fields as a Tuple4 with the
 * boolean and int boxed, or None for null.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple4;
import cluifyshaded.scala.runtime.AbstractFunction4;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class SingletonInstance$ extends AbstractFunction4
    implements Serializable
{
    public static SingletonInstance$ MODULE$;

    static
    {
        new SingletonInstance$();
    }


    private SingletonInstance$()
    {
        MODULE$ = this;
    }


    /**
     * Deserialized copies resolve to MODULE$.
     */
    private Object readResolve()
    {
        return MODULE$;
    }


    public SingletonInstance apply(String className, SingletonData value, boolean isUploaded, int changedAt)
    {
        return new SingletonInstance(className, value, isUploaded, changedAt);
    }


    /**
     * Arguments must be a String, a SingletonData, a Boolean and an Integer, in that order. Other
     * types fail with ClassCastException.
     */
    public Object apply(Object className, Object value, Object isUploaded, Object changedAt)
    {
        return apply((String) className, (SingletonData) value, BoxesRunTime.unboxToBoolean(isUploaded), BoxesRunTime.unboxToInt(changedAt));
    }


    public final String toString()
    {
        return "SingletonInstance";
    }


    public Option<Tuple4<String, SingletonData, Object, Object>> unapply(SingletonInstance instance)
    {
        return (Option)(instance == null? None$.MODULE$: new Some(new Tuple4(instance.className(), instance.value(), BoxesRunTime.boxToBoolean(instance.isUploaded()), BoxesRunTime.boxToInteger(instance.changedAt()))));
    }

}
