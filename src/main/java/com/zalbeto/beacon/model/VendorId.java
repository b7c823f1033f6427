/*
 * Immutable pair of a string id and a name that acts as a BeaconId, with Scala product access,
 * value equality and JSON output. toJson writes the id and name keys, and equals compares both
 * strings null-aware. hashCode derives from the same two elements through the Scala runtime, so
 * the two agree. Static apply, curried, tupled and unapply forward to VendorId$.MODULE$.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;

import com.torrifen.app.foo.bar.BeaconId;
import com.torrifen.app.foo.bar.JsonModel;
import com.torrifen.app.foo.bar.JsonModelOps;

import org.json.JSONArray;
import org.json.JSONObject;

@ScalaSignature(bytes = "")
public class VendorId implements Product, Serializable, BeaconId
{
    private final String id;
    private final String name;

    public boolean canEqual(Object obj)
    {
        return obj instanceof VendorId;
    }


    public VendorId copy(String id, String name)
    {
        return new VendorId(id, name);
    }


    /**
     * Defaults for copy's two parameters are the current id and name, so a copy that replaces one
     * keeps the other.
     */
    public String copy$default$1()
    {
        return this.id();
    }


    public String copy$default$2()
    {
        return this.name();
    }


    public boolean equals(Object obj)
    {
        boolean result;
        if (this != obj) {
            check: {
                if (obj instanceof VendorId) {
                    mismatch: {
                        VendorId other = (VendorId)obj;
                        String mine = this.id();
                        String theirs = other.id();
                        // null matches only null, otherwise String.equals decides. For example,
                        // ("7", null) equals ("7", null) but not ("7", "front").
                        if(mine == null) { if(theirs != null) break mismatch; }
                        else if(!mine.equals(theirs)) break mismatch;

                        // The local mine is reused for the name, so from here on it no longer
                        // holds the id.
                        mine = this.name();
                        String otherName = other.name();
                        if(mine == null) { if(otherName != null) break mismatch; }
                        else if(!mine.equals(otherName)) break mismatch;

                        // Asking canEqual on the other object lets a subclass that narrows
                        // canEqual refuse, so equality stays symmetric.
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
        // The hash comes from the productElement values through the Scala runtime, so an equal id
        // and name give equal hashes.
        return ScalaRunTime$.MODULE$._hashCode(this);
    }


    public int productArity()
    {
        return 2;
    }


    public Object productElement(int index)
    {
        String element;
        switch(index) {
            // Index 0 is id and index 1 is name. Any other index, such as 2, throws
            // IndexOutOfBoundsException with message "2".
            default:
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
            case 0:
                element = this.id();
                break;
            case 1:
                element = this.name();
        }


        return element;
    }


    public Iterator<Object> productIterator()
    {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }


    public String productPrefix()
    {
        return "VendorId";
    }


    public JSONArray toJsonArray(Seq<JsonModel> seq)
    {
        return JsonModelOps.toJsonArray(this, seq);
    }


    public String toString()
    {
        return ScalaRunTime$.MODULE$._toString(this);
    }

    public VendorId(String id, String name)
    {
        this.id = id;
        this.name = name;
        JsonModelOps.$init$(this);
        Product$class.$init$(this);
    }


    public String id()
    {
        return this.id;
    }


    public String name()
    {
        return this.name;
    }


    public JSONObject toJson()
    {
        // Any exception raised while filling the JSON, checked or unchecked, is rethrown as is
        // through rethrow$, undeclared and unwrapped.
        try {
            JSONObject json = new JSONObject();
            json.put("id", this.id());
            json.put("name", this.name());
            return json;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }


    public static VendorId apply(String id, String name)
    {
        return VendorId$.MODULE$.apply(id, name);
    }


    /**
     * curried yields a function taking the id that returns one taking the name. tupled takes both
     * as a Tuple2.
     */
    public static Function1<String, Function1<String, VendorId>> curried()
    {
        return VendorId$.MODULE$.curried();
    }


    public static Function1<Tuple2<String, String>, VendorId> tupled()
    {
        return VendorId$.MODULE$.tupled();
    }


    public static Option<Tuple2<String, String>> unapply(VendorId vendorId)
    {
        return VendorId$.MODULE$.unapply(vendorId);
    }


    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

}
