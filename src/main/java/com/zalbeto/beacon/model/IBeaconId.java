/*
 * Immutable value holding a uuid string and two ints, major and minor. It implements Product, so
 * its fields can be read by position, and BeaconId, so it can be written to JSON. equals and
 * hashCode cover all three fields. The static apply, unapply, curried and tupled methods forward
 * to the IBeaconId$ singleton, so IBeaconId.apply(u, 1, 2) and new IBeaconId(u, 1, 2) give equal
 * values.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple3;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;
import cluifyshaded.scala.runtime.Statics;

import com.torrifen.app.foo.bar.BeaconId;
import com.torrifen.app.foo.bar.JsonModel;
import com.torrifen.app.foo.bar.JsonModelOps;

import org.json.JSONArray;
import org.json.JSONObject;

@ScalaSignature(bytes = "")
public class IBeaconId implements Product, Serializable, BeaconId {

    public boolean canEqual(Object other) {
        return other instanceof IBeaconId;
    }

    public IBeaconId copy(String uuid, int major, int minor) {
        return new IBeaconId(uuid, major, minor);
    }

    public String copy$default$1() {
        return uuid();
    }

    public int copy$default$2() {
        return major();
    }

    public int copy$default$3() {
        return minor();
    }

    public String productPrefix() {
        return "IBeaconId";
    }

    public int productArity() {
        return 3;
    }

    /**
     * Positions follow constructor order: 0 is uuid, 1 is major and 2 is minor, with the ints
     * boxed. Any other index, for example 3 or -1, throws IndexOutOfBoundsException with the index
     * as its message.
     */
    public Object productElement(int index) {
        Object object;
        switch (index) {
            default:
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
            case 2:
                object = BoxesRunTime.boxToInteger(minor());
                break;
            case 1:
                object = BoxesRunTime.boxToInteger(major());
                break;
            case 0:
                object = uuid();
                break;
        }
        return object;
    }

    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    public int hashCode() {
        // Mixes a fixed seed with the uuid hash, then major, then minor, and finalizes with the
        // arity 3. Objects that are equal under equals therefore hash alike, and changing the
        // mixing order changes every hash.
        return Statics.finalizeHash(Statics.mix(Statics.mix(Statics.mix(-889275714, Statics.anyHash(uuid())), major()), minor()), 3);
    }

    public String toString() {
        return ScalaRunTime$.MODULE$._toString(this);
    }

    /**
     * The same reference is equal at once. Otherwise obj must be an IBeaconId whose uuid matches
     * by equals, where two nulls count as a match. Its major and minor must be identical, and
     * obj.canEqual(this) must also agree, so a subclass that narrows canEqual keeps equality
     * symmetric.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IBeaconId) {
                IBeaconId other = (IBeaconId) obj;
                String key = uuid();
                String key1 = other.uuid();
                if ((key == null ? key1 == null : key.equals(key1)) && major() == other.major()
                        && minor() == other.minor() && other.canEqual(this))
                    return true;
                else
                    return false;
            } else
                return false;
        } else
            return true;
    }

    public String uuid() {
        return uuid;
    }

    public int major() {
        return major;
    }

    public int minor() {
        return minor;
    }

    /**
     * The uuid is stored as given, null included; equals copes with a null uuid.
     */
    public IBeaconId(String uuid, int major, int minor) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        JsonModelOps.$init$(this);
        Product$class.$init$(this);
    }

    /**
     * Builds a fresh object with the keys uuid, major and minor. Anything JSONObject.put throws,
     * whether checked or not, leaves through rethrow$ unchanged.
     */
    public JSONObject toJson() {
        try {
            JSONObject obj;
            obj = new JSONObject();
            obj.put("uuid", uuid());
            obj.put("major", major());
            obj.put("minor", minor());
            return obj;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public JSONArray toJsonArray(Seq<JsonModel> fun) {
        return JsonModelOps.toJsonArray(this, fun);
    }

    public static IBeaconId apply(String uuid, int major, int minor) {
        return IBeaconId$.MODULE$.apply(uuid, major, minor);
    }

    public static Option<Tuple3<String, Object, Object>> unapply(IBeaconId ibeaconid) {
        return IBeaconId$.MODULE$.unapply(ibeaconid);
    }

    /**
     * Returns a chain of one-argument functions. For example,
     * curried().apply(u).apply(1).apply(2), with the ints boxed, builds the same value as apply(u,
     * 1, 2). tupled below instead takes a single Tuple3.
     */
    public static Function1<String, Function1<Object, Function1<Object, IBeaconId>>> curried() {
        return IBeaconId$.MODULE$.curried();
    }

    public static Function1<cluifyshaded.scala.Tuple3<String, Object, Object>, IBeaconId> tupled() {
        return IBeaconId$.MODULE$.tupled();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * All three fields are final and set once in the constructor, so an instance never changes
     * after it is built.
     */
    private final String uuid;
    private final int major;
    private final int minor;
}
