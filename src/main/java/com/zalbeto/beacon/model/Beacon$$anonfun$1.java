/*
 * Function object mapping a Beacon to its distance; the Object overload casts its argument and
 * boxes the double, and reduceRepeatingBeacons uses it to sum distances for the mean.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;

public final class Beacon$$anonfun$1 extends AbstractFunction1 implements Serializable {
    public static final long serialVersionUID = 0L;

    public final double apply(Beacon beacon) {
        return beacon.distance();
    }

    @Override
    public final Object apply(Object obj) {
        return BoxesRunTime.boxToDouble(apply((Beacon) obj));
    }
}
