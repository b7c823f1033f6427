/*
 * Immutable four-field record pairing a class name with its SingletonData value, an isUploaded
 * flag and an int changedAt. It offers Scala product access over the fields in declaration order
 * and field-by-field value equality, with a hash built from the same four fields. Unlike the other
 * records here, it implements no JsonModel and has no toJson. Static apply, curried, tupled and
 * unapply forward to SingletonInstance$.MODULE$.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple4;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;
import cluifyshaded.scala.runtime.Statics;

@ScalaSignature(bytes = "")
public class SingletonInstance implements Product, Serializable
{
    private final String className;
    private final SingletonData value;
    private final boolean isUploaded;
    private final int changedAt;

    public boolean canEqual(Object obj)
    {
        return obj instanceof SingletonInstance;
    }


    public SingletonInstance copy(String className, SingletonData value, boolean isUploaded, int changedAt)
    {
        return new SingletonInstance(className, value, isUploaded, changedAt);
    }


    /**
     * copy$default$1 to copy$default$4 return the current fields in parameter order, giving copy
     * its defaults so that changing one field keeps the other three.
     */
    public String copy$default$1()
    {
        return this.className();
    }


    public SingletonData copy$default$2()
    {
        return this.value();
    }


    public boolean copy$default$3()
    {
        return this.isUploaded();
    }


    public int copy$default$4()
    {
        return this.changedAt();
    }


    public boolean equals(Object obj)
    {
        boolean result;
        if (this != obj) {
            check: {
                if (obj instanceof SingletonInstance) {
                    mismatch: {
                        SingletonInstance other = (SingletonInstance)obj;
                        String myClassName = this.className();
                        String otherClassName = other.className();
                        // Each reference field is compared null-aware: null equals only null,
                        // otherwise that type's equals decides. The first mismatch ends with
                        // false.
                        if(myClassName == null) { if(otherClassName != null) break mismatch; }
                        else if(!myClassName.equals(otherClassName)) break mismatch;

                        SingletonData myValue = this.value();
                        SingletonData otherValue = other.value();
                        if(myValue == null) { if(otherValue != null) break mismatch; }
                        else if(!myValue.equals(otherValue)) break mismatch;

                        // Primitives are compared directly. Calling canEqual on the other object
                        // lets a subclass refuse, keeping equality symmetric.
                        if(this.isUploaded() == other.isUploaded() && this.changedAt() == other.changedAt() && other.canEqual(this)) {
                            result = true;
                            break check;
                        }
                    }
                }

                result = false;
            }

            if (!result) {
                return false;
            }
        }

        return true;
    }


    public int hashCode()
    {
        // Mixes the hash of each field in declaration order and finalizes with arity 4. References
        // go through anyHash, and the flag contributes one of two fixed values, 1231 for true and
        // 1237 for false, so equal records always hash equal.
        int hash = -889275714;
        hash = Statics.mix(hash, Statics.anyHash(this.className()));
        hash = Statics.mix(hash, Statics.anyHash(this.value()));
        hash = Statics.mix(hash, this.isUploaded() ? 1231 : 1237);
        hash = Statics.mix(hash, this.changedAt());
        return Statics.finalizeHash(hash, 4);
    }


    public int productArity()
    {
        return 4;
    }


    public Object productElement(int index)
    {
        Object element;
        switch(index) {
            // Indices 0 to 3 map to className, value, isUploaded and changedAt, with primitives
            // boxed. Any other index, for example 4, throws IndexOutOfBoundsException with message
            // "4".
            default:
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
            case 0:
                element = this.className();
                break;
            case 1:
                element = this.value();
                break;
            case 2:
                element = BoxesRunTime.boxToBoolean(this.isUploaded());
                break;
            case 3:
                element = BoxesRunTime.boxToInteger(this.changedAt());
        }


        return element;
    }


    public Iterator<Object> productIterator()
    {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }


    public String productPrefix()
    {
        return "SingletonInstance";
    }


    public String toString()
    {
        return ScalaRunTime$.MODULE$._toString(this);
    }

    public SingletonInstance(String className, SingletonData value, boolean isUploaded, int changedAt)
    {
        this.className = className;
        this.value = value;
        this.isUploaded = isUploaded;
        this.changedAt = changedAt;
        // Only Product's initializer runs, since this class mixes in no JsonModel.
        Product$class.$init$(this);
    }


    public String className()
    {
        return this.className;
    }


    public SingletonData value()
    {
        return this.value;
    }


    public boolean isUploaded()
    {
        return this.isUploaded;
    }


    public int changedAt()
    {
        return this.changedAt;
    }


    public static SingletonInstance apply(String className, SingletonData value, boolean isUploaded, int changedAt)
    {
        return SingletonInstance$.MODULE$.apply(className, value, isUploaded, changedAt);
    }


    /**
     * curried returns nested one-argument functions in field order, the last two taking boxed
     * Boolean and Integer values. tupled accepts the same four values packed as a Tuple4.
     */
    public static Function1<String, Function1<SingletonData, Function1<Object, Function1<Object, SingletonInstance>>>> curried()
    {
        return SingletonInstance$.MODULE$.curried();
    }


    public static Function1<Tuple4<String, SingletonData, Object, Object>, SingletonInstance> tupled()
    {
        return SingletonInstance$.MODULE$.tupled();
    }


    public static Option<Tuple4<String, SingletonData, Object, Object>> unapply(SingletonInstance instance)
    {
        return SingletonInstance$.MODULE$.unapply(instance);
    }

}
