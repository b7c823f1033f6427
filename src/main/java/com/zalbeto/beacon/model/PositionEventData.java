/*
 * Immutable record of a position sample: the doubles lat, lon and alt, a long startedAt and an
 * optional id. It is exposed both as a five-element Product and as a JsonModel. equals and
 * hashCode cover all five fields, but toJson writes only lat, lon, alt and startedAt. Two objects
 * that differ only by id are therefore unequal yet serialize to the same JSON. Construction and
 * matching can also go through the static forwarders to PositionEventData$.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple5;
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
public class PositionEventData implements Product, Serializable, JsonModel {

    public boolean canEqual(Object conf) {
        return conf instanceof PositionEventData;
    }

    public PositionEventData copy(double lat, double lon, double alt, long startedAt, Option<Object> id) {
        return new PositionEventData(lat, lon, alt, startedAt, id);
    }

    public double copy$default$1() {
        return lat();
    }

    public double copy$default$2() {
        return lon();
    }

    public double copy$default$3() {
        return alt();
    }

    public long copy$default$4() {
        return startedAt();
    }

    public Option<Object> copy$default$5() {
        return id();
    }

    public String productPrefix() {
        return "PositionEventData";
    }

    public int productArity() {
        return 5;
    }

    /**
     * Index 0 gives lat, 1 lon and 2 alt, each boxed as Double; 3 gives startedAt boxed as Long,
     * and 4 gives the id Option itself. Index 5 or any negative index throws
     * IndexOutOfBoundsException with the index as its message.
     */
    public Object productElement(int index) {
        Object object;
        switch (index) {
            default:
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
            case 4:
                object = id();
                break;
            case 3:
                object = BoxesRunTime.boxToLong(startedAt());
                break;
            case 2:
                object = BoxesRunTime.boxToDouble(alt());
                break;
            case 1:
                object = BoxesRunTime.boxToDouble(lon());
                break;
            case 0:
                object = BoxesRunTime.boxToDouble(lat());
                break;
        }
        return object;
    }

    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    public int hashCode() {
        // Feeds lat, lon and alt through doubleHash, startedAt through longHash and id through
        // anyHash, mixing them in field order from a fixed seed. The result is finalized with the
        // arity 5. This uses the same five fields as equals, so equal objects hash alike.
        return Statics.finalizeHash(Statics.mix(Statics.mix(Statics.mix(Statics.mix(Statics.mix(-889275714, Statics.doubleHash(lat())), Statics.doubleHash(lon())), Statics.doubleHash(alt())), Statics.longHash(startedAt())), Statics.anyHash(id())), 5);
    }

    public String toString() {
        return ScalaRunTime$.MODULE$._toString(this);
    }

    /**
     * The doubles are compared with ==. Two distinct objects that both hold a NaN lat are
     * therefore unequal, while 0.0 and -0.0 compare equal. id is compared with Option.equals, so
     * None never equals a Some. The canEqual check on the other object runs last.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PositionEventData) {
                PositionEventData confData = (PositionEventData)obj;
                if (lat() == confData.lat() && lon() == confData.lon() && alt() == confData.alt() && startedAt() == confData.startedAt()) {
                    Option<Object> conf = id();
                    Option<Object> conf1 = confData.id();
                    if (conf == null ? conf1 == null : conf.equals(conf1)) {
                        if (confData.canEqual(this))
                            return true;
                        else
                            return false;
                    } else
                        return false;
                } else
                    return false;
            } else
                return false;
        } else
            return true;
    }

    public double lat() {

        return lat;
    }

    public double lon() {
        return lon;
    }

    public double alt() {
        return alt;
    }

    public long startedAt() {
        return startedAt;
    }

    public Option<Object> id() {
        return id;
    }

    /**
     * Writes four keys into a fresh object, and the id field is not included. org.json rejects NaN
     * or infinite doubles in put with a JSONException, which leaves through rethrow$ unchanged.
     */
    public JSONObject toJson() {
        try {
            JSONObject obj;
            obj = new JSONObject();
            obj.put("lat", lat());
            obj.put("lon", lon());
            obj.put("alt", alt());
            obj.put("startedAt", startedAt());
            return obj;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public JSONArray toJsonArray(Seq<JsonModel> fun) {
        return JsonModelOps.toJsonArray(this, fun);
    }

    /**
     * Nothing is validated: every argument, including a null id rather than None, is stored as
     * given.
     */
    public PositionEventData(double lat, double lon, double alt, long startedAt, Option<Object> id) {
        this.lat = lat;
        this.lon = lon;
        this.alt = alt;
        this.startedAt = startedAt;
        this.id = id;
        JsonModelOps.$init$(this);
        Product$class.$init$(this);
    }

    public static Option<Object> $lessinit$greater$default$5() {
        return PositionEventData$.MODULE$.$lessinit$greater$default$5();
    }

    public static PositionEventData apply(double lat, double lon, double alt, long startedAt, Option<Object> id) {
        return PositionEventData$.MODULE$.apply(lat, lon, alt, startedAt, id);
    }

    public static Option<Object> apply$default$5() {
        return PositionEventData$.MODULE$.apply$default$5();
    }

    public static Option<Tuple5<Object, Object, Object, Object, Option<Object>>> unapply(PositionEventData positioneventdata) {
        return PositionEventData$.MODULE$.unapply(positioneventdata);
    }

    /**
     * Each call fixes one argument in field order. For example,
     * curried().apply(1.0).apply(2.0).apply(0.0).apply(5L).apply(None) builds the same value as
     * apply(1.0, 2.0, 0.0, 5L, None), with the numbers boxed.
     */
    public static Function1<Object, Function1<Object, Function1<Object, Function1<Object, Function1<Option<Object>, PositionEventData>>>>> curried() {
        return PositionEventData$.MODULE$.curried();
    }

    public static Function1<Tuple5<Object, Object, Object, Object, Option<Object>>, PositionEventData> tupled() {
        return PositionEventData$.MODULE$.tupled();
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * All five fields are final and assigned only in the constructor.
     */
    private final double lat;
    private final double lon;
    private final double alt;

    private final long startedAt;

    private final Option<Object> id;
}
