/*
 * Turns a Beacon's optional Eddystone identifier into an Iterable of zero or one element, so
 * flatMap in reduceRepeatingBeacons drops empty options and keeps present identifiers in list
 * order.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.Option$;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.runtime.AbstractFunction1;

public final class Beacon$$anonfun$4
        extends AbstractFunction1<Beacon, cluifyshaded.scala.collection.Iterable<EddystoneId>> implements Serializable {
    public static final long serialVersionUID = 0L;

    @Override
    public final cluifyshaded.scala.collection.Iterable<EddystoneId> apply(Beacon beacon) {
        return Option$.MODULE$.option2Iterable(beacon.id().eddystone());
    }
}
