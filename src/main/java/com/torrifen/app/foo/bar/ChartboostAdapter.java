/*
 * Starts Chartboost mediation and bridges the SDK's static callbacks to its interstitial and
 * rewarded video parts. showAd checks the App ID and App Signature, reads the caching options, and
 * posts the SDK start-up to the main thread, returning true before that work runs; until it runs,
 * both parts are null. The start-up creates the parts and then installs a delegate whose callbacks
 * forward to them. Once the SDK reports it is initialized, the delegate waits 1500 ms and asks the
 * parts to cache ads.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.fyber.mediation.annotations.AdapterDefinition;

import java.util.Map;

@AdapterDefinition(
        apiVersion = 5,
        name = "Chartboost",
        sdkFeatures = {"banners", "blended"},
        version = "6.5.0-r1"
)
public class ChartboostAdapter extends MediationAdapter {

    public static final String TAG = ChartboostAdapter.class.getSimpleName();
    private ChartboostRewardedVideoAdapter rewardedVideoAdapter;
    private ChartboostInterstitialAdapter interstitialAdapter;
    // Bound to the main looper, so the start-up task and the delayed caching both run on the main
    // thread.
    private Handler handler = new Handler(Looper.getMainLooper());
    private boolean cacheRewardedVideo;
    private boolean cacheInterstitials;

    @Override public RewardedVideoAdapter getRewardedVideo() {
        return getRewardedVideoAdapter();
    }

    @Override
    public InterstitialAdapter getInterstitial() {
        return getInterstitialAdapter();
    }

    @Override
    public boolean showAd(final Activity activity, Map<String, Object> settings) {
        Logger.info(TAG, "Starting Chartboost adapter.");

        final String appId = getOption(settings, "AppId", String.class);
        final String appSignature = getOption(settings, "AppSignature", String.class);

        // The App ID is checked first, so when both values are missing only the App ID warning is
        // logged.
        if (StringUtils.isEmpty(appId)) {
            Logger.warn(TAG, "Chartboost App ID is missing. Adapter won't start.");
            return false;
        } else if (StringUtils.isEmpty(appSignature)) {
            Logger.warn(TAG, "Chartboost App Signature is missing. Adapter won't start.");
            return false;
        }

        // Both caching options default to true when absent.
        this.cacheRewardedVideo = getOption(settings, "CacheRewardedVideo", true, Boolean.class);
        this.cacheInterstitials = getOption(settings, "CacheInterstitials", true, Boolean.class);

        // The true returned below reflects only the settings checks, not whether this posted task
        // succeeds when it runs later.
        handler.post(new Runnable() {
            @Override public void run() {
                Chartboost.startWithAppId(activity, appId, appSignature);
                Chartboost.onCreate(activity);
                // Automatic caching is on if either ad type asks for it; for example,
                // CacheInterstitials false with CacheRewardedVideo true still turns it on.
                Chartboost.setAutoCacheAds(cacheInterstitials || cacheRewardedVideo);

                // The parts are created before the delegate is set, so delegate callbacks that
                // call them directly find them assigned.
                interstitialAdapter = new ChartboostInterstitialAdapter(ChartboostAdapter.this);
                rewardedVideoAdapter = new ChartboostRewardedVideoAdapter(ChartboostAdapter.this);

                Chartboost.setDelegate(new ChartboostDelegateImpl());
                Chartboost.onStart(activity);
                Chartboost.onResume(activity);

                // Tags the SDK session as mediated, using the dispatcher's ID.
                Chartboost.setMediation(Chartboost.CBMediation.CBMediationFyber, Dispatcher.MEDIATION_ID);

                // settings is read inside the task, so the map is used after showAd has returned.
                final String logLevel = getOption(settings, "LogLevel", String.class);
                CBLogging.Level cbLevel;
                try {
                    cbLevel = CBLogging.Level.valueOf(logLevel);
                } catch (IllegalArgumentException | NullPointerException e) {
                    Logger.info(TAG,
                            "No or not proper value has been passed to 'LogLevel' setting key, setting ALL by default.");
                    cbLevel = CBLogging.Level.ALL;
                }

                Chartboost.setLoggingLevel(cbLevel);
                Chartboost.setCustomId(getAppKey());
            }
        });

        return true;
    }

    @Override
    public String getName() {
        return "Chartboost";
    }

    @Override
    public String getVersion() {
        return "6.5.0-r1";
    }

    public ChartboostRewardedVideoAdapter getRewardedVideoAdapter() {
        return rewardedVideoAdapter;
    }

    public ChartboostInterstitialAdapter getInterstitialAdapter() {
        return interstitialAdapter;
    }

    @Override public AdContainer<ChartboostAdapter> getBanner() {
        return null;
    }

    public boolean isCacheInterstitials() {
        return cacheInterstitials;
    }

    public boolean isCacheRewardedVideo() {
        return cacheRewardedVideo;
    }

    // Receives the SDK's events and turns them into notices on the two parts. Its interstitial and
    // rewarded video callbacks call the parts without null checks, so they depend on the parts
    // existing before the delegate is installed. Most overrides also call the superclass and log
    // at warn level.
    public class ChartboostDelegateImpl extends ChartboostDelegate {

        private final String tag = "FyberChartboostDelegate";

        @Override
        public void didInitialize() {
            logMessage("CB did initialize, delaying call for ads for 1500 ms...");
            // Each part is cached after the delay only if it exists and its caching option is set.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rewardedVideoAdapter != null && isCacheRewardedVideo()) {
                        logMessage("Precaching rewarded video...");
                        rewardedVideoAdapter.cacheRewardedVideo();
                    }

                    if (interstitialAdapter != null && isCacheInterstitials()) {
                        logMessage("Precaching interstitial ad...");
                        interstitialAdapter.cacheInterstitial();
                    }
                }
            }, 1500);
        }

        @Override
        public boolean shouldRequestInterstitial(String location) {
            // Only logs the superclass's decision and returns it unchanged.
            boolean result = super.shouldRequestInterstitial(location);
            logMessage("Should we request for an interstitial? " + result);
            return result;
        }

        @Override
        public boolean shouldDisplayInterstitial(String location) {
            boolean result = super.shouldDisplayInterstitial(location);
            logMessage("Should we display an interstitial? " + result);
            return result;
        }

        @Override
        public void didCacheInterstitial(String location) {
            super.didCacheInterstitial(location);
            logMessage("Interstitial has been cached.");
            interstitialAdapter.onAdCached();
        }

        @Override
        public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
            logMessage("Interstitial load failed.");
            super.didFailToLoadInterstitial(location, error);
            // No ad found is reported as not available; any other error is reported as a failure
            // carrying the error's text.
            if (error.equals(CBError.CBImpressionError.NO_AD_FOUND)) {
                Logger.warn(tag, "Location: " + location);
                Logger.warn(tag, "Error: " + error);
                interstitialAdapter.onAdNotAvailable();
            } else {
                Logger.error(tag, "Location: " + location);
                Logger.error(tag, "Error: " + error);
                interstitialAdapter.onAdFailed(error.toString());
            }
        }

        @Override
        public void didDismissInterstitial(String location) {
            logMessage("Interstitial has been dismissed.");
            super.didDismissInterstitial(location);
            // Dismissal and closing both map to the same dismissed notice.
            interstitialAdapter.onAdDismissed();
        }

        @Override
        public void didCloseInterstitial(String location) {
            logMessage("Interstitial has been closed.");
            super.didCloseInterstitial(location);
            interstitialAdapter.onAdDismissed();
        }

        @Override
        public void didClickInterstitial(String location) {
            logMessage("Interstitial has been clicked.");
            super.didClickInterstitial(location);
            interstitialAdapter.onAdClicked();
        }

        @Override
        public void didDisplayInterstitial(String location) {
            logMessage("Interstitial has been displayed.");
            super.didDisplayInterstitial(location);
            interstitialAdapter.onAdDisplayed();
        }

        @Override
        public void didFailToRecordClick(String uri, CBError.CBClickError error) {
            logMessage("Click failed to be recorded.");
            Logger.error(tag, "URI: " + uri);
            Logger.error(tag, "Error: " + error);

            // Click-recording failures are only logged; no part is notified.
            super.didFailToRecordClick(uri, error);
        }

        @Override
        public boolean shouldDisplayRewardedVideo(String location) {
            boolean result = super.shouldDisplayRewardedVideo(location);
            logMessage("Should we display RV? " + result);
            return result;
        }

        @Override
        public void didCacheRewardedVideo(String location) {
            logMessage("RV has been cached");
            super.didCacheRewardedVideo(location);
        }

        @Override
        public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
            logMessage("RV failed to be loaded.");

            Logger.error(tag, "Location: " + location);
            Logger.error(tag, "Error: " + error);

            // Every load error, including no ad found, is reported as no video available.
            rewardedVideoAdapter.onVideoUnavailable();
            super.didFailToLoadRewardedVideo(location, error);
        }

        @Override
        public void didDismissRewardedVideo(String location) {
            logMessage("RV has been dismissed - let's DO NOT notify as closed");
            // Only logged; the closed notice comes from didCloseRewardedVideo, so a dismissal
            // alone does not close the viewing.
            super.didDismissRewardedVideo(location);
        }

        @Override
        public void didCloseRewardedVideo(String location) {
            logMessage("RV has been closed");
            rewardedVideoAdapter.onVideoClosed();
            super.didCloseRewardedVideo(location);
        }

        @Override
        public void didClickRewardedVideo(String location) {
            logMessage("RV has been clicked");
            // Clicks on rewarded video are not forwarded to the part.
            super.didClickRewardedVideo(location);
        }

        @Override
        public void didCompleteRewardedVideo(String location, int reward) {
            logMessage("RV has been completed");
            super.didCompleteRewardedVideo(location, reward);
            // Completion triggers the reward, then caches a new video for the next viewing under
            // the same location name the part uses.
            rewardedVideoAdapter.onVideoCompleted();
            Chartboost.cacheRewardedVideo("fyber_rewarded_video");
        }

        @Override
        public void didDisplayRewardedVideo(String location) {
            logMessage("RV has just been shown");
            super.didDisplayRewardedVideo(location);
            // The started notice is sent on display, not on willDisplayVideo.
            rewardedVideoAdapter.onVideoStarted();
        }

        @Override
        public void willDisplayVideo(String location) {
            logMessage("RV is about to be displayed");
            super.willDisplayVideo(location);
        }

        private void logMessage(String s) {
            // All delegate messages go out at warn level, whatever their severity.
            Logger.warn(tag, s);
        }
    }
}
