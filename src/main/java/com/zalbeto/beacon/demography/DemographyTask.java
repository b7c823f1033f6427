/*
 * Static entry points that forward every call unchanged to the single DemographyModule.MODULE$
 * instance, so all age, gender and property state lives in that one shared object and not in this
 * class.
 */
package com.zalbeto.beacon.demography;

import android.content.Context;

import cluifyshaded.scala.collection.mutable.Map;
import cluifyshaded.scala.reflect.ScalaSignature;

import com.zalbeto.beacon.model.Gender;
import com.torrifen.app.foo.bar.DemographyModule;

import java.io.IOException;

@ScalaSignature(bytes = "")
public final class DemographyTask {

   public static  String name () {
      return DemographyModule.MODULE$.name();
   }

   public static  Map<String, Object> properties () {
      return DemographyModule.MODULE$.properties();
   }

   public static  void com$zalbeto$beacon$task$TriggeredTask$_setter_$properties_$eq (final Map map) {
      DemographyModule.MODULE$.com$zalbeto$beacon$task$TriggeredTask$_setter_$properties_$eq(map);
   }

   /**
    * Returns the module's boolean result as it is and lets any IOException raised by the module
    * reach the caller.
    */
   public static  boolean apply (final Context context) throws IOException {
      return DemographyModule.MODULE$.apply(context);
   }

   public static  void unsetAll () {
      DemographyModule.MODULE$.unsetAll();
   }

   /**
    * There are two setAge overloads: this one passes one age byte, and the one below passes a
    * minimum and maximum byte pair.
    */
   public static  void setAge (final byte age) {
      DemographyModule.MODULE$.setAge(age);
   }

   public static  void setGender (final Gender gender) {
      DemographyModule.MODULE$.setGender(gender);
   }

   public static  void unsetAge () {
      DemographyModule.MODULE$.unsetAge();
   }

   public static  void setAge (final byte minAge, final byte maxAge) {
      DemographyModule.MODULE$.setAge(minAge, maxAge);
   }

   public static  void unsetGender () {
      DemographyModule.MODULE$.unsetGender();
   }
}
