/*
 * Drives Chartboost rewarded video under the fixed location "fyber_rewarded_video". It prefetches
 * and caches on construction, and answers load and show by whether a video is cached. It relays
 * delegate events as started, unavailable, closed and rewarded notices.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.Context;

import com.chartboost.sdk.Chartboost;

public class ChartboostRewardedVideoAdapter extends RewardedVideoAdapter<ChartboostAdapter> {

    private static final String TAG = ChartboostRewardedVideoAdapter.class.getSimpleName();

    public ChartboostRewardedVideoAdapter(ChartboostAdapter adapter) {
        super(adapter);
        Chartboost.setShouldPrefetchVideoContent(true);
        cacheRewardedVideo();
    }

    public void cacheRewardedVideo() {
        Chartboost.cacheRewardedVideo("fyber_rewarded_video");
    }

    @Override
    public void onLoad(final Context context) {
        if (Chartboost.hasRewardedVideo("fyber_rewarded_video")) {
            notifyResult(LoadResult.Success);
        } else {
            notifyResult(LoadResult.NoVideoAvailable);
            // A miss reports no video and requests a new cache, so a later load can succeed
            // without an extra call.
            cacheRewardedVideo();
        }
    }

    @Override
    public void onShow(final Activity activity) {
        if (Chartboost.hasRewardedVideo("fyber_rewarded_video")) {
            Chartboost.showRewardedVideo("fyber_rewarded_video");
        } else {
            // Without a cached video, the show fails at once.
            notifyFailed();
        }
    }

    public void onVideoStarted() {
        notifyStarted();
    }

    public void onVideoUnavailable() {
        notifyResult(LoadResult.NoVideoAvailable);
    }

    public void onVideoClosed() {
        notifyClosed();
    }

    public void onVideoCompleted() {
        notifyRewarded();
    }
}
