/*
 * Immutable beacon identifier made of a namespace string and an instance string. It provides value
 * equality, Product-style field access, a string form and a JSON object with exactly those two
 * keys. The static factories and the extractor forward to the EddystoneId$ singleton, and
 * exceptions raised while building JSON are rethrown unchanged.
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
public class EddystoneId implements Product, Serializable, BeaconId {
    private final String namespace;
    private final String instance;

    /**
     * Accepts any EddystoneId, including subclasses. equals calls this on the other side so the
     * relation stays symmetric.
     */
    public boolean canEqual(Object that) {
        return (that instanceof EddystoneId );
    }

    public EddystoneId copy(String namespace, String instance) {
        return new EddystoneId(namespace, instance);
    }

    public static Function1<String, Function1<String, EddystoneId>> curried() {
        return EddystoneId$.MODULE$.curried();
    }

    public static Function1<Tuple2<String, String>, EddystoneId> tupled() {
        return EddystoneId$.MODULE$.tupled();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EddystoneId)) {
            return false;
        }
        EddystoneId id = (EddystoneId) other;
        // Both strings are compared null-aware. Two ids that each have a null namespace and the
        // same instance are therefore equal.
        return (namespace() == null ? id.namespace() == null : namespace().equals(id.namespace()))
                && (instance() == null ? id.instance() == null : instance().equals(id.instance()))
                && id.canEqual(this);
    }

    @Override
    public int hashCode() {
        // Hashing is delegated to the runtime's generic product hash. It covers the same two
        // fields that equals compares, so equal ids hash alike.
        return ScalaRunTime$.MODULE$._hashCode(this);
    }

    @Override
    public int productArity() {
        return 2;
    }

    @Override
    public Object productElement(int index) {
        // Index 0 is namespace and index 1 is instance. Any other index, for example 2, throws
        // IndexOutOfBoundsException with "2" as its message.
        switch (index) {
        case 0:
            return this.namespace();
        case 1:
            return this.instance();
        default: throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
        }
    }

    @Override
    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public String productPrefix() {
        return "EddystoneId";
    }

    @Override
    public JSONArray toJsonArray(Seq<JsonModel> elems) {
        return JsonModelOps.toJsonArray(this, elems);
    }

    @Override
    public String toString() {
        // Produces the form EddystoneId(namespace,instance).
        return ScalaRunTime$.MODULE$._toString(this);
    }

    /**
     * Values are stored without validation, so null strings are accepted. The init calls run only
     * after both fields are set.
     */
    public EddystoneId(String namespace, String instance) {
        super();
        this.namespace = namespace;
        this.instance = instance;
        JsonModelOps.$init$(this);
        Product$class.$init$(this);
    }

    public String namespace () { return namespace; }
    public String copy$default$1 () { return this.namespace(); }
    public String instance () { return instance; }
    public String copy$default$2 () { return this.instance(); }

    /**
     * Keys match the field names. Any exception from put, checked or not, is rethrown unchanged
     * without being wrapped.
     */
    @Override
    public JSONObject toJson() {
        try {
            final JSONObject object = new JSONObject();
            object.put("namespace", this.namespace());
            object.put("instance", this.instance());
            return object;
        } catch (Throwable throwable) {
            throw EddystoneId.<RuntimeException>sneakyThrow(throwable);
        }
    }

    /**
     * Equivalent to calling the constructor directly; it goes through the EddystoneId$ singleton.
     */
    public static EddystoneId apply(String namespace, String instance) {
        return EddystoneId$.MODULE$.apply(namespace, instance);
    }

    public static Option<Tuple2<String, String>> unapply(EddystoneId id) {
        return EddystoneId$.MODULE$.unapply(id);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
