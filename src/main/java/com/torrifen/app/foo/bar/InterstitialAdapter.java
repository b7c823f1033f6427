/*
 * Interstitial side of the video adapter. The parent forwards per-zone availability to
 * setZoneAvailability, and show plays the held video only when it exists, is ready and the last
 * report was available. Video callbacks are turned into shown, error or closed notifications.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InterstitialAdapter extends InterstitialBase<AdColonyAdapter> implements VideoAdListener {


    private static String TAG = "Interstitial Adapter";
    private List<String> unavailableZoneIds;
    private HashMap<String, Boolean> zoneAvailability;
    private InterstitialVideo interstitialAd;
    private boolean available;
    /**
     * Set once onAdShown fires, so a later not-shown failure counts as a close rather than an
     * error.
     */
    private boolean shown;

    private List<String> zoneIds;

    public InterstitialAdapter(final AdColonyAdapter mediationAdapter, List<String> zoneIds) {
        super(mediationAdapter);

        this.zoneIds = zoneIds;
        this.unavailableZoneIds = new ArrayList<>();
        this.zoneAvailability = new HashMap<>();
        this.shown = false;
        this.available = false;
    }

    @Override
    protected void show(final Activity activity) {
        if (interstitialAd != null && interstitialAd.isReady() && available) {
            interstitialAd.show();
        } else {
            if (interstitialAd == null) {
                Logger.warn(TAG, "interstitialVideo is null");
            }
            notifyAdError("No Video Available");
        }
    }

    @Override
    public void onAdShown(final VideoAd imaAdEvent) {
        notifyAdShown();
        shown = true;
    }

    @Override
    public void onAdFailed(final VideoAd result) {
        // No fill is always an error, and a not-shown result is an error only if nothing was shown
        // yet. Anything else counts as the ad closing, and the video is dropped in every case.
        if (result.noFill()) {
            notifyAdError("No Fill");
        } else if (result.notShown() && !shown) {
            notifyAdError("Not Shown");
        } else {
            notifyAdClosed();
        }
        interstitialAd = null;
    }

    public void setZoneAvailability(final boolean availability, final String currentZoneId) {
        // One flag covers all zones: a report of zone A true followed by zone B false leaves
        // available false.
        this.available = availability;
        if (!availability) {
            Logger.error(TAG, "Ad is not available");
            unavailableZoneIds.add(currentZoneId);
        }
        zoneAvailability.put(currentZoneId, availability); //this collection stores the last reported availability of each zone
    }

}
