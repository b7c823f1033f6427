/*
 * Wraps an AppLovin incentivized interstitial for rewarded video. The controller is preloaded at
 * construction and again after each hide; load only reports whether it is ready, and show starts
 * it when ready. Two flags track one viewing: videoPlaying is set when playback starts and cleared
 * on dismissal or failure, and rewardEarned takes the reward verification result. A reward is sent
 * only when both are still set at hide time.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class AppLovinVideoAdapter extends RewardedVideoAdapter<AppLovinAdapter>
        implements AdVideoListener, AdDisplayListener, AdRewardListener {
    private IncentivizedInterstitial adController;
    private boolean videoPlaying = false;
    private boolean rewardEarned = false;

    public AppLovinVideoAdapter(final AppLovinAdapter adapter, final Activity activity, final String appKey) {
        super(adapter);
        adController = IncentivizedInterstitial.fromContext(activity);
        adController.setZone(appKey);
        adController.preload(null);
    }

    @Override public void onLoad(final Context context) {
        // The flags are reset after the result is sent, so the next viewing starts with neither
        // set.
        notifyResult(adController.isReady() ? LoadResult.Success : LoadResult.NoVideoAvailable);
        videoPlaying = false;
        rewardEarned = false;
    }

    @Override
    public void onShow(Activity activity) {
        // If no ad is ready, nothing is shown and no notice is sent.
        if (adController.isReady()) {
            adController.showAd(activity, this,  this, this);
            notifyStarted();
        }
    }

    @Override
    public void onVideoEnded(final AdInfo adInfo, final Map map) {
        // videoPlaying stays set: a video watched to its end is rewarded when the ad is hidden.
    }

    @Override
    public void onVideoDismissed(final AdInfo adInfo, final Map map) {
        videoPlaying = false;
    }

    @Override
    public void onVideoStarted(final AdInfo adInfo, final Map map) {
        videoPlaying = true;
    }

    @Override
    public void onVideoFailed(final AdInfo adInfo, final int errorCode) {
        videoPlaying = false;
    }

    @Override
    public void onAdDismissed(final AdInfo adInfo) {
        notifyClosed();
    }

    @Override
    public void onAdDisplayed(final AdInfo adInfo) {}

    @Override
    public void onAdHidden(final AdInfo adInfo) {
        if (videoPlaying && rewardEarned) {
            notifyRewarded();
        }

        videoPlaying = false;
        rewardEarned = false;
        // Preloading after each hide prepares the next ad before the following load call.
        adController.preload(null);
        notifyClosed();
    }

    @Override public void onAdOpened(final AdInfo adInfo) {}

    @Override
    public void onRewardVerified(final AdInfo adInfo, final double v, final boolean b) {
        rewardEarned = b;
    }
}
