/*
 * Gives Java callers static entry points into a Scala singleton. Each method here is a one-line
 * call to the method of the same name on ia.MODULE$, passing its arguments unchanged and returning
 * its result as-is. This class keeps no fields or state. Whatever a getter returns is what that
 * one instance holds when the call is made, including values changed through the public
 * setter-named methods below. Starting and stopping, location and permission checks, and stored
 * preferences all pass straight through, so any required call order, and the handling of null or
 * failing input, is decided by the singleton rather than here.
 */
package com.zalbeto.beacon;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import cluifyshaded.scala.Option;
import cluifyshaded.scala.collection.immutable.Set;
import cluifyshaded.scala.reflect.ScalaSignature;

import com.torrifen.app.foo.bar.ia;
import com.torrifen.app.foo.bar.iy;

/**
 * The annotation marks the class as carrying Scala-level type information for Scala tooling. The
 * class is final and exposes only static methods, so callers use it by name and nothing here needs
 * an instance.
 */
@ScalaSignature
public final class ZalbetoBeaconManager {
    /**
     * The Key-prefixed getters, down to KeyLocationPermissionMessage, each return whatever String
     * the singleton currently holds. Treat each one as an opaque value and compare by equals,
     * since nothing here fixes its content.
     */
    public static String KeyUrlOverride() {
        return ia.MODULE$.KeyUrlOverride();
    }

    public static String KeyLocationSendLimit() {
        return ia.MODULE$.KeyLocationSendLimit();
    }

    public static String KeyBeaconSendLimit() {
        return ia.MODULE$.KeyBeaconSendLimit();
    }

    public static String KeyApplicationsFetchInterval() {
        return ia.MODULE$.KeyApplicationsFetchInterval();
    }

    public static String KeyGpsMobileCommunicationDelay() {
        return ia.MODULE$.KeyGpsMobileCommunicationDelay();
    }

    public static String KeyBeaconsExitMinDuration() {
        return ia.MODULE$.KeyBeaconsExitMinDuration();
    }

    public static String KeyBeaconsExitMaxDuration() {
        return ia.MODULE$.KeyBeaconsExitMaxDuration();
    }

    public static String KeySdkActivityTimeout() {
        return ia.MODULE$.KeySdkActivityTimeout();
    }

    public static String KeyBeaconMobileCommunicationDelay() {
        return ia.MODULE$.KeyBeaconMobileCommunicationDelay();
    }

    public static String KeySingletonDataSendInterval() {
        return ia.MODULE$.KeySingletonDataSendInterval();
    }

    public static String KeyApiKey() {
        return ia.MODULE$.KeyApiKey();
    }

    public static String KeyEnv() {
        return ia.MODULE$.KeyEnv();
    }

    public static String KeyApplicationId() {
        return ia.MODULE$.KeyApplicationId();
    }

    public static String KeyEddystoneNamespaces() {
        return ia.MODULE$.KeyEddystoneNamespaces();
    }

    /**
     * This is the only Key-area getter returning int, and its setter further down takes an int
     * too. The human-readable counterpart comes separately from SdkVersionName as a String.
     */
    public static int SdkVersionCode() {
        return ia.MODULE$.SdkVersionCode();
    }

    public static String SdkVersionName() {
        return ia.MODULE$.SdkVersionName();
    }

    public static String KeyConnectionTimeout() {
        return ia.MODULE$.KeyConnectionTimeout();
    }

    public static String KeyServerKeyStorePassword() {
        return ia.MODULE$.KeyServerKeyStorePassword();
    }

    public static String KeyServerKeyStore() {
        return ia.MODULE$.KeyServerKeyStore();
    }

    public static String KeyOverrideGoogleAdId() {
        return ia.MODULE$.KeyOverrideGoogleAdId();
    }

    public static String KeyLocationPermissionMessage() {
        return ia.MODULE$.KeyLocationPermissionMessage();
    }

    /**
     * Scala sets trait values through methods named in this $_setter_$ form, and this one belongs
     * to the ZalbetoBeaconConfiguration trait. The exact name is the binding, so renaming it, or
     * any sibling setter, detaches it from the trait member it sets.
     */
    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyUrlOverride_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyUrlOverride_$eq(value);
    }

    /**
     * Every setter below hands its value to the same singleton the getters read. A call here
     * therefore changes what later getter calls return for every caller, not just for the code
     * that made the change.
     */
    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyLocationSendLimit_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyLocationSendLimit_$eq(value);
    }

    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconSendLimit_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconSendLimit_$eq(value);
    }

    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyApplicationsFetchInterval_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyApplicationsFetchInterval_$eq(value);
    }

    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyGpsMobileCommunicationDelay_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyGpsMobileCommunicationDelay_$eq(value);
    }

    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconsExitMinDuration_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconsExitMinDuration_$eq(value);
    }

    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconsExitMaxDuration_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconsExitMaxDuration_$eq(value);
    }

    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeySdkActivityTimeout_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeySdkActivityTimeout_$eq(value);
    }

    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconMobileCommunicationDelay_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconMobileCommunicationDelay_$eq(value);
    }

    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeySingletonDataSendInterval_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeySingletonDataSendInterval_$eq(value);
    }

    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyApiKey_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyApiKey_$eq(value);
    }

    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyEnv_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyEnv_$eq(value);
    }

    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyApplicationId_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyApplicationId_$eq(value);
    }

    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyEddystoneNamespaces_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyEddystoneNamespaces_$eq(value);
    }

    /**
     * The one setter taking an int, matching the int returned by SdkVersionCode. Passing the name
     * string here instead is not possible.
     */
    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$SdkVersionCode_$eq(int value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$SdkVersionCode_$eq(value);
    }

    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$SdkVersionName_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$SdkVersionName_$eq(value);
    }

    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyConnectionTimeout_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyConnectionTimeout_$eq(value);
    }

    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyServerKeyStorePassword_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyServerKeyStorePassword_$eq(value);
    }

    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyServerKeyStore_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyServerKeyStore_$eq(value);
    }

    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyOverrideGoogleAdId_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyOverrideGoogleAdId_$eq(value);
    }

    public static void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyLocationPermissionMessage_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyLocationPermissionMessage_$eq(value);
    }

    /**
     * The Context-taking readers from here down go back to the singleton on every call with the
     * Context given. Because this class caches nothing, a caller that stores a result keeps a copy
     * that will not track later changes.
     */
    public static String apiKey(Context context) {
        return ia.MODULE$.apiKey(context);
    }

    public static String apiUrl(Context context) {
        return ia.MODULE$.apiUrl(context);
    }

    /**
     * Returns the type iy.b rather than a String, so code calling env depends directly on that
     * type.
     */
    public static iy.b env(Context context) {
        return ia.MODULE$.env(context);
    }

    public static String applicationId(Context context) {
        return ia.MODULE$.applicationId(context);
    }

    /**
     * This and the following interval, delay, duration and limit readers return plain int. Their
     * units and defaults come from the singleton and cannot be seen from this class.
     */
    public static int applicationsFetchInterval(Context context) {
        return ia.MODULE$.applicationsFetchInterval(context);
    }

    public static int gpsMobileCommunicationDelay(Context context) {
        return ia.MODULE$.gpsMobileCommunicationDelay(context);
    }

    public static int beaconMobileCommunicationDelay(Context context) {
        return ia.MODULE$.beaconMobileCommunicationDelay(context);
    }

    public static int beaconsExitMinDuration(Context context) {
        return ia.MODULE$.beaconsExitMinDuration(context);
    }

    public static int beaconsExitMaxDuration(Context context) {
        return ia.MODULE$.beaconsExitMaxDuration(context);
    }

    public static int singletonDataSendInterval(Context context) {
        return ia.MODULE$.singletonDataSendInterval(context);
    }

    public static int locationSendLimit(Context context) {
        return ia.MODULE$.locationSendLimit(context);
    }

    public static int beaconSendLimit(Context context) {
        return ia.MODULE$.beaconSendLimit(context);
    }

    /**
     * Hands back an Android Bundle as produced by the singleton. Callers reading from it by key
     * get null or a default for absent entries, following Bundle's own rules.
     */
    public static Bundle metaData(Context context) {
        return ia.MODULE$.metaData(context);
    }

    /**
     * Returns a Scala immutable Set from the shaded Scala library, not a java.util.Set. Java
     * callers must use Scala's collection API to iterate it, and the set cannot be edited in
     * place.
     */
    public static Set<String> eddystoneNamespaces(Context context) {
        return ia.MODULE$.eddystoneNamespaces(context);
    }

    /**
     * This is the only reader returning long, while connectionTimeout below returns int. Narrowing
     * this result to int would silently drop high bits for large values.
     */
    public static long sdkActivityTimeout(Context context) {
        return ia.MODULE$.sdkActivityTimeout(context);
    }

    public static int connectionTimeout(Context context) {
        return ia.MODULE$.connectionTimeout(context);
    }

    public static String serverKeyStore(Context context) {
        return ia.MODULE$.serverKeyStore(context);
    }

    public static String serverKeyStorePassword(Context context) {
        return ia.MODULE$.serverKeyStorePassword(context);
    }

    /**
     * Returns a Scala Option, so an absent value arrives as an empty Option rather than null. Test
     * isDefined() before get(), because get() throws on an empty Option.
     */
    public static Option<String> overrideGoogleAdId(Context context) {
        return ia.MODULE$.overrideGoogleAdId(context);
    }

    public static Option<String> locationPermissionMessage(Context context) {
        return ia.MODULE$.locationPermissionMessage(context);
    }

    /**
     * A String held by the singleton, exposed read-only; no setter for it appears in this class.
     */
    public static String Tag() {
        return ia.MODULE$.Tag();
    }

    /**
     * Neither start nor stop returns a result. From this class, isActive(context) is the way to
     * observe the state afterwards.
     */
    public static void start(Context context) {
        ia.MODULE$.start(context);
    }

    public static void stop(Context context) {
        ia.MODULE$.stop(context);
    }

    public static boolean isActive(Context context) {
        return ia.MODULE$.isActive(context);
    }

    public static boolean isLocationEnabled(Context context) {
        return ia.MODULE$.isLocationEnabled(context);
    }

    public static boolean isLocationCheckPermitted(Context context) {
        return ia.MODULE$.isLocationCheckPermitted(context);
    }

    /**
     * Returns the platform LocationManager as the singleton supplies it. lastLocation below wraps
     * its answer in a Scala Option instead of returning a possibly null Location.
     */
    public static LocationManager locationManager(Context context) {
        return ia.MODULE$.locationManager(context);
    }

    /**
     * Like the other Option readers, an empty Option means no location. Call isDefined() before
     * get().
     */
    public static Option<Location> lastLocation(Context context) {
        return ia.MODULE$.lastLocation(context);
    }

    /**
     * Returns SharedPreferences. The name used for them is exposed by PreferencesName, and that
     * name can be replaced through the setter below it.
     */
    public static SharedPreferences prefs(Context context) {
        return ia.MODULE$.prefs(context);
    }

    public static String PreferencesName() {
        return ia.MODULE$.PreferencesName();
    }

    /**
     * Changing the preferences name here affects every later prefs(context) call that relies on
     * it. Values stored under the previous name are not carried over by this method.
     */
    public static void com$zalbeto$beacon$core$SharedPreferencesAccess$_setter_$PreferencesName_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$SharedPreferencesAccess$_setter_$PreferencesName_$eq(value);
    }

    public static boolean hasLocationPermission(Context context) {
        return ia.MODULE$.hasLocationPermission(context);
    }

    /**
     * Unlike the Context-based checks above, both request methods take an Activity. This matches
     * Android's requirement that runtime permission prompts be raised from an Activity.
     */
    public static void requestPermissions(Activity activity) {
        ia.MODULE$.requestPermissions(activity);
    }

    public static void requestNecessaryPermission(Activity activity) {
        ia.MODULE$.requestNecessaryPermission(activity);
    }

    /**
     * These two strings are read from the singleton and can be overwritten by the setters that
     * follow. A caller comparing permission names should read them at the time of use.
     */
    public static String AccessCoarseLocationPermission() {
        return ia.MODULE$.AccessCoarseLocationPermission();
    }

    public static String AccessFineLocationPermission() {
        return ia.MODULE$.AccessFineLocationPermission();
    }

    public static void com$zalbeto$beacon$core$Permissions$_setter_$AccessCoarseLocationPermission_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$Permissions$_setter_$AccessCoarseLocationPermission_$eq(value);
    }

    public static void com$zalbeto$beacon$core$Permissions$_setter_$AccessFineLocationPermission_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$Permissions$_setter_$AccessFineLocationPermission_$eq(value);
    }

    /**
     * The permission string comes first and the Context second, the reverse of most methods here.
     * Swapping them will not compile, because the types differ.
     */
    public static boolean hasPermission(String permission, Context context) {
        return ia.MODULE$.hasPermission(permission, context);
    }

    /**
     * The request code is public and settable. Any comparison against it should call
     * PermissionsRequestCode() when the comparison is made, rather than using a copy taken
     * earlier.
     */
    public static void com$zalbeto$beacon$core$Permissions$_setter_$PermissionsRequestCode_$eq(int value) {
        ia.MODULE$.com$zalbeto$beacon$core$Permissions$_setter_$PermissionsRequestCode_$eq(value);
    }

    public static int PermissionsRequestCode() {
        return ia.MODULE$.PermissionsRequestCode();
    }

    /**
     * The save, remove and get methods for last-active all pass the Context through. getLastActive
     * returns a primitive long, so a missing entry cannot reach the caller as null; the value it
     * reports after removeLastActive is decided by the singleton.
     */
    public static void saveLastActive(Context context) {
        ia.MODULE$.saveLastActive(context);
    }

    public static void removeLastActive(Context context) {
        ia.MODULE$.removeLastActive(context);
    }

    public static long getLastActive(Context context) {
        return ia.MODULE$.getLastActive(context);
    }

    /**
     * The key name used for the last-active entry. It is read live, because the setter below can
     * replace it at any time.
     */
    public static String PreferenceLastActive() {
        return ia.MODULE$.PreferenceLastActive();
    }

    /**
     * Replacing this name while a last-active value is already stored under the old name means
     * later reads use the new name. What getLastActive then reports comes from the singleton.
     */
    public static void com$zalbeto$beacon$core$SharedPreferencesAccess$_setter_$PreferenceLastActive_$eq(String value) {
        ia.MODULE$.com$zalbeto$beacon$core$SharedPreferencesAccess$_setter_$PreferenceLastActive_$eq(value);
    }
}
