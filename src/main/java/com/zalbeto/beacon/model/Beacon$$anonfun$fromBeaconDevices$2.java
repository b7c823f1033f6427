/*
 * Key function for groupBy in fromBeaconDevices: pairs a Beacon's vendor name and vendor id, so
 * sightings with equal pairs fall into one group for merging.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.runtime.AbstractFunction1;

public final class Beacon$$anonfun$fromBeaconDevices$2 extends AbstractFunction1<Beacon, Tuple2<String, String>>
        implements Serializable {
    public static final long serialVersionUID = 0L;

    @Override
    public final Tuple2<String, String> apply(Beacon beacon) {
        return new Tuple2<>(beacon.id().vendor().name(), beacon.id().vendor().id());
    }
}
