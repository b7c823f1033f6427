/*
 * Immutable record of one long timestamp, exitedAt, with Scala product access, value equality and
 * JSON output. The static methods forward to RangingExitEventData$.MODULE$, so both construction
 * paths yield the same kind of object. toJson writes a single exitedAt key, and toJsonArray hands
 * this record to JsonModelOps together with the other models.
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
import cluifyshaded.scala.runtime.Statics;

import com.torrifen.app.foo.bar.JsonModel;
import com.torrifen.app.foo.bar.JsonModelOps;

import org.json.JSONArray;
import org.json.JSONObject;

@ScalaSignature(bytes = "")
public class RangingExitEventData implements Product, Serializable, JsonModel
{
    private final long exitedAt;

    public boolean canEqual(Object obj)
    {
        return obj instanceof RangingExitEventData;
    }


    public RangingExitEventData copy(long exitedAt)
    {
        return new RangingExitEventData(exitedAt);
    }


    /**
     * Default for copy's single parameter is the current exitedAt, so copying with it yields an
     * equal record.
     */
    public long copy$default$1()
    {
        return this.exitedAt();
    }


    public boolean equals(Object obj)
    {
        boolean result;
        // Identity short-cuts to true. Otherwise the argument must be a RangingExitEventData with
        // the same exitedAt and must accept this through canEqual, which keeps equality symmetric
        // when a subclass narrows canEqual.
        if (this != obj) {
            check: {
                if (obj instanceof RangingExitEventData) {
                    RangingExitEventData other = (RangingExitEventData)obj;
                    if (this.exitedAt() == other.exitedAt() && other.canEqual(this)) {
                        result = true;
                        break check;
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
        // Seeds the hash, mixes in the long hash of exitedAt and finalizes with arity 1. Records
        // with equal exitedAt therefore always hash alike, matching equals.
        int hash = -889275714;
        hash = Statics.mix(hash, Statics.longHash(this.exitedAt()));
        return Statics.finalizeHash(hash, 1);
    }


    public int productArity()
    {
        return 1;
    }


    public Object productElement(int index)
    {
        long value;
        switch(index) {
            // Only index 0 exists. Any other index, such as 1, throws IndexOutOfBoundsException
            // whose message is the index, here "1".
            default:
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
            case 0:
                value = this.exitedAt();
        }


        // The long is boxed because productElement returns Object.
        return BoxesRunTime.boxToLong(value);
    }


    public Iterator<Object> productIterator()
    {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }


    public String productPrefix()
    {
        return "RangingExitEventData";
    }


    public JSONArray toJsonArray(Seq<JsonModel> seq)
    {
        return JsonModelOps.toJsonArray(this, seq);
    }


    public String toString()
    {
        return ScalaRunTime$.MODULE$._toString(this);
    }

    public RangingExitEventData(long exitedAt)
    {
        this.exitedAt = exitedAt;
        JsonModelOps.$init$(this);
        Product$class.$init$(this);
    }


    public long exitedAt()
    {
        return this.exitedAt;
    }


    public JSONObject toJson()
    {
        // Any exception raised while building the JSON, checked ones included, goes to rethrow$
        // and escapes unchanged rather than wrapped.
        try {
            JSONObject json = new JSONObject();
            json.put("exitedAt", this.exitedAt());
            return json;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }


    /**
     * andThen and compose wrap the factory function. For example, compose(f) feeds f's output in
     * as exitedAt and then builds a record.
     */
    public static <A> Function1<Object, A> andThen(Function1<RangingExitEventData, A> function)
    {
        return RangingExitEventData$.MODULE$.andThen(function);
    }


    public static RangingExitEventData apply(long exitedAt)
    {
        return RangingExitEventData$.MODULE$.apply(exitedAt);
    }


    public static <A> Function1<A, RangingExitEventData> compose(Function1<A, Object> function)
    {
        return RangingExitEventData$.MODULE$.compose(function);
    }


    public static Option<Object> unapply(RangingExitEventData data)
    {
        return RangingExitEventData$.MODULE$.unapply(data);
    }


    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
