/*
 * Mediation adapter that starts Unity Ads and passes its callbacks to an interstitial requester
 * and, when a rewarded zone id is configured, a video requester. showAd validates the game id,
 * builds the requesters, commits mediation metadata and then initializes Unity Ads with this
 * object as the listener. Each Unity callback is forwarded to every registered requester, and each
 * requester ignores placements other than its own. getVideo and getInterstitial return null until
 * showAd has built the requesters, and getBanner always returns null.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;

import com.fyber.mediation.annotations.AdapterDefinition;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MediationMetaData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@AdapterDefinition(
        apiVersion = 5,
        name = "Applifier",
        version = "2.0.2-r1",
        sdkFeatures = {"banners", "blended" })
public class UnityAdsAdapter extends MediationAdapter implements IUnityAdsListener {

    public static final String TAG = UnityAdsAdapter.class.getSimpleName();

    // Set only when a rewarded video zone id is given; otherwise it stays null.
    private UnityVideoRequester videoRequester;
    private UnityInterstitialRequester interstitialRequester;
    // Receivers of forwarded Unity callbacks, created in showAd and holding the interstitial
    // requester and possibly the video requester.
    private List<IUnityAdsListener> listeners;

    /* MediationAdapter methods */

    @Override
    public VideoAdapter getVideo() {
        return getVideoRequester();
    }

    @Override
    public InterstitialAdapter getInterstitial() {
        return getInterstitialRequester();
    }

    @Override
    public boolean showAd(final Activity activity, final Map<String, Object> params) {
        Logger.info(TAG, "Starting UnityAds (former Applifier) adapter - SDK version " + UnityAds.getVersion());
        final String gameId = getOption(params, "game.id.key", String.class);
        final String zoneId = getOption(params, "zone.id.rewarded.video", String.class);
        boolean success;

        if (StringUtils.isEmpty(gameId)) {
            Logger.warn(TAG, "Game key is missing. Adapter won't start.");
            success = false;
        } else if (!gameId.matches("[1-9][0-9]*")) {
            Logger.warn(TAG, "Game key value is not valid. Adapter won't start.");
            success = false;
        } else {
            // Initial capacity two, since at most the interstitial and video requesters are added.
            listeners = new ArrayList<>(2);

            interstitialRequester = new UnityInterstitialRequester(this, params);
            listeners.add(interstitialRequester);

            if (StringUtils.isNotEmpty(zoneId)) {
                videoRequester = new UnityVideoRequester(this, params, getAppKey());
                videoRequester.setPlacementId(zoneId);
                listeners.add(videoRequester);
            }

            if (listeners.isEmpty()) {
                Logger.warn(TAG, "No valid zone id provided. Adapter won't start.");
                success = false;
            } else {
                // Configure native platforms name and version
                final MediationMetaData metadata = new MediationMetaData(activity);
                // Tells Unity Ads which mediation layer and release version are in use; written
                // and committed before initialize is called.
                metadata.setName("Fyber");
                metadata.setVersion(AdSdk.RELEASE_VERSION);
                metadata.commit();

                // Now initialize Unity Ads
                UnityAds.setDebugMode(getOption(params, "debug.mode", Boolean.valueOf(false), Boolean.class).booleanValue());
                // Passes this adapter as the Unity listener; the requesters receive callbacks only
                // through the forwarding methods below.
                UnityAds.initialize(activity, gameId, this);
                success = true;
            }
        }

        return success;
    }

    /* MediationAdapter info methods */

    @Override
    public String getName() {
        return "Applifier";
    }

    @Override
    public String getVersion() {
        return "2.0.2-r1";
    }

    public UnityVideoRequester getVideoRequester() {
        return videoRequester;
    }

    public UnityInterstitialRequester getInterstitialRequester() {
        return interstitialRequester;
    }

    @Override
    public AdContainer<UnityAdsAdapter> getBanner() {
        return null;
    }

    /* IUnityAdsListener methods - UnityAdsAdapter chains them to the UnityAdsRequesters */

    @Override
    public void onUnityAdsReady(final String placement) {
        // Forwarded in list order: the interstitial requester first, then the video requester if
        // present.
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsReady(placement);
        }
    }

    @Override
    public void onUnityAdsStart(final String placement) {
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsStart(placement);
        }
    }

    @Override
    public void onUnityAdsFinish(final String placement, final UnityAds.FinishState result) {
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsFinish(placement, result);
        }
    }

    @Override
    public void onUnityAdsError(final UnityAds.UnityAdsError error, final String message) {
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsError(error, message);
        }
    }
}
