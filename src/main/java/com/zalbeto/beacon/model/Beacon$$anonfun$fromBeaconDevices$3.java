/*
 * Maps each (key, sightings) group from the groupBy in fromBeaconDevices to one merged Beacon by
 * handing the sighting list to reduceRepeatingBeacons; the key is ignored.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.MatchError;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple2;
import cluifyshaded.scala.collection.immutable.List;
import cluifyshaded.scala.runtime.AbstractFunction1;

public final class Beacon$$anonfun$fromBeaconDevices$3
        extends AbstractFunction1<Tuple2<Tuple2<String, String>, List<Beacon>>, Beacon> implements Serializable {
    public static final long serialVersionUID = 0L;

    @Override
    public final Beacon apply(Tuple2<Tuple2<String, String>, List<Beacon>> tuple2) {
        // A null pair cannot be matched, so it fails with MatchError rather than a
        // NullPointerException.
        if (tuple2 == null) {
            throw new MatchError(tuple2);
        }
        return Beacon$.MODULE$.com$zalbeto$beacon$model$Beacon$$reduceRepeatingBeacons(tuple2._2());
    }
}
