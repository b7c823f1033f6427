/*
 * Reads a ConfigEvent from an Android Intent. fromIntent checks for the extra under the
 * config-event key and casts its Serializable value to ConfigEvent, returning Some. It returns
 * None when the key is absent.
 */
package com.zalbeto.beacon.state;

import android.content.Intent;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;

import com.torrifen.app.foo.bar.ConfigExtras;

public final class ConfigEvent$ implements Serializable {
    public static ConfigEvent$ MODULE$ = null;

    static {
        new ConfigEvent$();
    }

    private ConfigEvent$() {
        MODULE$ = this;
    }

    public Option<ConfigEvent> fromIntent(Intent intent) {
        // A present key holding a value of another type makes the cast throw ClassCastException.
        return intent.hasExtra(ConfigExtras.MODULE$.ExtraConfigEvent()) ? new Some<ConfigEvent>((ConfigEvent)intent.getSerializableExtra(ConfigExtras.MODULE$.ExtraConfigEvent())) : (Option<ConfigEvent>)(Option)None$.MODULE$;
    }

    private Object readResolve() {
        return MODULE$;
    }
}
