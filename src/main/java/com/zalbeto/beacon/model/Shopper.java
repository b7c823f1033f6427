/*
 * Immutable wrapper around one GoogleAdInfo value, with Scala product access, value equality and
 * JSON output under a single googleAdInfo key. Equality compares the wrapped values with their own
 * equals and treats two nulls as equal. hashCode derives from the same element through the Scala
 * runtime, so the two stay consistent. The static methods forward to Shopper$.MODULE$.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;

import com.torrifen.app.foo.bar.JsonModel;
import com.torrifen.app.foo.bar.JsonModelOps;

import org.json.JSONArray;
import org.json.JSONObject;

@ScalaSignature(bytes = "")
public class Shopper implements Product, Serializable, JsonModel
{
    private final GoogleAdInfo googleAdInfo;

    public boolean canEqual(Object obj)
    {
        return obj instanceof Shopper;
    }


    public Shopper copy(GoogleAdInfo googleAdInfo)
    {
        return new Shopper(googleAdInfo);
    }


    /**
     * Default for copy's parameter is the same GoogleAdInfo reference this Shopper holds.
     */
    public GoogleAdInfo copy$default$1()
    {
        return this.googleAdInfo();
    }


    public boolean equals(Object obj)
    {
        boolean result;
        if (this != obj) {
            check: {
                if (obj instanceof Shopper) {
                    mismatch: {
                        Shopper other = (Shopper)obj;
                        GoogleAdInfo mine = this.googleAdInfo();
                        GoogleAdInfo theirs = other.googleAdInfo();
                        // Null-aware comparison: null matches only null, otherwise
                        // GoogleAdInfo.equals decides. A mismatch jumps out with result false.
                        if(mine == null) { if(theirs != null) break mismatch; }
                        else if(!mine.equals(theirs)) break mismatch;

                        // canEqual is asked on the other object, so a subclass that narrows
                        // canEqual can refuse and equality stays symmetric.
                        if(other.canEqual(this)) {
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
        // The hash comes from the product elements through the Scala runtime. Two Shoppers that
        // are equal therefore hash alike, as long as GoogleAdInfo's hashCode agrees with its
        // equals.
        return ScalaRunTime$.MODULE$._hashCode(this);
    }


    public int productArity()
    {
        return 1;
    }


    public Object productElement(int index)
    {
        switch(index){
            // Index 0 is the wrapped GoogleAdInfo. Any other index throws
            // IndexOutOfBoundsException with the index as its message.
            default:
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
            case 0:
                return this.googleAdInfo();
        }
    }


    public Iterator<Object> productIterator()
    {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }


    public String productPrefix()
    {
        return "Shopper";
    }


    public JSONArray toJsonArray(Seq<JsonModel> seq)
    {
        return JsonModelOps.toJsonArray(this, seq);
    }


    public String toString()
    {
        return ScalaRunTime$.MODULE$._toString(this);
    }

    public Shopper(GoogleAdInfo googleAdInfo)
    {
        this.googleAdInfo = googleAdInfo;
        JsonModelOps.$init$(this);
        Product$class.$init$(this);
    }


    public GoogleAdInfo googleAdInfo()
    {
        return this.googleAdInfo;
    }


    public JSONObject toJson()
    {
        try {
            JSONObject json = new JSONObject();
            // The nested value is written as its own JSON object. A null googleAdInfo makes this
            // call throw NullPointerException, which rethrow$ passes on.
            json.put("googleAdInfo", this.googleAdInfo().toJson());
            return json;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }


    public static <A> Function1<GoogleAdInfo, A> andThen(Function1<Shopper, A> function)
    {
        return Shopper$.MODULE$.andThen(function);
    }


    public static Shopper apply(GoogleAdInfo googleAdInfo)
    {
        // The static apply routes to the companion's apply.
        return Shopper$.MODULE$.apply(googleAdInfo);
    }


    public static <A> Function1<A, Shopper> compose(Function1<A, GoogleAdInfo> function)
    {
        return Shopper$.MODULE$.compose(function);
    }


    public static Option<GoogleAdInfo> unapply(Shopper shopper)
    {
        return Shopper$.MODULE$.unapply(shopper);
    }


    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
