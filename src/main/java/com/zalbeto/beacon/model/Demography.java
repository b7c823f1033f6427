/*
 * Immutable demographic filter made of an optional minimum age, an optional maximum age and an
 * optional gender, compared and hashed as a three-field product. As SingletonData it supplies
 * getEndpoint, which returns the companion's endpoint name, and toJson, which writes each field
 * under the companion's key names. Static methods forward to the Demography$ singleton for
 * construction, deconstruction and the constants.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Tuple3;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.AbstractFunction0;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.Null$;
import cluifyshaded.scala.runtime.ScalaRunTime$;

import com.torrifen.app.foo.bar.JsonModel;
import com.torrifen.app.foo.bar.JsonModelOps;

import org.json.JSONArray;
import org.json.JSONObject;

@ScalaSignature(bytes = "")
public class Demography implements Product, SingletonData {
   private final Option<Object> minAge;
   private final Option<Object> maxAge;
   private final Option<Gender> gender;

   public Iterator<Object> productIterator() {
      return ScalaRunTime$.MODULE$.typedProductIterator(this);
   }

   /**
    * Positions are 0 minAge, 1 maxAge and 2 gender; any other index throws
    * IndexOutOfBoundsException carrying that index.
    */
   public Object productElement(int n) {
      Option element;
      switch(n) {
      case 0:
         element = this.minAge();
         break;
      case 1:
         element = this.maxAge();
         break;
      case 2:
         element = this.gender();
         break;
      default:
         throw new IndexOutOfBoundsException(BoxesRunTime.boxToInteger(n).toString());
      }

      return element;
   }

   public int productArity() {
      return 3;
   }

   public String productPrefix() {
      return "Demography";
   }

   public String toString() {
      return ScalaRunTime$.MODULE$._toString(this);
   }

   /**
    * Compares minAge, maxAge and gender in that order with null-safe checks; any mismatch breaks
    * to the false return, and a full match still needs other.canEqual(this) before returning true.
    */
   public boolean equals(Object that) {
      if(this != that) {
         boolean result;
         Option mine;
         Option theirs;
         matched: {
            mismatched: {
               if(that instanceof Demography) {
                  result = true;
               } else {
                  result = false;
               }

               if(result) {
                  Demography other = (Demography)that;
                  mine = this.minAge();
                  theirs = other.minAge();
                  if(mine == null) {
                     if(theirs != null) {
                        break mismatched;
                     }
                  } else if(!mine.equals(theirs)) {
                     break mismatched;
                  }

                  mine = this.maxAge();
                  theirs = other.maxAge();
                  if(mine == null) {
                     if(theirs != null) {
                        break mismatched;
                     }
                  } else if(!mine.equals(theirs)) {
                     break mismatched;
                  }

                  Option myGender = this.gender();
                  Option otherGender = other.gender();
                  if(myGender == null) {
                     if(otherGender != null) {
                        break mismatched;
                     }
                  } else if(!myGender.equals(otherGender)) {
                     break mismatched;
                  }

                  if(other.canEqual(this)) {
                     break matched;
                  }
               }
            }

            result = false;
            return result;
         }

         result = true;
         return result;
      } else {
         return true;
      }
   }

   /**
    * Hashes the product elements through the runtime, consistent with equals.
    */
   public int hashCode() {
      return ScalaRunTime$.MODULE$._hashCode(this);
   }

   public boolean canEqual(Object that) {
      return that instanceof Demography;
   }

   public Demography copy(Option<Object> minAge, Option<Object> maxAge, Option<Gender> gender) {
      return new Demography(minAge, maxAge, gender);
   }

   public JSONArray toJsonArray(Seq<JsonModel> objects) {
      return JsonModelOps.toJsonArray(this, objects);
   }

   /**
    * Every instance reports the same endpoint, the companion's constant.
    */
   public String getEndpoint() {
      return Demography$.MODULE$.Endpoint();
   }

   /**
    * Fields are assigned before the JsonModelOps and Product $init$ initializers run.
    */
   public Demography(Option<Object> minAge, Option<Object> maxAge, Option<Gender> gender) {
      this.minAge = minAge;
      this.maxAge = maxAge;
      this.gender = gender;
      JsonModelOps.$init$(this);
      Product$class.$init$(this);
   }

   /**
    * copy$default$N return the current values, so omitted copy arguments keep this instance's
    * fields.
    */
   public Option<Object> copy$default$1() {
      return this.minAge();
   }

   public Option<Object> minAge() {
      return this.minAge;
   }

   public Option<Object> copy$default$2() {
      return this.maxAge();
   }

   public Option<Object> maxAge() {
      return this.maxAge;
   }

   public Option<Gender> copy$default$3() {
      return this.gender();
   }

   public Option<Gender> gender() {
      return this.gender;
   }

   /**
    * Each absent field becomes null, and org.json's put removes the key when the value is null.
    * For example, Demography(Some(18), None, None) yields only the minAge key. Any throwable is
    * rethrown unchanged.
    */
   public JSONObject toJson() {
      try {
         JSONObject json = new JSONObject();
         json.put(Demography$.MODULE$.KeyMinAge(), this.minAge().getOrElse(new AbstractFunction0<Null$>() {
            public final Null$ apply() {
               return null;
            }
         }));
         json.put(Demography$.MODULE$.KeyMaxAge(), this.maxAge().getOrElse(new AbstractFunction0<Null$>() {
            public final Null$ apply() {
               return null;
            }
         }));
         // orNull with $conforms gives the Gender or null; put returns the same object, which is
         // returned.
         return json.put(Demography$.MODULE$.KeyGender(), this.gender().orNull(Predef$.MODULE$.$conforms()));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Static forwarders expose the companion's constants and factory methods without going through
    * MODULE$.
    */
   public static String Endpoint() {
      return Demography$.MODULE$.Endpoint();
   }

   public static String KeyGender() {
      return Demography$.MODULE$.KeyGender();
   }

   public static String KeyMaxAge() {
      return Demography$.MODULE$.KeyMaxAge();
   }

   public static String KeyMinAge() {
      return Demography$.MODULE$.KeyMinAge();
   }

   public static Demography apply(Option<Object> minAge, Option<Object> maxAge, Option<Gender> gender) {
      return Demography$.MODULE$.apply(minAge, maxAge, gender);
   }

   public static Option<Tuple3<Option<Object>, Option<Object>, Option<Gender>>> unapply(Demography demography) {
      return Demography$.MODULE$.unapply(demography);
   }

   // Rethrows checked exceptions without wrapping them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
