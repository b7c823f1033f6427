/*
 * Declares, as paired getters and setters, the meta-data key strings an implementer holds. Each
 * _setter_ method stores one string once during initialization, and the Key* getter of the same
 * name returns it. Those strings are then used to look values up in the Bundle that metaData
 * returns. The prefix and the SDK version code and name have setters here but no short getter of
 * their own.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.os.Bundle;

/**
 * The beacon SDK's settings: the application's manifest meta-data, read under the Key* names that
 * BeaconConfigurationOps.$init$ sets. BeaconConfigurationOps holds the readers.
 */
public interface ZalbetoBeaconConfiguration {
    /**
     * Returns the shared prefix that the setter below stores. Unlike the Key* names, it has no
     * short getter.
     */
    String com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$$KeyPrefix();

    /**
     * An initializer that builds the other keys from the prefix must call this first.
     * SharedPreferencesAccessOps.$init$ does the same for its own prefix.
     */
    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$$KeyPrefix_$eq(String value);

    /**
     * Each setter from here on stores the string that the Key* getter of the same name returns.
     */
    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyApiKey_$eq(String value);

    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyApplicationId_$eq(String value);

    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyApplicationsFetchInterval_$eq(String value);

    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconMobileCommunicationDelay_$eq(String value);

    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconSendLimit_$eq(String value);

    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconsExitMaxDuration_$eq(String value);

    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconsExitMinDuration_$eq(String value);

    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyConnectionTimeout_$eq(String value);

    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyEddystoneNamespaces_$eq(String value);

    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyEnv_$eq(String value);

    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyGpsMobileCommunicationDelay_$eq(String value);

    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyLocationPermissionMessage_$eq(String value);

    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyLocationSendLimit_$eq(String value);

    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyOverrideGoogleAdId_$eq(String value);

    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeySdkActivityTimeout_$eq(String value);

    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyServerKeyStorePassword_$eq(String value);

    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyServerKeyStore_$eq(String value);

    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeySingletonDataSendInterval_$eq(String value);

    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyUrlOverride_$eq(String value);

    /**
     * This is the one int setter: it stores the SDK version code as a number, not as a meta-data
     * key.
     */
    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$SdkVersionCode_$eq(int value);

    /**
     * Stores the SDK version name as text, next to the numeric code above.
     */
    void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$SdkVersionName_$eq(String value);

    /**
     * Each getter returns a key, not a setting. The setting itself comes from looking that key up
     * in metaData(context), and the lookup gives nothing until the matching setter has run.
     */
    String KeyApiKey();

    String KeyApplicationId();

    String KeyApplicationsFetchInterval();

    String KeyBeaconMobileCommunicationDelay();

    String KeyBeaconSendLimit();

    String KeyBeaconsExitMaxDuration();

    String KeyBeaconsExitMinDuration();

    String KeyConnectionTimeout();

    String KeyEddystoneNamespaces();

    String KeyEnv();

    String KeyGpsMobileCommunicationDelay();

    String KeyLocationPermissionMessage();

    String KeyLocationSendLimit();

    String KeyOverrideGoogleAdId();

    String KeySdkActivityTimeout();

    String KeyServerKeyStore();

    String KeyServerKeyStorePassword();

    String KeySingletonDataSendInterval();

    String KeyUrlOverride();

    /**
     * Takes a Context because manifest meta-data is read through that context's package.
     */
    Bundle metaData(Context context);
}
