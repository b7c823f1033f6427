/*
 * Function object mapping a Beacon to its timestamp; the Object overload casts and boxes the long,
 * and reduceRepeatingBeacons passes it to minBy to pick the earliest sighting.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class Beacon$$anonfun$2 extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public final long apply(Beacon beacon) {
        return beacon.timestamp();
    }

    @Override
    public final Object apply(Object obj) {
        return BoxesRunTime.boxToLong(apply((Beacon) obj));
    }
}
