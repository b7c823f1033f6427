/*
 * Singleton companion for Demography that holds the JSON key names used by Demography.toJson and
 * the endpoint name returned by getEndpoint, plus factory and deconstruction methods. The static
 * block creates the one instance; its constructor publishes itself in MODULE$ before assigning the
 * four string constants.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.None$;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Some;
import cluifyshaded.scala.Tuple3;

public final class Demography$ implements Serializable {
   public static Demography$ MODULE$ = null;
   private final String KeyGender;
   private final String KeyMinAge;
   private final String KeyMaxAge;
   private final String Endpoint;


   static {
      new Demography$();
   }

   public String KeyGender() {
      return this.KeyGender;
   }

   public String KeyMinAge() {
      return this.KeyMinAge;
   }

   public String KeyMaxAge() {
      return this.KeyMaxAge;
   }

   public String Endpoint() {
      return this.Endpoint;
   }

   public Demography apply(Option<Object> minAge, Option<Object> maxAge, Option<Gender> gender) {
      return new Demography(minAge, maxAge, gender);
   }

   /**
    * A null argument yields None rather than throwing.
    */
   public Option<Tuple3<Option<Object>, Option<Object>, Option<Gender>>> unapply(Demography demography) {
      return (Option)(demography == null?None$.MODULE$:new Some(new Tuple3(demography.minAge(), demography.maxAge(), demography.gender())));
   }

   /**
    * Deserialization resolves to the shared MODULE$.
    */
   private Object readResolve() {
      return MODULE$;
   }

   private Demography$() {
      MODULE$ = this;
      this.KeyGender = "gender";
      this.KeyMinAge = "minAge";
      this.KeyMaxAge = "maxAge";
      this.Endpoint = "demography";
   }
}
