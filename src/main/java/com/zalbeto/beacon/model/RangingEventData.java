/*
 * Immutable record pairing a BeaconIdentifiers id with a double distance and two longs, startedAt
 * and groupTs. It is exposed as a four-element Product and as a JsonModel. equals and hashCode
 * cover all four fields. toJson nests the id's own JSON under the key "id". The static apply,
 * unapply, curried and tupled methods forward to the RangingEventData$ singleton.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple4;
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
public class RangingEventData implements Product, Serializable, JsonModel {

    public boolean canEqual(Object conf) {
        return conf instanceof RangingEventData;
    }

    public RangingEventData copy(BeaconIdentifiers id, double distance, long startedAt, long groupTs) {
        return new RangingEventData(id, distance, startedAt, groupTs);
    }

    public BeaconIdentifiers copy$default$1() {
        return id();
    }

    public double copy$default$2() {
        return distance();
    }

    public long copy$default$3() {
        return startedAt();
    }

    public long copy$default$4() {
        return groupTs();
    }

    public String productPrefix() {
        return "RangingEventData";
    }

    public int productArity() {
        return 4;
    }

    /**
     * Index 0 gives the id object, 1 gives distance boxed as Double, and 2 and 3 give startedAt
     * and groupTs boxed as Long. For example, productElement(4) throws IndexOutOfBoundsException
     * with the message "4".
     */
    public Object productElement(int index) {
        Object object;
        switch (index) {
            default:
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
            case 3:
                object = BoxesRunTime.boxToLong(groupTs());
                break;
            case 2:
                object = BoxesRunTime.boxToLong(startedAt());
                break;
            case 1:
                object = BoxesRunTime.boxToDouble(distance());
                break;
            case 0:
                object = id();
                break;
        }
        return object;
    }

    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    public int hashCode() {
        // Mixes a fixed seed with the id hash, the distance hash and both timestamp hashes, in
        // field order, then finalizes with the arity 4. These are the same fields that equals
        // checks, so equal objects hash alike.
        return Statics.finalizeHash(Statics.mix(Statics.mix(Statics.mix(Statics.mix(-889275714, Statics.anyHash(id())), Statics.doubleHash(distance())), Statics.longHash(startedAt())), Statics.longHash(groupTs())), 4);
    }

    public String toString() {
        return ScalaRunTime$.MODULE$._toString(this);
    }

    /**
     * id is compared first through its equals, where two nulls count as a match. distance is then
     * compared with ==, so a NaN distance makes two distinct objects unequal. The two timestamps
     * must be identical, and obj.canEqual(this) must agree.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RangingEventData) {
                RangingEventData range1 = (RangingEventData)obj;
                BeaconIdentifiers range = id();
                BeaconIdentifiers range2 = range1.id();
                if (range == null ? range2 == null : range.equals(range2)) {
                    if (distance() == range1.distance() && startedAt() == range1.startedAt() && groupTs() == range1.groupTs() && range1.canEqual(this))
                        return true;
                    else
                        return false;
                } else
                    return false;
            } else
                return false;
        } else
            return true;
    }

    public BeaconIdentifiers id() {
        return id;
    }

    public double distance() {
        return distance;
    }

    public long startedAt() {
        return startedAt;
    }

    public long groupTs() {
        return groupTs;
    }

    /**
     * The three numeric keys are put before id().toJson() runs. A null id makes that call throw
     * NullPointerException, and the half-filled object is dropped. A NaN or infinite distance
     * makes put throw JSONException. Both pass through rethrow$ unchanged.
     */
    public JSONObject toJson() {
        try {
            JSONObject obj;
            obj = new JSONObject();
            obj.put("distance", distance());
            obj.put("startedAt", startedAt());
            obj.put("groupTs", groupTs());
            obj.put("id", id().toJson());
            return obj;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public JSONArray toJsonArray(Seq<JsonModel> fun) {
        return JsonModelOps.toJsonArray(this, fun);
    }

    /**
     * No argument is checked: a null id is stored, and it only fails later, in toJson.
     */
    public RangingEventData(BeaconIdentifiers id, double distance, long startedAt, long groupTs) {
        this.id = id;
        this.distance = distance;
        this.startedAt = startedAt;
        this.groupTs = groupTs;
        JsonModelOps.$init$(this);
        Product$class.$init$(this);
    }

    public static RangingEventData apply(BeaconIdentifiers id, double distance, long startedAt, long groupTs) {
        return RangingEventData$.MODULE$.apply(id, distance, startedAt, groupTs);
    }

    public static Option<Tuple4<BeaconIdentifiers, Object, Object, Object>> unapply(RangingEventData rangingeventdata) {
        return RangingEventData$.MODULE$.unapply(rangingeventdata);
    }

    /**
     * Each call fixes one argument in field order. For example,
     * curried().apply(ids).apply(1.5).apply(10L).apply(20L) builds the same value as apply(ids,
     * 1.5, 10L, 20L), with the numbers boxed.
     */
    public static Function1<BeaconIdentifiers, Function1<Object, Function1<Object, Function1<Object, RangingEventData>>>> curried() {
        return RangingEventData$.MODULE$.curried();
    }

    public static Function1<Tuple4<BeaconIdentifiers, Object, Object, Object>, RangingEventData> tupled() {
        return RangingEventData$.MODULE$.tupled();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * All four fields are final and set only by the constructor, so the copy methods are the way
     * to get a changed value.
     */
    private final BeaconIdentifiers id;
    private final double distance;
    private final long startedAt;
    private final long groupTs;
}
