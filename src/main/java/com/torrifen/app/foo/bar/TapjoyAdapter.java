/*
 * Starts Tapjoy mediation from the settings map and builds its interstitial part and, when a video
 * placement is set, its rewarded video part. showAd returns false only when sdkKey is empty.
 * Otherwise it connects to Tapjoy if no connection exists yet, passing optional debug and user ID
 * flags, and creates the parts. Both parts stay null until showAd gets past the key check, and the
 * video part stays null when no placement name is given. There is no banner part.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;

import com.fyber.mediation.annotations.AdapterDefinition;
import com.tapjoy.TJConnectListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;
import java.util.Map;

@AdapterDefinition(
        name = "Tapjoy",
        version = "11.6.0-r1",
        sdkFeatures = {"blended", "banners"},
        apiVersion = 5
)
public class TapjoyAdapter extends MediationAdapter {

    public static final String TAG = TapjoyAdapter.class.getSimpleName();
    private String interstitialPlacement;
    private TapjoyInterstitialAdapter interstitialAdapter;
    private String videoPlacement;
    private TapjoyVideoAd videoAdapter;

    @Override
    public boolean showAd(Activity activity, Map<String, Object> settings) {
        Logger.info(TAG, "startAdapter()");

        final String sdkKey = getOption(settings, "sdkKey", String.class);
        // The placement names are stored even when the key check below fails.
        interstitialPlacement = getOption(settings, "interstitialPlacementName", String.class);
        videoPlacement = getOption(settings, "videoPlacementName", String.class);

        if (StringUtils.isEmpty(sdkKey)) {
            Logger.warn(TAG, "You need to provide the parameter: 'sdkKey . Adapter won\u2019t start");
            return false;
        }

        // Debug and user ID settings are only applied when a new connection is made.
        if (!Tapjoy.isConnected()) {
            // Debug output defaults to off.
            Tapjoy.setDebugEnabled(getOption(settings, "debugEnabled", false, Boolean.class));
            final String userId = getOption(settings, "userId", String.class);
            Hashtable<String, Object> connectFlags = new Hashtable<>();
            // An empty or absent userId leaves the flag map empty.
            if (!StringUtils.isEmpty(userId)) {
                connectFlags.put("TJC_OPTION_USER_ID", userId);
            }

            // On success, a video is requested only if videoAdapter exists by then. It is assigned
            // after connect returns, so an earlier callback skips the request. Connect failure is
            // logged, and the method still returns true.
            Tapjoy.connect(activity, sdkKey, connectFlags, new TJConnectListener() {
                @Override
                public void onConnectSuccess() {
                    if (videoAdapter != null) {
                        videoAdapter.requestVideo();
                    }
                }

                @Override
                public void onConnectFailure() {
                    Logger.warn(TAG, "Tapjoy connection failed. Ads will not be available.");
                }
            });
        }
        // The interstitial part is created on every start that passes the key check, whether or
        // not the connection succeeds.
        interstitialAdapter = new TapjoyInterstitialAdapter(this, activity, settings);

        if (!StringUtils.isEmpty(videoPlacement)) {
            videoAdapter = new TapjoyVideoAd(this, activity, settings);
        } else {
            Logger.warn(TAG, "The 'videoPlacementName' parameter is missing. The Tapjoy Rewarded Video adapter won\u2019t start.");
        }

        return true;
    }

    @Override
    public String getName() {
        return "Tapjoy";
    }

    @Override
    public String getVersion() {
        return "11.6.0-r1";
    }

    @Override
    public RewardedVideoAdapter<TapjoyAdapter> getRewardedVideo() {
        // Null when no video placement was configured; the registry then skips the load or show.
        return videoAdapter;
    }

    @Override
    public InterstitialAdapter<TapjoyAdapter> getInterstitial() {
        return interstitialAdapter;
    }

    @Override public AdContainer<TapjoyAdapter> getBanner() {
        return null;
    }

    public String getVideoPlacement() {
        return videoPlacement;
    }
}
