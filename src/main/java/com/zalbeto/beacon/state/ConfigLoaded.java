/*
 * ConfigEvent that carries one AppConf, with value semantics. Two events are equal when their
 * configurations are equal or both null. hashCode and toString come from runtime helpers that walk
 * the single Product field. The static helpers forward to the ConfigLoaded$ singleton, including
 * function composition. Instances are immutable; copy builds a new event around a replacement
 * configuration.
 */
package com.zalbeto.beacon.state;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;

import com.zalbeto.beacon.model.AppConf;

@ScalaSignature(bytes = "")
public class ConfigLoaded implements Product, ConfigEvent {
    private final AppConf conf;

    /**
     * Returns a function that first turns an A into an AppConf and then wraps the result in a
     * ConfigLoaded.
     */
    public static <A> Function1<A, ConfigLoaded> compose(Function1<A, AppConf> function1) {
        return ConfigLoaded$.MODULE$.compose(function1);
    }

    /**
     * Returns a function that wraps an AppConf in a ConfigLoaded and then applies the given
     * function to that event.
     */
    public static <A> Function1<AppConf, A> andThen(Function1<ConfigLoaded, A> function1) {
        return ConfigLoaded$.MODULE$.andThen(function1);
    }

    public static ConfigLoaded apply(AppConf conf) {
        return ConfigLoaded$.MODULE$.apply(conf);
    }

    public static Option<AppConf> unapply(ConfigLoaded loaded) {
        return ConfigLoaded$.MODULE$.unapply(loaded);
    }

    public AppConf conf() {
        return this.conf;
    }

    public Iterator<Object> productIterator() {
        return ScalaRunTime$.MODULE$.typedProductIterator(this);
    }

    public ConfigLoaded copy(AppConf conf) {
        return new ConfigLoaded(conf);
    }

    /**
     * Default for copy when no configuration is passed, so copy() yields a new event holding the
     * same AppConf.
     */
    public AppConf copy$default$1() {
        return conf();
    }

    public String productPrefix() {
        return "ConfigLoaded";
    }

    public int productArity() {
        return 1;
    }

    /**
     * Only index 0 exists and it returns conf without boxing, since it is already an object. Any
     * other index throws with the index as the message.
     */
    public Object productElement(int index) {
        switch (index) {
            case 0:
                return this.copy$default$1();
            default:
                throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(index).toString());
        }
    }

    public boolean canEqual(Object other) {
        return other instanceof ConfigLoaded;
    }

    public int hashCode() {
        // Hashes through the product's elements, so it uses the same single field that equals
        // compares.
        return ScalaRunTime$.MODULE$._hashCode(this);
    }

    public String toString() {
        return ScalaRunTime$.MODULE$._toString(this);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfigLoaded)) {
            return false;
        }
        ConfigLoaded configLoaded = (ConfigLoaded)other;
        AppConf ownConf = this.conf();
        AppConf otherConf = configLoaded.conf();
        // Null-safe comparison: a null conf equals only another null conf. The other side's
        // canEqual is checked last to keep equality symmetric with subclasses.
        return (ownConf == null ? otherConf == null : ownConf.equals(otherConf)) && configLoaded.canEqual(this);
    }

    public ConfigLoaded(AppConf conf) {
        this.conf = conf;
        Product$class.$init$(this);
    }
}
