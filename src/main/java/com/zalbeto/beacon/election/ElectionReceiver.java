/*
 * Android broadcast receiver that takes part in an election among apps. On a vote broadcast it
 * adds this app's vote to the result extras, and on an elected broadcast it compares the announced
 * winner with its own application id. A win calls saveLastActive and a loss calls
 * removeLastActive, and then a wakeful service is started with a won or lost intent. Action names,
 * extra names, configuration keys and preference names sit in fields written through public
 * setters, while most behaviour is delegated to static helper objects that receive this instance.
 * onReceive drives the whole flow, and ElectionValidator gates both the vote and the result
 * handling.
 */
package com.zalbeto.beacon.election;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import cluifyshaded.android.support.v4.content.WakefulBroadcastReceiver;
import cluifyshaded.scala.MatchError;
import cluifyshaded.scala.Option;
import cluifyshaded.scala.Predef$;
import cluifyshaded.scala.StringContext;
import cluifyshaded.scala.collection.immutable.Set;
import cluifyshaded.scala.reflect.ClassTag;
import cluifyshaded.scala.reflect.ScalaSignature;

import com.torrifen.app.foo.bar.BeaconConfigurationOps;
import com.torrifen.app.foo.bar.BeaconEnvironment;
import com.torrifen.app.foo.bar.ZalbetoBeaconConfiguration;
import com.torrifen.app.foo.bar.ElectionIntents;
import com.torrifen.app.foo.bar.ElectionValidator;
import com.torrifen.app.foo.bar.IntentFactory;
import com.torrifen.app.foo.bar.MetaDataReader;
import com.torrifen.app.foo.bar.SharedPreferencesAccess;
import com.torrifen.app.foo.bar.SharedPreferencesAccessOps;

@ScalaSignature(bytes = "")
public class ElectionReceiver extends WakefulBroadcastReceiver implements ZalbetoBeaconConfiguration, SharedPreferencesAccess {
   /**
    * Log tag for every message this receiver writes, read through the private Tag() accessor.
    */
   private final String Tag = "ElectionReceiver";
   /**
    * The fields below are plain holders with no initial values. Each stays null (SdkVersionCode
    * stays 0) until its public setter is called, and each getter returns whatever was last set.
    */
   private String com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$$KeyPrefix;
   /**
    * onReceive matches intents against these action names and reads these extra names. Because the
    * comparisons there are null-aware, a null action name matches an intent whose own action is
    * null.
    */
   private String ActionVote;
   private String ActionElected;
   private String ActionElectionWon;
   private String ActionElectionLost;
   private String ExtraVotes;
   private String ExtraElected;
   private String SdkVersionName;
   /**
    * Defaults to 0 until set, and makeVote copies it into every Vote.
    */
   private int SdkVersionCode;
   /**
    * Key names that helper objects can reach through this instance. Inside this class, nothing
    * reads them except their getters.
    */
   private String KeyApplicationId;
   private String KeyConnectionTimeout;
   private String KeyApplicationsFetchInterval;
   private String KeyLocationSendLimit;
   private String KeySingletonDataSendInterval;
   private String KeyBeaconSendLimit;
   private String KeyGpsMobileCommunicationDelay;
   private String KeyBeaconMobileCommunicationDelay;
   private String KeySdkActivityTimeout;
   private String KeyEnv;
   private String KeyServerKeyStorePassword;
   private String KeyServerKeyStore;
   private String KeyBeaconsExitMinDuration;
   private String KeyBeaconsExitMaxDuration;
   private String KeyEddystoneNamespaces;
   private String KeyLocationPermissionMessage;
   private String KeyOverrideGoogleAdId;
   private String KeyUrlOverride;
   private String KeyApiKey;
   /**
    * Prefix and preference names that SharedPreferencesAccessOps can reach, since it receives this
    * instance in prefs, getLastActive and the other preference methods below.
    */
   private String com$zalbeto$beacon$core$SharedPreferencesAccess$$PreferencesPrefix;
   private String PreferencesName;
   private String PreferenceLastActive;

   public String ActionElected () {
      return this.ActionElected;
   }

   public String ActionElectionLost () {
      return this.ActionElectionLost;
   }

   public String ActionElectionWon () {
      return this.ActionElectionWon;
   }

   public String ActionVote () {
      return this.ActionVote;
   }

   public String ExtraElected () {
      return this.ExtraElected;
   }

   public String ExtraVotes () {
      return this.ExtraVotes;
   }

   public String KeyApiKey () {
      return this.KeyApiKey;
   }

   public String KeyApplicationId () {
      return this.KeyApplicationId;
   }

   public String KeyApplicationsFetchInterval () {
      return this.KeyApplicationsFetchInterval;
   }

   public String KeyBeaconMobileCommunicationDelay () {
      return this.KeyBeaconMobileCommunicationDelay;
   }

   public String KeyBeaconSendLimit () {
      return this.KeyBeaconSendLimit;
   }

   public String KeyBeaconsExitMaxDuration () {
      return this.KeyBeaconsExitMaxDuration;
   }

   public String KeyBeaconsExitMinDuration () {
      return this.KeyBeaconsExitMinDuration;
   }

   public String KeyConnectionTimeout () {
      return this.KeyConnectionTimeout;
   }

   public String KeyEddystoneNamespaces () {
      return this.KeyEddystoneNamespaces;
   }

   public String KeyEnv () {
      return this.KeyEnv;
   }

   public String KeyGpsMobileCommunicationDelay () {
      return this.KeyGpsMobileCommunicationDelay;
   }

   public String KeyLocationPermissionMessage () {
      return this.KeyLocationPermissionMessage;
   }

   public String KeyLocationSendLimit () {
      return this.KeyLocationSendLimit;
   }

   public String KeyOverrideGoogleAdId () {
      return this.KeyOverrideGoogleAdId;
   }

   public String KeySdkActivityTimeout () {
      return this.KeySdkActivityTimeout;
   }

   public String KeyServerKeyStore () {
      return this.KeyServerKeyStore;
   }

   public String KeyServerKeyStorePassword () {
      return this.KeyServerKeyStorePassword;
   }

   public String KeySingletonDataSendInterval () {
      return this.KeySingletonDataSendInterval;
   }

   public String KeyUrlOverride () {
      return this.KeyUrlOverride;
   }

   public String PreferenceLastActive () {
      return this.PreferenceLastActive;
   }

   public String PreferencesName () {
      return this.PreferencesName;
   }

   public int SdkVersionCode () {
      return this.SdkVersionCode;
   }

   public String SdkVersionName () {
      return this.SdkVersionName;
   }

   /**
    * Setters store the value without checks. Calling one again replaces the earlier value, and
    * onReceive sees the new value on its next call.
    */
   public void com$zalbeto$beacon$election$ElectionIntents$_setter_$ActionElected_$eq (final String value) {
      this.ActionElected = value;
   }

   public void com$zalbeto$beacon$election$ElectionIntents$_setter_$ActionElectionLost_$eq (final String value) {
      this.ActionElectionLost = value;
   }

   public void com$zalbeto$beacon$election$ElectionIntents$_setter_$ActionElectionWon_$eq (final String value) {
      this.ActionElectionWon = value;
   }

   public void com$zalbeto$beacon$election$ElectionIntents$_setter_$ActionVote_$eq (final String value) {
      this.ActionVote = value;
   }

   public void com$zalbeto$beacon$election$ElectionIntents$_setter_$ExtraElected_$eq (final String value) {
      this.ExtraElected = value;
   }

   public void com$zalbeto$beacon$election$ElectionIntents$_setter_$ExtraVotes_$eq (final String value) {
      this.ExtraVotes = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyApiKey_$eq (final String value) {
      this.KeyApiKey = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyApplicationId_$eq (final String value) {
      this.KeyApplicationId = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyApplicationsFetchInterval_$eq (final String value) {
      this.KeyApplicationsFetchInterval = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconMobileCommunicationDelay_$eq (final String value) {
      this.KeyBeaconMobileCommunicationDelay = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconSendLimit_$eq (final String value) {
      this.KeyBeaconSendLimit = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconsExitMaxDuration_$eq (final String value) {
      this.KeyBeaconsExitMaxDuration = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyBeaconsExitMinDuration_$eq (final String value) {
      this.KeyBeaconsExitMinDuration = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyConnectionTimeout_$eq (final String value) {
      this.KeyConnectionTimeout = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyEddystoneNamespaces_$eq (final String value) {
      this.KeyEddystoneNamespaces = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyEnv_$eq (final String value) {
      this.KeyEnv = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyGpsMobileCommunicationDelay_$eq (final String value) {
      this.KeyGpsMobileCommunicationDelay = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyLocationPermissionMessage_$eq (final String value) {
      this.KeyLocationPermissionMessage = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyLocationSendLimit_$eq (final String value) {
      this.KeyLocationSendLimit = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyOverrideGoogleAdId_$eq (final String value) {
      this.KeyOverrideGoogleAdId = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeySdkActivityTimeout_$eq (final String value) {
      this.KeySdkActivityTimeout = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyServerKeyStorePassword_$eq (final String value) {
      this.KeyServerKeyStorePassword = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyServerKeyStore_$eq (final String value) {
      this.KeyServerKeyStore = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeySingletonDataSendInterval_$eq (final String value) {
      this.KeySingletonDataSendInterval = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$KeyUrlOverride_$eq (final String value) {
      this.KeyUrlOverride = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$SdkVersionCode_$eq (final int value) {
      this.SdkVersionCode = value;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$SdkVersionName_$eq (final String value) {
      this.SdkVersionName = value;
   }

   public void com$zalbeto$beacon$core$SharedPreferencesAccess$_setter_$PreferenceLastActive_$eq (final String value) {
      this.PreferenceLastActive = value;
   }

   public void com$zalbeto$beacon$core$SharedPreferencesAccess$_setter_$PreferencesName_$eq (final String value) {
      this.PreferencesName = value;
   }

   /**
    * Intent builders delegate to ElectionIntents with this instance. notifyResult chooses between
    * wonItent and lostItent.
    */
   public Intent electedIntent (final Context context, final String winnerAppId) {
      return ElectionIntents.electedIntent(this, context, winnerAppId);
   }

   public Intent lostItent (final Context context) {
      return ElectionIntents.lostItent(this, context);
   }

   public Intent voteIntent (final Context context) {
      return ElectionIntents.voteIntent(this, context);
   }

   public Intent wonItent (final Context context) {
      return ElectionIntents.wonItent(this, context);
   }

   /**
    * Generic over C only so that the ClassTag can be passed through to IntentFactory.
    */
   public <C> Intent intentWithAction (final Context context, final String action, final ClassTag<C> tag) {
      return IntentFactory.intentWithAction(this, context, action, tag);
   }

   public Bundle metaData (final Context context) {
      return MetaDataReader.metaData(this, context);
   }

   /**
    * Configuration lookups all delegate to BeaconConfigurationOps with this instance and the given
    * Context. onReceive relies on applicationId to decide a win, and makeVote uses it to build the
    * vote.
    */
   public String apiKey (final Context context) {
      return BeaconConfigurationOps.apiKey(this, context);
   }

   public String apiUrl (final Context context) {
      return BeaconConfigurationOps.apiUrl(this, context);
   }

   public String applicationId (final Context context) {
      return BeaconConfigurationOps.applicationId(this, context);
   }

   public int applicationsFetchInterval (final Context context) {
      return BeaconConfigurationOps.applicationsFetchInterval(this, context);
   }

   public int beaconMobileCommunicationDelay (final Context context) {
      return BeaconConfigurationOps.beaconMobileCommunicationDelay(this, context);
   }

   public int beaconSendLimit (final Context context) {
      return BeaconConfigurationOps.beaconSendLimit(this, context);
   }

   public int beaconsExitMaxDuration (final Context context) {
      return BeaconConfigurationOps.beaconsExitMaxDuration(this, context);
   }

   public int beaconsExitMinDuration (final Context context) {
      return BeaconConfigurationOps.beaconsExitMinDuration(this, context);
   }

   public int connectionTimeout (final Context context) {
      return BeaconConfigurationOps.connectionTimeout(this, context);
   }

   public Set<String> eddystoneNamespaces (final Context context) {
      return BeaconConfigurationOps.eddystoneNamespaces(this, context);
   }

   public BeaconEnvironment.Mode env (final Context context) {
      return BeaconConfigurationOps.env(this, context);
   }

   public int gpsMobileCommunicationDelay (final Context context) {
      return BeaconConfigurationOps.gpsMobileCommunicationDelay(this, context);
   }

   /**
    * Both permission checks are forwarded with this instance, and in hasPermission the permission
    * name comes before the Context.
    */
   public boolean hasLocationPermission (final Context context) {
      return BeaconConfigurationOps.hasLocationPermission(this, context);
   }

   public boolean hasPermission (final String permission, final Context context) {
      return BeaconConfigurationOps.hasPermission(this, permission, context);
   }

   /**
    * Option results are returned still wrapped, so callers must handle the empty case themselves.
    */
   public Option<String> locationPermissionMessage (final Context context) {
      return BeaconConfigurationOps.locationPermissionMessage(this, context);
   }

   public int locationSendLimit (final Context context) {
      return BeaconConfigurationOps.locationSendLimit(this, context);
   }

   public Option<String> overrideGoogleAdId (final Context context) {
      return BeaconConfigurationOps.overrideGoogleAdId(this, context);
   }

   /**
    * sdkActivityTimeout is the only lookup here that returns a long. The others return int,
    * String, Set, Option or a mode.
    */
   public long sdkActivityTimeout (final Context context) {
      return BeaconConfigurationOps.sdkActivityTimeout(this, context);
   }

   public String serverKeyStore (final Context context) {
      return BeaconConfigurationOps.serverKeyStore(this, context);
   }

   public String serverKeyStorePassword (final Context context) {
      return BeaconConfigurationOps.serverKeyStorePassword(this, context);
   }

   public int singletonDataSendInterval (final Context context) {
      return BeaconConfigurationOps.singletonDataSendInterval(this, context);
   }

   /**
    * Accessor and setter for a prefix field that, like the others, is null until it is set.
    */
   public String com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$$KeyPrefix () {
      return this.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$$KeyPrefix;
   }

   public void com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$_setter_$com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$$KeyPrefix_$eq (final String value) {
      this.com$zalbeto$beacon$core$ZalbetoBeaconConfiguration$$KeyPrefix = value;
   }

   public String com$zalbeto$beacon$core$SharedPreferencesAccess$$PreferencesPrefix () {
      return this.com$zalbeto$beacon$core$SharedPreferencesAccess$$PreferencesPrefix;
   }

   public void com$zalbeto$beacon$core$SharedPreferencesAccess$_setter_$com$zalbeto$beacon$core$SharedPreferencesAccess$$PreferencesPrefix_$eq (final String value) {
      this.com$zalbeto$beacon$core$SharedPreferencesAccess$$PreferencesPrefix = value;
   }

   /**
    * Preference access delegates to SharedPreferencesAccessOps. saveLastActive and
    * removeLastActive are called after an election result, and isActive feeds each vote.
    */
   public SharedPreferences prefs (final Context context) {
      return SharedPreferencesAccessOps.prefs(this, context);
   }

   public long getLastActive (final Context context) {
      return SharedPreferencesAccessOps.getLastActive(this, context);
   }

   public boolean isActive (final Context context) {
      return SharedPreferencesAccessOps.isActive(this, context);
   }

   public void removeLastActive (final Context context) {
      SharedPreferencesAccessOps.removeLastActive(this, context);
   }

   public void saveLastActive (final Context context) {
      SharedPreferencesAccessOps.saveLastActive(this, context);
   }

   private String Tag () {
      return this.Tag;
   }

   public void onReceive (final Context context, final Intent intent) {
      // Logs before any check, putting a null action into the message when the intent itself is
      // null.
      Log.d(this.Tag(), (new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Received intent with action ", ""}))).s(Predef$.MODULE$.genericWrapArray(new Object[]{intent != null ? intent.getAction() : null})));
      // A null context or a null intent is only logged, and no vote or result follows.
      if (intent != null && context != null) {
         // When the validator reports false, the broadcast is ignored without any log.
         if (ElectionValidator.MODULE$.isValid()) {
            String action = intent.getAction();
            String voteAction = this.ActionVote();
            // Null-aware equality: when ActionVote is null, an intent with no action counts as a
            // vote; otherwise the two strings must match exactly. Voting returns at once, so a
            // vote intent never reaches the result handling below.
            if (voteAction == null) {
               if (action == null) {
                  this.vote(context);
                  return;
               }
            } else if (voteAction.equals(action)) {
               this.vote(context);
               return;
            }

            // Any action that is neither the vote action nor the elected action throws MatchError
            // out of onReceive, carrying the unmatched action. A null action also throws here
            // whenever ActionElected is non-null.
            String electedAction = this.ActionElected();
            if (electedAction == null) {
               if (action != null) {
                  throw new MatchError(action);
               }
            } else if (!electedAction.equals(action)) {
               throw new MatchError(action);
            }

            // The winner comes from the ExtraElected string extra and is null when that extra is
            // absent.
            String winner = intent.getStringExtra(this.ExtraElected());
            String appId = this.applicationId(context);
            // Null-aware match of the winner against this app's id. A winner "app.a" with id
            // "app.a" gives true, "app.b" gives false, and both null also gives true.
            boolean won = winner == null ? appId == null : winner.equals(appId);
            // The message names the announced winner on both paths, whether this app won or lost.
            Log.d(this.Tag(), (new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Application ", " was elected. Congrats!"}))).s(Predef$.MODULE$.genericWrapArray(new Object[]{winner})));
            // The last-active record is saved or removed before notifyResult starts the service. A
            // winner keeps its record and a loser drops its own.
            if (won) {
               this.saveLastActive(context);
            } else {
               this.removeLastActive(context);
            }
            this.notifyResult(context, won);
         }
      } else {
         Log.d(this.Tag(), "context and intent should be set");
      }
   }

   /**
    * Builds the vote from this app's id, its SDK version code and isActive. Vote must be
    * Parcelable for vote to store it in the result Bundle.
    */
   private Vote makeVote(final Context context) {
      return new Vote(this.applicationId(context), this.SdkVersionCode(), this.isActive(context));
   }

   private void notifyResult(final Context context, final boolean won) {
      // startWakefulService holds a wake lock while it starts the won or lost intent, and the
      // started service is expected to release it with completeWakefulIntent.
      WakefulBroadcastReceiver.startWakefulService(context, won ? this.wonItent(context) : this.lostItent(context));
   }

   // Adds this application's vote to the ordered broadcast's result extras.
   private void vote(final Context context) {
      // The log message and makeVote each call applicationId separately, so the id is resolved
      // from the context twice per vote.
      Log.d(this.Tag(), (new StringContext(Predef$.MODULE$.wrapRefArray(new String[]{"Voting from ", ""}))).s(Predef$.MODULE$.genericWrapArray(new Object[]{this.applicationId(context)})));
      // getResultExtras(true) supplies an empty Bundle when none exists, but the nested Bundle
      // under ExtraVotes must already be present, because putParcelable is called on whatever
      // getBundle returns. Votes are keyed by package name, so a repeat vote from the same package
      // replaces the earlier one.
      this.getResultExtras(true).getBundle(this.ExtraVotes()).putParcelable(context.getPackageName(), this.makeVote(context));
   }

   /**
    * Each helper's $init$ receives this instance during construction, so all five have run before
    * Android can deliver a broadcast to onReceive.
    */
   public ElectionReceiver() {
      IntentFactory.$init$(this);
      ElectionIntents.$init$(this);
      MetaDataReader.$init$(this);
      BeaconConfigurationOps.$init$(this);
      SharedPreferencesAccessOps.$init$(this);
   }
}
