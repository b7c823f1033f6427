/*
 * Bridges a video ad SDK to the watch-video screen. start initialises the SDK once for the stored
 * player, and requestAd asks for one ad at a time. The SDK's listener callbacks update the pending
 * flag and the ready ad intent, then pass the result on to whichever WatchVideoActivity is
 * attached. State survives detach, so a screen that re-attaches can read hasAd, getAdIntent and
 * the status values. The status fields hold the counts fetched from the backend, and statusLoaded
 * marks that setStatus has run at least once.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.Intent;

import com.torrifen.app.AppController;
import com.torrifen.app.activities.WatchVideoActivity;
import com.talratro.trumpet.R;

public class WatchVideoAdManager implements AdRequestListener, AdResultListener {
    private Intent adIntent;
    private boolean adPending;
    private WatchVideoActivity activity;

    private boolean started = false;
    private boolean statusLoaded = false;

    private int videoAdsLeft;
    private int timeLeft;
    private int nextPrize;

    public WatchVideoAdManager() {
        AppController.getInstance().graph().inject(this);
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Succeeds at most once. It needs a non-empty PLAYER_ID, and an IllegalArgumentException from
     * the SDK leaves started false, so a later call tries again. Logging is turned on even when
     * the player id is missing.
     */
    public void start(Activity activity) {
        if (!started) {
            try {
                Logger.setEnabled(true);
                final String playerId = PreferenceStore.getString(PreferenceKey.PLAYER_ID);
                if (playerId != null && playerId.length() > 0) {
                    VideoAdSdk
                            .init(AppUtils.getString(R.string.fyber_app_id), activity)
                            .securityToken(AppUtils.getString(R.string.fyber_security_token))
                            .userId(playerId)
                            .start();
                    started = true;
                }
            } catch (IllegalArgumentException e) {
                // start failed; the manager stays unstarted
            }
        }
    }

    public void requestAd(Activity activity) {
        // A call made while a request is outstanding is ignored. The flag is cleared by
        // onAdAvailable, onAdNotAvailable or onRequestError.
        if (!isPending()) {
            // Attached before the request so the answer reaches this activity.
            attach(activity);
            adPending = true;
            VideoAdRequest
                    .forListener(this)
                    .request(activity);
        }
    }

    public void attach(Activity activity) {
        // An activity of another type leaves the current reference as it was rather than clearing
        // it.
        if (activity instanceof WatchVideoActivity) {
            this.activity = (WatchVideoActivity) activity;
        }
    }

    public void detach() {
        this.activity = null;
    }

    @Override
    public void onAdAvailable(Intent intent) {
        // The intent is stored even when null, in which case hasAd reports false; only a non-null
        // intent is forwarded.
        clearPending();
        adIntent = intent;
        if (activity != null && intent != null) {
            activity.onAdAvailable(intent);
        }
    }

    @Override
    public void onAdNotAvailable(AdType adType) {
        clearPending();
        clearIntent();
        if (activity != null) {
            activity.onAdNotAvailable(adType);
        }
    }

    @Override
    public void onError(AdapterError adapterError) {
        // Errors and rewards leave the pending flag and the stored intent alone; they are only
        // forwarded.
        if (activity != null) {
            activity.onError(adapterError);
        }
    }

    @Override
    public void onSuccess(RewardData rewardData) {
        if (activity != null) {
            activity.onSuccess(rewardData);
        }
    }

    @Override
    public void onRequestError(VcsRequestError vcsRequestError) {
        clearPending();
        clearIntent();
        if (activity != null) {
            activity.onRequestError(vcsRequestError);
        }
    }

    public void clearPending() {
        adPending = false;
    }

    public void clearIntent() {
        adIntent = null;
    }

    public boolean hasAd() {
        return adIntent != null;
    }

    public boolean isPending() {
        return adPending;
    }

    public Intent getAdIntent() {
        return adIntent;
    }

    public void setStatus(int videoAdsLeft, int timeLeft, int nextPrize) {
        this.videoAdsLeft = videoAdsLeft;
        this.timeLeft = timeLeft;
        this.nextPrize = nextPrize;
        statusLoaded = true;
    }

    public int getVideoAdsLeft() {
        return videoAdsLeft;
    }

    public int getTimeLeft() {
        return timeLeft;
    }

    public int getNextPrize() {
        return nextPrize;
    }

    /**
     * Changes only the count. statusLoaded keeps its value, so this call on its own does not mark
     * the status as loaded.
     */
    public void setVideoAdsLeft(int videoAdsLeft) {
        this.videoAdsLeft = videoAdsLeft;
    }

    public boolean isStatusLoaded() {
        return statusLoaded;
    }
}
