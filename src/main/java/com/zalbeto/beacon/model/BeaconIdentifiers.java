/*
 * Immutable value holding the identifiers a beacon can carry: an optional Eddystone id, an
 * optional iBeacon id and a vendor id. Equality, hashing and toString treat it as a three-field
 * product, so two instances with equal fields compare equal. toJson builds a JSON object with only
 * the ids that are present plus the vendor, and toJsonArray hands off to JsonModelOps. Static
 * methods forward to the BeaconIdentifiers$ singleton for construction and deconstruction.
 */
package com.zalbeto.beacon.model;

import cluifyshaded.scala.Function1;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Product;
import cluifyshaded.scala.Product$class;
import cluifyshaded.scala.Serializable;
import cluifyshaded.scala.Tuple3;
import cluifyshaded.scala.collection.Iterator;
import cluifyshaded.scala.collection.Seq;
import cluifyshaded.scala.reflect.ScalaSignature;
import cluifyshaded.scala.runtime.AbstractFunction1;
import cluifyshaded.scala.runtime.BoxesRunTime;
import cluifyshaded.scala.runtime.ScalaRunTime$;

import com.torrifen.app.foo.bar.JsonModel;
import com.torrifen.app.foo.bar.JsonModelOps;

import org.json.JSONArray;
import org.json.JSONObject;

@ScalaSignature(bytes = "")
public class BeaconIdentifiers implements Product, Serializable, JsonModel {
   private final Option<EddystoneId> eddystone;
   private final Option<IBeaconId> ibeacon;
   private final VendorId vendor;

   public Iterator<Object> productIterator() {
      return ScalaRunTime$.MODULE$.typedProductIterator(this);
   }

   /**
    * Exposes the fields by position in declaration order (0 eddystone, 1 ibeacon, 2 vendor), which
    * the runtime's productIterator, toString and hashCode read through; any other index, such as 3
    * or -1, throws IndexOutOfBoundsException with the index as its message.
    */
   public Object productElement(int n) {
      Object element;
      switch(n) {
      case 0:
         element = this.eddystone();
         break;
      case 1:
         element = this.ibeacon();
         break;
      case 2:
         element = this.vendor();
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
      return "BeaconIdentifiers";
   }

   public String toString() {
      return ScalaRunTime$.MODULE$._toString(this);
   }

   /**
    * The same reference returns true at once. Otherwise the fields are compared in order, with a
    * null field equal only to null; the first mismatch breaks out of the mismatched block to
    * return false, and only a full match plus the other side's canEqual leaves the matched block
    * and returns true.
    */
   public boolean equals(Object that) {
      if(this != that) {
         boolean result;
         Option mine;
         Option theirs;
         matched: {
            mismatched: {
               if(that instanceof BeaconIdentifiers) {
                  result = true;
               } else {
                  result = false;
               }

               if(result) {
                  BeaconIdentifiers other = (BeaconIdentifiers)that;
                  mine = this.eddystone();
                  theirs = other.eddystone();
                  if(mine == null) {
                     if(theirs != null) {
                        break mismatched;
                     }
                  } else if(!mine.equals(theirs)) {
                     break mismatched;
                  }

                  mine = this.ibeacon();
                  theirs = other.ibeacon();
                  if(mine == null) {
                     if(theirs != null) {
                        break mismatched;
                     }
                  } else if(!mine.equals(theirs)) {
                     break mismatched;
                  }

                  VendorId myVendor = this.vendor();
                  VendorId otherVendor = other.vendor();
                  if(myVendor == null) {
                     if(otherVendor != null) {
                        break mismatched;
                     }
                  } else if(!myVendor.equals(otherVendor)) {
                     break mismatched;
                  }

                  // Asking the other object keeps equality symmetric if a subclass narrows
                  // canEqual.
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
    * Computed by the runtime from the product elements, so instances that are equal under equals
    * hash alike.
    */
   public int hashCode() {
      return ScalaRunTime$.MODULE$._hashCode(this);
   }

   public boolean canEqual(Object that) {
      return that instanceof BeaconIdentifiers;
   }

   public BeaconIdentifiers copy(Option<EddystoneId> eddystone, Option<IBeaconId> ibeacon, VendorId vendor) {
      return new BeaconIdentifiers(eddystone, ibeacon, vendor);
   }

   public JSONArray toJsonArray(Seq<JsonModel> objects) {
      return JsonModelOps.toJsonArray(this, objects);
   }

   /**
    * Fields are assigned first; the two $init$ calls then run the initializers for JsonModelOps
    * and Product.
    */
   public BeaconIdentifiers(Option<EddystoneId> eddystone, Option<IBeaconId> ibeacon, VendorId vendor) {
      this.eddystone = eddystone;
      this.ibeacon = ibeacon;
      this.vendor = vendor;
      JsonModelOps.$init$(this);
      Product$class.$init$(this);
   }

   /**
    * Each copy$default$N returns the current field value, so a copy that omits an argument keeps
    * this instance's value.
    */
   public Option<EddystoneId> copy$default$1() {
      return this.eddystone();
   }

   public Option<EddystoneId> eddystone() {
      return this.eddystone;
   }

   public Option<IBeaconId> copy$default$2() {
      return this.ibeacon();
   }

   public Option<IBeaconId> ibeacon() {
      return this.ibeacon;
   }

   public VendorId copy$default$3() {
      return this.vendor();
   }

   public VendorId vendor() {
      return this.vendor;
   }

   /**
    * Fills one JSONObject in place, and an absent Option adds no key at all; for example, with
    * only an iBeacon id the result has the keys ibeacon and vendor. Any throwable, including
    * org.json's checked JSONException, is rethrown unchanged.
    */
   public JSONObject toJson() {
      try {
         JSONObject json = new JSONObject();
         // Final alias so the anonymous callbacks below can capture the same object.
         final JSONObject jsonObj = json;
         this.eddystone().foreach(new AbstractFunction1<EddystoneId, JSONObject>() {
            public final JSONObject apply(EddystoneId id) {
               try {
                  return jsonObj.put("eddystone", id.toJson());
               } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
               }
            }
         });
         this.ibeacon().foreach(new AbstractFunction1<IBeaconId, JSONObject>() {
            public final JSONObject apply(IBeaconId id) {
               try {
                  return jsonObj.put("ibeacon", id.toJson());
               } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
               }
            }
         });
         // vendor is written on every call; put returns the same object, which becomes the result.
         return json.put("vendor", this.vendor().toJson());
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static BeaconIdentifiers apply(Option<EddystoneId> eddystone, Option<IBeaconId> ibeacon, VendorId vendor) {
      return BeaconIdentifiers$.MODULE$.apply(eddystone, ibeacon, vendor);
   }

   /**
    * curried and tupled come from the companion's AbstractFunction3 parent.
    */
   public static Function1<Option<EddystoneId>, Function1<Option<IBeaconId>, Function1<VendorId, BeaconIdentifiers>>> curried() {
      return BeaconIdentifiers$.MODULE$.curried();
   }

   public static Function1<Tuple3<Option<EddystoneId>, Option<IBeaconId>, VendorId>, BeaconIdentifiers> tupled() {
      return BeaconIdentifiers$.MODULE$.tupled();
   }

   public static Option<Tuple3<Option<EddystoneId>, Option<IBeaconId>, VendorId>> unapply(BeaconIdentifiers identifiers) {
      return BeaconIdentifiers$.MODULE$.unapply(identifiers);
   }

   // Rethrows checked exceptions without wrapping them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
