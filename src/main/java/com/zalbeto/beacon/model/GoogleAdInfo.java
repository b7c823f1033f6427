/*
 * Immutable pair of an id string and a limitTracking flag. Equality, hashing and toString are
 * built on its two Product elements. toJson writes both values under the keys "adId" and
 * "limitTracking". Static methods forward to GoogleAdInfo$ for construction, extraction, currying
 * and tupling.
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
import cluifyshaded.scala.runtime.Statics;

import com.torrifen.app.foo.bar.JsonModel;
import com.torrifen.app.foo.bar.JsonModelOps;

import org.json.JSONArray;
import org.json.JSONObject;

@ScalaSignature(bytes = "")
public class GoogleAdInfo implements JsonModel, Product, Serializable {
    private final String adId;
    private final boolean limitTracking;

    public static Function1<String, Function1<Object, GoogleAdInfo>> curried() {
        return GoogleAdInfo$.MODULE$.curried();
    }

    public static Function1<Tuple2<String, Object>, GoogleAdInfo> tupled() {
        return GoogleAdInfo$.MODULE$.tupled();
    }

    public static Option<Tuple2<String, Object>> unapply(GoogleAdInfo info) {
        return GoogleAdInfo$.MODULE$.unapply(info);
    }

    public static GoogleAdInfo apply(String adId, boolean limitTracking) {
        return GoogleAdInfo$.MODULE$.apply(adId, limitTracking);
    }

    public boolean canEqual(Object other) {
        return other instanceof GoogleAdInfo;
    }

    public GoogleAdInfo copy(String adId, boolean limitTracking) {
        return new GoogleAdInfo(adId, limitTracking);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoogleAdInfo)) {
            return false;
        }
        GoogleAdInfo that = (GoogleAdInfo) other;
        // adId is compared null-safely, so two null ids match. The flag is compared by value, and
        // the symmetric canEqual check comes last.
        return (adId() == null ? that.adId() == null : adId().equals(that.adId()))
                && limitTracking() == that.limitTracking()
                && that.canEqual(this);
    }

    @Override
    public int hashCode() {
        int hash = -889275714;
        hash = Statics.mix(hash, Statics.anyHash(adId()));
        // The boolean is turned into one of two fixed ints, so true and false feed different
        // values into the mix.
        hash = Statics.mix(hash, limitTracking() ? 1231 : 1237);
        // 2 is the field count; it must match productArity.
        return Statics.finalizeHash(hash, 2);
    }

    @Override
    public int productArity() {
        return 2;
    }

    @Override
    public Object productElement(int index) {
        // Index 0 is the id and index 1 the boxed flag; any other index throws with the index as
        // the message.
        switch (index) {
            case 0:
                return adId();
            case 1:
                return BoxesRunTime.boxToBoolean(limitTracking());
            default:
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
        }
    }

    @Override
    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public String productPrefix() {
        return "GoogleAdInfo";
    }

    @Override
    public String toString() {
        return ScalaRunTime$.MODULE$._toString(this);
    }

    @Override
    public JSONArray toJsonArray(Seq<JsonModel> seq) {
        return JsonModelOps.toJsonArray(this, seq);
    }

    public String adId() {
        return this.adId;
    }

    public boolean limitTracking() {
        return this.limitTracking;
    }

    /**
     * The copy defaults return the current values, so copy with an omitted argument keeps that
     * field.
     */
    public String copy$default$1() {
        return adId();
    }

    public boolean copy$default$2() {
        return limitTracking();
    }

    /**
     * Stores both values as given; a null adId is accepted.
     */
    public GoogleAdInfo(String adId, boolean limitTracking) {
        this.adId = adId;
        this.limitTracking = limitTracking;
        JsonModelOps.$init$(this);
        Product$class.$init$(this);
    }

    @Override
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            // Under org.json, putting a null value removes the key, so a null adId leaves "adId"
            // out of the result.
            json.put("adId", adId());
            json.put("limitTracking", limitTracking());
            return json;
        } catch (Throwable thrown) {
            // Any failure from put propagates unchanged, without wrapping.
            throw rethrow$(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them, as Scala does.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
