/*
 * Immutable record of one event: a long creation time, a Device, a Shopper, and four immutable
 * lists of ranging, ranging-exit, position and application data. Static methods forward to the
 * Event$ singleton for construction, extraction, currying and defaults. The Product members expose
 * the seven fields in constructor order, and toString, equals and hashCode all walk those same
 * fields. toJson writes each field under its own key, nesting device and shopper through their own
 * toJson and turning each list into an array through JsonModelOps.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple7;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;
import cluifyshaded.scala.runtime.Statics;

import com.torrifen.app.foo.bar.JsonModel;
import com.torrifen.app.foo.bar.JsonModelOps;

import org.json.JSONArray;
import org.json.JSONObject;

@ScalaSignature(bytes = "")
public class Event implements JsonModel, Product, Serializable {
    private final long createdAt;
    private final Device device;
    private final Shopper shopper;
    private final List<RangingEventData> ranging;
    private final List<RangingExitEventData> rangingExits;
    private final List<PositionEventData> position;
    private final List<ApplicationEventData> applications;

    /**
     * The first curried step takes Object because createdAt travels boxed; each step fixes one
     * more field, in constructor order.
     */
    public static Function1<Object, Function1<Device, Function1<Shopper, Function1<List<RangingEventData>, Function1<List<RangingExitEventData>, Function1<List<PositionEventData>, Function1<List<ApplicationEventData>, Event>>>>>>> curried() {
        return Event$.MODULE$.curried();
    }

    public static Function1<Tuple7<Object, Device, Shopper, List<RangingEventData>, List<RangingExitEventData>, List<PositionEventData>, List<ApplicationEventData>>, Event> tupled() {
        return Event$.MODULE$.tupled();
    }

    /**
     * Constructor defaults for fields 7 down to 4, each an empty list from Event$.
     */
    public static List<ApplicationEventData> $lessinit$greater$default$7() {
        return Event$.MODULE$.$lessinit$greater$default$7();
    }

    public static List<PositionEventData> $lessinit$greater$default$6() {
        return Event$.MODULE$.$lessinit$greater$default$6();
    }

    public static List<RangingExitEventData> $lessinit$greater$default$5() {
        return Event$.MODULE$.$lessinit$greater$default$5();
    }

    public static List<RangingEventData> $lessinit$greater$default$4() {
        return Event$.MODULE$.$lessinit$greater$default$4();
    }

    public static List<ApplicationEventData> apply$default$7() {
        return Event$.MODULE$.apply$default$7();
    }

    public static List<PositionEventData> apply$default$6() {
        return Event$.MODULE$.apply$default$6();
    }

    public static List<RangingExitEventData> apply$default$5() {
        return Event$.MODULE$.apply$default$5();
    }

    public static List<RangingEventData> apply$default$4() {
        return Event$.MODULE$.apply$default$4();
    }

    public static Option<Tuple7<Object, Device, Shopper, List<RangingEventData>, List<RangingExitEventData>, List<PositionEventData>, List<ApplicationEventData>>> unapply(Event event) {
        return Event$.MODULE$.unapply(event);
    }

    public static Event apply(long createdAt, Device device, Shopper shopper, List<RangingEventData> ranging, List<RangingExitEventData> rangingExits, List<PositionEventData> position, List<ApplicationEventData> applications) {
        return Event$.MODULE$.apply(createdAt, device, shopper, ranging, rangingExits, position, applications);
    }

    /**
     * Accepts any Event, including subclasses. equals asks the other object, so a subclass that
     * narrows canEqual can refuse the comparison.
     */
    public boolean canEqual(Object other) {
        return other instanceof Event;
    }

    public Event copy(long createdAt, Device device, Shopper shopper, List<RangingEventData> ranging, List<RangingExitEventData> rangingExits, List<PositionEventData> position, List<ApplicationEventData> applications) {
        return new Event(createdAt, device, shopper, ranging, rangingExits, position, applications);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Event)) {
            return false;
        }
        Event that = (Event) other;
        // Compares createdAt by value and every other field null-safely with its own equals, so
        // the lists compare element by element. The symmetric canEqual check runs last. Two events
        // with equal fields but different list instances are equal.
        return createdAt() == that.createdAt()
                && (device() == null ? that.device() == null : device().equals(that.device()))
                && (shopper() == null ? that.shopper() == null : shopper().equals(that.shopper()))
                && (ranging() == null ? that.ranging() == null : ranging().equals(that.ranging()))
                && (rangingExits() == null ? that.rangingExits() == null : rangingExits().equals(that.rangingExits()))
                && (position() == null ? that.position() == null : position().equals(that.position()))
                && (applications() == null ? that.applications() == null : applications().equals(that.applications()))
                && that.canEqual(this);
    }

    @Override
    public int hashCode() {
        // Starts from a fixed seed and mixes the same seven fields that equals compares, in the
        // same order. Events that are equal under equals therefore hash alike.
        int hash = -889275714;
        hash = Statics.mix(hash, Statics.longHash(createdAt()));
        hash = Statics.mix(hash, Statics.anyHash(device()));
        hash = Statics.mix(hash, Statics.anyHash(shopper()));
        hash = Statics.mix(hash, Statics.anyHash(ranging()));
        hash = Statics.mix(hash, Statics.anyHash(rangingExits()));
        hash = Statics.mix(hash, Statics.anyHash(position()));
        hash = Statics.mix(hash, Statics.anyHash(applications()));
        // The second argument is the number of mixed fields; it must stay in step with
        // productArity if fields change.
        return Statics.finalizeHash(hash, 7);
    }

    @Override
    public int productArity() {
        return 7;
    }

    @Override
    public Object productElement(int index) {
        // Index order matches the constructor. Index 0 returns the time boxed as a Long, and any
        // index outside 0 to 6, such as 7 or -1, throws with the index as the message.
        switch (index) {
            case 0:
                return BoxesRunTime.boxToLong(createdAt());
            case 1:
                return device();
            case 2:
                return shopper();
            case 3:
                return ranging();
            case 4:
                return rangingExits();
            case 5:
                return position();
            case 6:
                return applications();
            default:
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
        }
    }

    @Override
    public Iterator<Object> productIterator() {
        // Walks productElement from 0 to productArity minus one.
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public String productPrefix() {
        return "Event";
    }

    @Override
    public String toString() {
        // Builds productPrefix followed by the seven elements in parentheses, for example
        // Event(…,…); nested values print through their own toString.
        return ScalaRunTime$.MODULE$._toString(this);
    }

    public JSONArray toJsonArray(Seq<JsonModel> seq) {
        // JsonModelOps does the work with this event as receiver; toJson below uses it for each of
        // the four lists.
        return JsonModelOps.toJsonArray(this, seq);
    }

    public long createdAt() {
        return createdAt;
    }

    public Device device() {
        return device;
    }

    public Shopper shopper() {
        return shopper;
    }

    public List<RangingEventData> ranging() {
        return ranging;
    }

    public List<RangingExitEventData> rangingExits() {
        return rangingExits;
    }

    public List<PositionEventData> position() {
        return position;
    }

    public List<ApplicationEventData> applications() {
        return applications;
    }

    /**
     * The copy defaults return this event's current values, so a copy that omits an argument keeps
     * that field unchanged.
     */
    public long copy$default$1() {
        return createdAt();
    }

    public Device copy$default$2() {
        return device();
    }

    public Shopper copy$default$3() {
        return shopper();
    }

    public List<RangingEventData> copy$default$4() {
        return ranging();
    }

    public List<RangingExitEventData> copy$default$5() {
        return rangingExits();
    }

    public List<PositionEventData> copy$default$6() {
        return position();
    }

    public List<ApplicationEventData> copy$default$7() {
        return applications();
    }

    /**
     * Stores the arguments as given, without null checks or defensive copies.
     */
    public Event(long createdAt, Device device, Shopper shopper, List<RangingEventData> ranging, List<RangingExitEventData> rangingExits, List<PositionEventData> position, List<ApplicationEventData> applications) {
        this.createdAt = createdAt;
        this.device = device;
        this.shopper = shopper;
        this.ranging = ranging;
        this.rangingExits = rangingExits;
        this.position = position;
        this.applications = applications;
        // The trait initializers run only after every field is assigned, so they already see the
        // final values.
        JsonModelOps.$init$(this);
        Product$class.$init$(this);
    }

    /**
     * device and shopper are dereferenced directly, so both must be non-null here or a
     * NullPointerException is raised.
     */
    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            // Written as a JSON number, unchanged.
            json.put("createdAt", createdAt());
            json.put("device", device().toJson());
            json.put("shopper", shopper().toJson());
            // Each immutable List is passed as a Seq, which it is, and becomes a JSON array.
            json.put("ranging", toJsonArray((Seq) ranging()));
            json.put("rangingExits", toJsonArray((Seq) rangingExits()));
            json.put("position", toJsonArray((Seq) position()));
            json.put("applications", toJsonArray((Seq) applications()));
            return json;
        } catch (Throwable thrown) {
            // Every failure, including a JSONException from put, propagates unchanged instead of
            // being wrapped.
            throw rethrow$(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them, as Scala does.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
