/*
 * Static helpers that take a ZalbetoBeaconConfiguration as self and work on its state. $init$ must
 * run first: it stores the key prefix, builds every key name from it and sets the SDK version code
 * and name. Each reader then looks up its key in self.metaData(context) and returns it as text, an
 * int, a set or an Option. The two permission helpers read no meta-data and ask the context
 * instead.
 */
package com.torrifen.app.foo.bar;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import cluifyshaded.scala.Option;
import cluifyshaded.scala.Option$;
import cluifyshaded.scala.collection.immutable.Set;
import cluifyshaded.scala.collection.immutable.Set$;

/**
 * The readers of ZalbetoBeaconConfiguration. Each setting is an application meta-data value named
 * KeyPrefix plus the setting's name; a missing number reads as 0, a missing text as null.
 */
public final class BeaconConfigurationOps {
    /**
     * The private constructor keeps the class to static use only.
     */
    private BeaconConfigurationOps() {
    }

    public static void $init$(ZalbetoBeaconConfiguration self) {
        // The prefix is stored first and read back on the next line, so every key name below
        // starts with it; for example, the api key's name is the prefix followed by apiKey.
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$$KeyPrefix_$eq("com.zalbeto.beacon.");
        String prefix = self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$$KeyPrefix();
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyApiKey_$eq(prefix + "apiKey");
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyApplicationId_$eq(prefix + "applicationId");
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyEnv_$eq(prefix + "env");
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyUrlOverride_$eq(prefix + "urlOverride");
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyConnectionTimeout_$eq(prefix + "connectionTimeout");
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeySdkActivityTimeout_$eq(prefix + "sdkActivityTimeout");
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyApplicationsFetchInterval_$eq(prefix + "applicationsFetchInterval");
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyGpsMobileCommunicationDelay_$eq(prefix + "gpsMobileCommunicationDelay");
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconMobileCommunicationDelay_$eq(prefix + "beaconMobileCommunicationDelay");
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconsExitMinDuration_$eq(prefix + "beaconsExitMinDuration");
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconsExitMaxDuration_$eq(prefix + "beaconsExitMaxDuration");
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeySingletonDataSendInterval_$eq(prefix + "singletonDataSendInterval");
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyLocationSendLimit_$eq(prefix + "locationSendLimit");
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconSendLimit_$eq(prefix + "beaconSendLimit");
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyEddystoneNamespaces_$eq(prefix + "eddystoneNamespaces");
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyServerKeyStore_$eq(prefix + "serverKeyStore");
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyServerKeyStorePassword_$eq(prefix + "serverKeyStorePassword");
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyOverrideGoogleAdId_$eq(prefix + "overrideGoogleAdId");
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyLocationPermissionMessage_$eq(prefix + "locationPermissionMessage");
        // The version code and name are fixed values set here, not read from meta-data.
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$SdkVersionCode_$eq(1);
        self.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$SdkVersionName_$eq("1.0");
    }

    /**
     * Returns the raw meta-data string; like the other text readers, it does no trimming or
     * checking.
     */
    public static String apiKey(ZalbetoBeaconConfiguration self, Context context) {
        return self.metaData(context).getString(self.KeyApiKey());
    }

    /**
     * apiUrl reads the urlOverride key; there is no key named apiUrl.
     */
    public static String apiUrl(ZalbetoBeaconConfiguration self, Context context) {
        return self.metaData(context).getString(self.KeyUrlOverride());
    }

    public static String applicationId(ZalbetoBeaconConfiguration self, Context context) {
        return self.metaData(context).getString(self.KeyApplicationId());
    }

    public static String serverKeyStore(ZalbetoBeaconConfiguration self, Context context) {
        return self.metaData(context).getString(self.KeyServerKeyStore());
    }

    public static String serverKeyStorePassword(ZalbetoBeaconConfiguration self, Context context) {
        return self.metaData(context).getString(self.KeyServerKeyStorePassword());
    }

    /**
     * Each call fetches meta-data again through self.metaData; nothing is cached here.
     */
    public static int applicationsFetchInterval(ZalbetoBeaconConfiguration self, Context context) {
        return self.metaData(context).getInt(self.KeyApplicationsFetchInterval());
    }

    public static int beaconMobileCommunicationDelay(ZalbetoBeaconConfiguration self, Context context) {
        return self.metaData(context).getInt(self.KeyBeaconMobileCommunicationDelay());
    }

    public static int beaconSendLimit(ZalbetoBeaconConfiguration self, Context context) {
        return self.metaData(context).getInt(self.KeyBeaconSendLimit());
    }

    public static int beaconsExitMaxDuration(ZalbetoBeaconConfiguration self, Context context) {
        return self.metaData(context).getInt(self.KeyBeaconsExitMaxDuration());
    }

    public static int beaconsExitMinDuration(ZalbetoBeaconConfiguration self, Context context) {
        return self.metaData(context).getInt(self.KeyBeaconsExitMinDuration());
    }

    public static int connectionTimeout(ZalbetoBeaconConfiguration self, Context context) {
        return self.metaData(context).getInt(self.KeyConnectionTimeout());
    }

    public static int gpsMobileCommunicationDelay(ZalbetoBeaconConfiguration self, Context context) {
        return self.metaData(context).getInt(self.KeyGpsMobileCommunicationDelay());
    }

    public static int locationSendLimit(ZalbetoBeaconConfiguration self, Context context) {
        return self.metaData(context).getInt(self.KeyLocationSendLimit());
    }

    public static int singletonDataSendInterval(ZalbetoBeaconConfiguration self, Context context) {
        return self.metaData(context).getInt(self.KeySingletonDataSendInterval());
    }

    public static long sdkActivityTimeout(ZalbetoBeaconConfiguration self, Context context) {
        // The value is read as an int and widened to long, so the stored value must fit an int
        // despite the long return type.
        return self.metaData(context).getInt(self.KeySdkActivityTimeout());
    }

    /** A comma-separated list of namespaces. */
    public static Set<String> eddystoneNamespaces(ZalbetoBeaconConfiguration self, Context context) {
        // Starts from the empty immutable set. $plus returns a new set rather than changing this
        // one, so the result is reassigned each time.
        Set<String> namespaces = Set$.MODULE$.empty();
        String list = self.metaData(context).getString(self.KeyEddystoneNamespaces());
        if (list != null) {
            // Entries are trimmed, blank ones are dropped and the set removes duplicates: " a,
            // ,b,a " gives {a, b}. A null setting gives the empty set, and so does an empty one,
            // because "".split(",") yields a single blank entry.
            for (String namespace : list.split(",")) {
                if (!namespace.trim().isEmpty()) {
                    // The cast narrows the result of $plus back to Set<String>.
                    namespaces = (Set<String>) namespaces.$plus(namespace.trim());
                }
            }
        }
        return namespaces;
    }

    public static BeaconEnvironment.Mode env(ZalbetoBeaconConfiguration self, Context context) {
        // Production's name is passed as the fallback value. Any text that is not exactly a Mode
        // constant's name, including case, makes valueOf throw IllegalArgumentException.
        return BeaconEnvironment.Mode.valueOf(self.metaData(context).getString(self.KeyEnv(), BeaconEnvironment.Mode.Production.name()));
    }

    public static boolean hasLocationPermission(ZalbetoBeaconConfiguration self, Context context) {
        // Either fine or coarse location is enough, and the coarse check runs only when fine is
        // not granted.
        return hasPermission(self, Manifest.permission.ACCESS_FINE_LOCATION, context)
                || hasPermission(self, Manifest.permission.ACCESS_COARSE_LOCATION, context);
    }

    public static boolean hasPermission(ZalbetoBeaconConfiguration self, String permission, Context context) {
        // self is unused. checkCallingOrSelfPermission checks the calling process of an IPC, or
        // this app when no IPC is in progress.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static Option<String> locationPermissionMessage(ZalbetoBeaconConfiguration self, Context context) {
        // Option.apply maps a null string to None and any other string to Some, so a missing
        // message comes back as None rather than null.
        return Option$.MODULE$.apply(self.metaData(context).getString(self.KeyLocationPermissionMessage()));
    }

    public static Option<String> overrideGoogleAdId(ZalbetoBeaconConfiguration self, Context context) {
        // Wrapped the same way: an absent override gives None.
        return Option$.MODULE$.apply(self.metaData(context).getString(self.KeyOverrideGoogleAdId()));
    }
}
