/*
 * Reads a BeaconEvent from an Android Intent. fromIntent looks for the extra under the
 * beacon-event key, casts its Serializable value to BeaconEvent and wraps it in Some. It returns
 * None when the key is absent.
 */
package com.zalbeto.beacon.state;

import android.content.Intent;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;

import com.torrifen.app.foo.bar.BeaconExtras;

public final class BeaconEvent$ implements Serializable {
    public static BeaconEvent$ MODULE$ = null;

    static {
        new BeaconEvent$();
    }

    private BeaconEvent$() {
        MODULE$ = this;
    }

    public Option<BeaconEvent> fromIntent(Intent intent) {
        // If the key is present but holds another type, the cast throws ClassCastException.
        return intent.hasExtra(BeaconExtras.MODULE$.ExtraBeaconEvent()) ? new Some<BeaconEvent>((BeaconEvent)intent.getSerializableExtra(BeaconExtras.MODULE$.ExtraBeaconEvent())) : (Option<BeaconEvent>)(Option)None$.MODULE$;
    }

    private Object readResolve() {
        return MODULE$;
    }
}
