/*
 * Predicate that is true when a Beacon carries an iBeacon identifier; the Object overload casts
 * and boxes the boolean so reduceRepeatingBeacons can filter a list of sightings with it.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class Beacon$$anonfun$5 extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    @Override
    public final Object apply(Object obj) {
        return BoxesRunTime.boxToBoolean(apply((Beacon) obj));
    }

    public final boolean apply(Beacon beacon) {
        return beacon.id().ibeacon().isDefined();
    }
}
