/*
 * Starts AppLovin mediation for an activity and exposes its interstitial and rewarded video parts.
 * showAd succeeds only when the manifest meta-data carries a non-empty "applovin.sdk.key". It then
 * builds the ad configuration from the verbose-logging setting and creates both parts, which stay
 * null until then. There is no banner part.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.fyber.mediation.annotations.AdapterDefinition;

import java.util.Map;

@AdapterDefinition(
        apiVersion = 5,
        name = "AppLovin",
        sdkFeatures = {"banners", "blended"},
        version = "6.3.0-r1"
)
public class AppLovinAdapter extends MediationAdapter {

    public static final String TAG = AppLovinAdapter.class.getSimpleName();
    private AppLovinVideoAdapter videoAdapter;
    private AppLovinInterstitialAdapter interstitialAdapter;
    private Map<String, Object> settings;

    @Override
    public String getName() {
        return "AppLovin";
    }

    @Override
    public boolean showAd(Activity activity, Map<String, Object> settings) {
        // Stored first because isVerboseLogging reads this field, not the parameter.
        this.settings = settings;
        Logger.info(TAG, "Starting AppLovin adapter...");
        String sdkKeyValue = getSdkKey(activity);
        boolean verboseLogging = isVerboseLogging();
        boolean started;
        if (StringUtils.isNotEmpty(sdkKeyValue)) {
            AdConfig2 config2 = new AdConfig2();
            // Verbose logging defaults to false when the "verbose.logging" setting is absent.
            config2.setEnabled(verboseLogging);
            AdConfig.initialize(activity);
            AdConfig adConfig = AdConfig.create(config2, activity);
            // The interstitial part shares the configuration built here, while the video part uses
            // the app key as its zone.
            interstitialAdapter = new AppLovinInterstitialAdapter(this, activity, adConfig);
            videoAdapter = new AppLovinVideoAdapter(this, activity, getAppKey());
            started = true;
        } else {
            // Returning false leaves both parts null, so getRewardedVideo and getInterstitial
            // return null.
            Logger.warn(TAG, "SDK key value is not set in the AndroidManifest file of your application. Adapter won't start");
            started = false;
        }
        return started;
    }

    @Override
    public String getVersion() {
        return "6.3.0-r1";
    }

    public AppLovinVideoAdapter getVideoAdapter() {
        return videoAdapter;
    }

    public AppLovinInterstitialAdapter getInterstitialAdapter() {
        return interstitialAdapter;
    }

    @Override public AdContainer<AppLovinAdapter> getBanner() {
        return null;
    }

    @Override
    public RewardedVideoAdapter getRewardedVideo() {
        return getVideoAdapter();
    }

    @Override
    public InterstitialAdapter getInterstitial() {
        return getInterstitialAdapter();
    }

    private boolean isVerboseLogging() {
        return getOption(settings, "verbose.logging", false, Boolean.class);
    }

    private Bundle getMetaData(Activity activity) {
        try {
            ApplicationInfo app = activity.getPackageManager().getApplicationInfo(
                    activity.getPackageName(), PackageManager.GET_META_DATA);
            // An empty Bundle stands in for missing meta-data, so getSdkKey only has to handle the
            // lookup-failure null.
            if (app.metaData == null) {
                app.metaData = new Bundle();
            }
            return app.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // Null here makes getSdkKey return null, which fails the emptiness check in showAd.
            return null;
        }
    }

    private String getSdkKey(Activity activity) {
        Bundle metaData = getMetaData(activity);
        // toString lets a non-string meta-data value, such as a number, still count as a key.
        Object skdKeyValue = metaData != null ? metaData.get("applovin.sdk.key") : null;
        return skdKeyValue != null ? skdKeyValue.toString() : null;
    }
}
