/*
 * Singleton factory and extractor for ConfigLoaded events. It also acts as a one-argument function
 * from AppConf: apply wraps a configuration in a new event, and unapply takes it back out.
 * readResolve returns MODULE$, so deserialization keeps a single instance.
 */
package com.zalbeto.beacon.state;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.runtime.AbstractFunction1;

import com.zalbeto.beacon.model.AppConf;

public final class ConfigLoaded$ extends AbstractFunction1<AppConf, ConfigLoaded> implements Serializable {
    public static ConfigLoaded$ MODULE$ = null;

    static {
        new ConfigLoaded$();
    }

    private ConfigLoaded$() {
        MODULE$ = this;
    }

    public final String toString() {
        return "ConfigLoaded";
    }

    public ConfigLoaded apply(AppConf conf) {
        return new ConfigLoaded(conf);
    }

    /**
     * A null event yields None. A non-null event whose conf is null yields Some(null), not None.
     */
    public Option<AppConf> unapply(ConfigLoaded loaded) {
        return loaded == null ? (Option<AppConf>)(Option)None$.MODULE$ : new Some<AppConf>(loaded.conf());
    }

    private Object readResolve() {
        return MODULE$;
    }
}
