package com.torrifen.app.backend.models.helpermodels;

/**
 * Video rewards left today, seconds until more, and the next prize.
 */
public class VideoAdsStatusModel {

    private int videoAdsLeft;
    private int timeLeft;
    private int videoAdsNextPrize;

    public int getVideoAdsLeft() {
        return videoAdsLeft;
    }

    public int getTimeLeft() {
        return timeLeft;
    }

    public int getVideoAdsNextPrize() {
        return videoAdsNextPrize;
    }
}
