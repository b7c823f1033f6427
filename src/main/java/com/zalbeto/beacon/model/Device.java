/*
 * Immutable value holding a device's app id, OS type and version, model, SDK version, Bluetooth
 * flag and an optional Wi-Fi MAC. It provides value equality, hashing, indexed Product-style field
 * access and JSON conversion. Static factory, default and extractor methods forward to the Device$
 * singleton. toJson always writes the six plain fields but writes the wifiMac key only when the
 * option holds a value, and exceptions from the JSON library are rethrown unchanged without being
 * declared.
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
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;
import cluifyshaded.scala.runtime.Statics;

import com.torrifen.app.foo.bar.JsonModel;
import com.torrifen.app.foo.bar.JsonModelOps;

import org.json.JSONArray;
import org.json.JSONObject;

@ScalaSignature(bytes = "")
public class Device implements Product, Serializable, JsonModel {
    private final String appId;
    private final String osType;
    private final String osVersion;
    private final String model;
    private final String sdkVersion;
    private final boolean bluetoothEnabled;
    /**
     * None means no MAC is known, and toJson then leaves the wifiMac key out.
     */
    private final Option<String> wifiMac;

    /**
     * Accepts any Device, subclasses included. equals also asks the other object, which keeps
     * equality symmetric if a subclass narrows this check.
     */
    public boolean canEqual(Object that) {
        return (that instanceof Device );
    }

    /**
     * Callers leave fields unchanged by passing the copy$default$N accessors, which return this
     * instance's current values.
     */
    public Device copy(String appId, String osType, String osVersion, String model, String sdkVersion, boolean bluetoothEnabled, Option<String> wifiMac) {
        return new Device(appId, osType, osVersion, model, sdkVersion, bluetoothEnabled, wifiMac);
    }

    /**
     * Takes one argument at a time in constructor order; the Object slot holds the boxed Bluetooth
     * flag.
     */
    static public Function1<String, Function1<String, Function1<String, Function1<String, Function1<String, Function1<Object, Function1<Option<String>, Device>>>>>>> curried() {
        return Device$.MODULE$.curried();
    }

    public static Function1<Tuple7<String, String, String, String, String, Object, Option<String>>, Device> tupled() {
        return Device$.MODULE$.tupled();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Device)) {
            return false;
        }
        Device device = (Device) other;
        // Reference fields are compared null-aware and the flag is compared as a primitive, then
        // canEqual is checked on the other side. wifiMac compares Option values, so None equals
        // None and Some("a") equals Some("a").
        return (appId() == null ? device.appId() == null : appId().equals(device.appId()))
                && (osType() == null ? device.osType() == null : osType().equals(device.osType()))
                && (osVersion() == null ? device.osVersion() == null : osVersion().equals(device.osVersion()))
                && (model() == null ? device.model() == null : model().equals(device.model()))
                && (sdkVersion() == null ? device.sdkVersion() == null : sdkVersion().equals(device.sdkVersion()))
                && bluetoothEnabled() == device.bluetoothEnabled()
                && (wifiMac() == null ? device.wifiMac() == null : wifiMac().equals(device.wifiMac()))
                && device.canEqual(this);
    }

    @Override
    public int hashCode() {
        // Fixed starting seed for the mixing. Fields are mixed in constructor order, so swapping
        // two string values usually changes the hash.
        int hash = -889275714;
        hash = Statics.mix(hash, Statics.anyHash(this.appId()));
        hash = Statics.mix(hash, Statics.anyHash(this.osType()));
        hash = Statics.mix(hash, Statics.anyHash(this.osVersion()));
        hash = Statics.mix(hash, Statics.anyHash(this.model()));
        hash = Statics.mix(hash, Statics.anyHash(this.sdkVersion()));
        // The flag is hashed as 1231 for true and 1237 for false, the same values
        // java.lang.Boolean.hashCode uses.
        hash = Statics.mix(hash, this.bluetoothEnabled() ? (1231) : (1237));
        hash = Statics.mix(hash, Statics.anyHash(this.wifiMac()));
        // The second argument is the field count, 7, matching the seven mix calls above.
        return Statics.finalizeHash(hash, 7);
    }

    @Override
    public int productArity() {
        return 7;
    }

    @Override
    public Object productElement(int index) {
        switch (index) {
        case 0:
            return this.appId();
        case 1:
            return this.osType();
        case 2:
            return this.osVersion();
        case 3:
            return this.model();
        case 4:
            return this.sdkVersion();
        case 5:
            return BoxesRunTime.boxToBoolean(this.bluetoothEnabled());
        case 6:
            return this.wifiMac();
        default: throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
        }
    }

    @Override
    public Iterator<Object> productIterator() {
        // Walks productElement from 0 up to productArity() - 1.
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    @Override
    public String productPrefix() {
        return "Device";
    }

    @Override
    public JSONArray toJsonArray(Seq<JsonModel> elems) {
        return JsonModelOps.toJsonArray(this, elems);
    }

    @Override
    public String toString() {
        // Produces productPrefix followed by the fields in parentheses, separated by commas, for
        // example Device(app,Android,...).
        return ScalaRunTime$.MODULE$._toString(this);
    }

    /**
     * Arguments are stored as given, without null checks. The two init calls run only after every
     * field is assigned.
     */
    public Device(String appId, String osType, String osVersion, String model, String sdkVersion, boolean bluetoothEnabled, Option<String> wifiMac) {
        super();
        this.appId = appId;
        this.osType = osType;
        this.osVersion = osVersion;
        this.model = model;
        this.sdkVersion = sdkVersion;
        this.bluetoothEnabled = bluetoothEnabled;
        this.wifiMac = wifiMac;
        JsonModelOps.$init$(this);
        Product$class.$init$(this);
    }

    /**
     * Each copy$default$N returns the matching field and serves as the default for argument N of
     * copy.
     */
    public String appId () { return appId; }
    public String copy$default$1 () { return this.appId(); }
    public String osType () { return osType; }
    public String copy$default$2 () { return this.osType(); }
    public String osVersion () { return osVersion; }
    public String copy$default$3 () { return this.osVersion(); }
    public String model () { return model; }
    public String copy$default$4 () { return this.model(); }
    public String sdkVersion () { return sdkVersion; }
    public String copy$default$5 () { return this.sdkVersion(); }
    public boolean bluetoothEnabled () { return bluetoothEnabled; }
    public boolean copy$default$6 () { return this.bluetoothEnabled(); }
    public Option<String> wifiMac () { return wifiMac; }
    public Option<String> copy$default$7 () { return this.wifiMac(); }

    @Override
    public JSONObject toJson() {
        try {
            // Declared final so the anonymous function below can add to the same object.
            final JSONObject object = new JSONObject();
            object.put("appId", this.appId());
            object.put("osType", this.osType());
            object.put("osVersion", this.osVersion());
            object.put("model", this.model());
            object.put("sdkVersion", this.sdkVersion());
            object.put("bluetoothEnabled", this.bluetoothEnabled());
            // For Some(mac) the function puts the wifiMac key. For None, map never calls it and
            // the key stays absent. The Option that map returns is discarded.
            this.wifiMac().map(new AbstractFunction1<String, JSONObject>() {
                public final static long serialVersionUID = 0;

                @Override
                public final JSONObject apply(final String wifiMac) {
                    try {
                        return object.put("wifiMac", wifiMac);
                    } catch (Throwable throwable) {
                        // put can throw checked exceptions, which apply cannot declare, so they
                        // are rethrown unchanged.
                        throw Device.<RuntimeException>sneakyThrow(throwable);
                    }
                }
            });
            return object;
        } catch (Throwable throwable) {
            // Rethrows the original exception instead of wrapping it, so callers see the JSON
            // library's own exception type.
            throw Device.<RuntimeException>sneakyThrow(throwable);
        }
    }

    /**
     * Constructor default for wifiMac, which is None.
     */
    public static Option<String> $lessinit$greater$default$7() {
        return Device$.MODULE$.$lessinit$greater$default$7();
    }

    public static Option<String> apply$default$7() {
        return Device$.MODULE$.apply$default$7();
    }

    public static Device apply(String appId, String osType, String osVersion, String model, String sdkVersion, boolean bluetoothEnabled, Option<String> wifiMac) {
        return Device$.MODULE$.apply(appId, osType, osVersion, model, sdkVersion, bluetoothEnabled, wifiMac);
    }

    /**
     * Returns None for null, otherwise all seven fields as a tuple.
     */
    public static Option<Tuple7<String, String, String, String, String, Object, Option<String>>> unapply(Device device) {
        return Device$.MODULE$.unapply(device);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
