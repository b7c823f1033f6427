/*
 * Rewarded side of the video adapter. It rotates through its configured zones, skipping those
 * reported unavailable, and builds a RewardedVideo for the chosen zone on load and after each
 * failure. SDK callbacks become started, completed, error and closed notifications. With the
 * confirmation dialog on, started is sent when show is called; otherwise it waits for onAdShown.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class RewardedAdapter extends RewardedVideoBase<AdColonyAdapter> implements VideoAdListener, RewardListener {

    private RewardedVideo rewardedVideo;
    private List<String> zoneIds;
    private List<String> shownZoneIds;
    private Boolean showConfirmation;
    private boolean available = false;

    public RewardedAdapter(final AdColonyAdapter mediationAdapter, final List<String> zoneIds, final boolean showConfirmation) {
        super(mediationAdapter);

        // Registers itself as a reward listener as soon as it is constructed.
        VideoSdk.addRewardListener(this);

        this.showConfirmation = showConfirmation;
        this.zoneIds = zoneIds;
        this.shownZoneIds = new ArrayList<>();
    }


    @Override
    public void onLoad(final Context context) {
        loadNextZone();

        // Success needs the last availability report to be true and the new video to be ready.
        // Otherwise the video is discarded, so a later show reports an error.
        if (available && rewardedVideo.isReady()) {
            notifyLoadResult(AdStatus.Success);
            rewardedVideo.withConfirmationDialog(showConfirmation);
        } else {
            rewardedVideo = null;
            notifyLoadResult(AdStatus.NoVideoAvailable);
        }
    }

    @Override
    public void show(final Activity activity) {
        if (rewardedVideo != null) {
            rewardedVideo.show();
            if (showConfirmation) {
                notifyVideoStarted();
            }
        } else {
            notifyVideoError();
        }
    }

    @Override
    public void onReward(final RewardInfo reward) {
        if (reward.isSuccess()) {
            notifyVideoCompleted();
        }
    }

    @Override
    public void onAdFailed(final VideoAd result) {
        if (result.noFill()) {
            notifyVideoError();
        } else {
            notifyVideoClosed();
        }
        rewardedVideo = null;
        // A replacement video for the next zone is prepared right after each failure.
        loadNextZone();
    }

    @Override
    public void onAdShown(final VideoAd event) {
        if (!showConfirmation) {
            notifyVideoStarted();
        }
    }

    private void loadNextZone() {
        // Once every zone has been marked, the marks are cleared and the rotation restarts. With
        // zones [a, b] and only a marked, b is picked; with both marked, the list is cleared and a
        // is picked.
        if (shownZoneIds.size() == zoneIds.size()) {
            shownZoneIds.clear();
        }

        String currentZoneId = null;
        for (final String zoneId : zoneIds) {
            if (!shownZoneIds.contains(zoneId)) {
                currentZoneId = zoneId;
                break;
            }
        }
        Logger.debug(this.getClass().getSimpleName(), "Got zone id for rewarded video: " + currentZoneId);

        rewardedVideo = new RewardedVideo(currentZoneId).withListener(this);
    }

    public void setZoneAvailability(final boolean availability, final String currentZoneId){
        available = availability;
        if (!availability) {
            Logger.error(getTag(), "Video is not available");
            shownZoneIds.add(currentZoneId); //this collection stores the id of the zones reported as unavailable
        }
    }
}
