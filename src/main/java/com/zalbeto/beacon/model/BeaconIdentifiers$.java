/*
 * Singleton companion for BeaconIdentifiers that acts as a three-argument function, building an
 * instance from an optional Eddystone id, an optional iBeacon id and a vendor id, and splitting an
 * instance back into those three parts. The static block creates the one instance, and its
 * constructor publishes itself in MODULE$.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple3;
import cluifyshaded.scala.runtime.AbstractFunction3;

public final class BeaconIdentifiers$ extends AbstractFunction3<Option<EddystoneId>, Option<IBeaconId>, VendorId, BeaconIdentifiers> implements Serializable {
   public static BeaconIdentifiers$ MODULE$ = null;


   static {
      new BeaconIdentifiers$();
   }

   public final String toString() {
      return "BeaconIdentifiers";
   }

   public BeaconIdentifiers apply(Option<EddystoneId> eddystone, Option<IBeaconId> ibeacon, VendorId vendor) {
      return new BeaconIdentifiers(eddystone, ibeacon, vendor);
   }

   public Option<Tuple3<Option<EddystoneId>, Option<IBeaconId>, VendorId>> unapply(BeaconIdentifiers identifiers) {
      // A null argument yields None rather than throwing.
      return (Option)(identifiers == null?None$.MODULE$:new Some(new Tuple3(identifiers.eddystone(), identifiers.ibeacon(), identifiers.vendor())));
   }

   /**
    * Deserialization resolves to the shared MODULE$ so only one companion instance stays in use.
    */
   private Object readResolve() {
      return MODULE$;
   }

   private BeaconIdentifiers$() {
      MODULE$ = this;
   }
}
