/*
 * Connects the mediation layer to a video SDK. showAd reads the app id, device id, client options
 * and the rewarded and interstitial zone lists from the options map. On the main thread it then
 * configures the SDK, creates a sub-adapter for each non-empty zone list and registers itself for
 * zone availability. Availability callbacks go to the rewarded or interstitial sub-adapter
 * according to how the SDK classifies the zone. The sub-adapter getters return null until that
 * posted task has run, and getBanner always returns null.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.fyber.mediation.annotations.AdapterDefinition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@AdapterDefinition(sdkFeatures = {"banners", "blended"}, apiVersion = 5, version = "2.3.6-r2", name = "AdColony")
public class AdColonyAdapter extends MediationAdapter implements ZoneAvailabilityListener {

    public final static String TAG = AdColonyAdapter.class.getSimpleName();

    // Bound to the main looper, so the setup posted from showAd runs on the main thread whichever
    // thread calls showAd.
    final private Handler handler = new Handler(Looper.getMainLooper());
    private RewardedAdapter rewardedAdapter;
    private InterstitialAdapter interstitialAdapter;
    // Kept from the last showAd call and read later by readZoneIds, isConfirmationDialogEnabled
    // and configureDeviceId, so it must be assigned before they run.
    private Map<String, Object> options;
    private List<String> rewardedZoneIds;
    private List<String> interstitialZoneIds;

    @Override
    public RewardedVideoBase getRewardedVideo() {
        return getRewardedAdapter();
    }

    @Override
    public BannerBase<AdColonyAdapter> getBanner() {
        return null;
    }

    @Override
    public InterstitialBase getInterstitial() {
        return getInterstitialAdapter();
    }

    @Override
    public boolean showAd(final Activity activity, final Map<String, Object> options) {
        boolean result = false;
        // Below API level 14 nothing is read or posted and false is returned.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            Logger.error(TAG, "AdColony requires Android Version 4.0.0\nThe mediation adapter will not be started");
        } else {
            this.options = options;
            Logger.info(AdColonyAdapter.TAG, "Starting AdColony adapter");
            final String appId = getOption(this.options, "app.id", String.class);
            interstitialZoneIds = readZoneIds("zone.ids.interstitial");
            rewardedZoneIds = readZoneIds("zone.ids.rewarded.video");
            final String clientOptions = getOption(this.options, "client.options", String.class);
            // Rewarded zones come first in the array passed to configure, then interstitial ones.
            final List<String> zoneIds = new ArrayList<>();
            zoneIds.addAll(rewardedZoneIds);
            zoneIds.addAll(interstitialZoneIds);
            if (zoneIds.isEmpty()) {
                Logger.debug(TAG, "At least one Zone ID must be provided! Adapter won't start.");
            } else if (StringHelper.isEmpty(appId)) {
                Logger.debug(TAG, "App Id is not provided! Adapter won't start");
            } else {
                // All the AdColony SDK calls are run on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        VideoSdk.setAppKey(AdColonyAdapter.this.getAppKey());
                        configureDeviceId();
                        VideoSdk.configure(activity, clientOptions, appId, zoneIds.toArray(new String[zoneIds.size()]));

                        if (!interstitialZoneIds.isEmpty()) {
                            interstitialAdapter = new InterstitialAdapter(AdColonyAdapter.this, interstitialZoneIds);
                        }
                        if (!rewardedZoneIds.isEmpty()) {
                            rewardedAdapter = new RewardedAdapter(AdColonyAdapter.this, rewardedZoneIds, isConfirmationDialogEnabled());
                        }
                        // Registered after the sub-adapters are built, so availability callbacks
                        // find an adapter for each non-empty zone list.
                        VideoSdk.addAvailabilityListener(AdColonyAdapter.this);
                    }
                });
                // True means the setup was queued, not that it has finished.
                result = true;
            }
        }
        return result;
    }

    @Override
    public String getName() {
        return "AdColony";
    }

    @Override
    public String getVersion() {
        return "2.3.6-r2";
    }


    public RewardedAdapter getRewardedAdapter() {
        return rewardedAdapter;
    }

    public InterstitialAdapter getInterstitialAdapter() {
        return interstitialAdapter;
    }

    @Override
    public void onZoneAvailabilityChanged(final boolean available, final String zone) {
        Logger.info(getName(), "Availability change for zone " + zone + "  with value: " + available);

        // The SDK's classification decides the route. A zone the SDK calls rewarded but that was
        // listed as interstitial only logs a warning and its update is dropped, and the reverse
        // case is handled the same way.
        if (VideoSdk.isRewardedZone(zone)) {
            Logger.info(getName(), "ZoneID '" + zone + "' is rewarded video.");

            if (interstitialZoneIds.contains(zone)) {
                Logger.warn(getName(), "ZoneID '" + zone + "' is rewarded video, but passed as interstitial, please check your configuration.");
            } else {
                rewardedAdapter.setZoneAvailability(available, zone);
            }
        } else {
            Logger.info(getName(), "ZoneID '" + zone + "' is interstitial.");

            if (rewardedZoneIds.contains(zone)) {
                Logger.warn(getName(), "ZoneID '" + zone + "' is interstitial, but passed as rewarded video, please check your configuration.");
            } else {
                interstitialAdapter.setZoneAvailability(available, zone);
            }
        }
    }

    // Accepts either a String[] option, with empty entries dropped, or a comma-separated String
    // split without trimming, giving a fixed-size list: "z1,z2" yields [z1, z2]. A missing key or
    // a value of another type gives an empty list.
    private List<String> readZoneIds(final String type) {
        List<String> zoneIds = new LinkedList<>();
        // We first try to convert the input as Array.
        String[] zones = getOption(options, type, String[].class);
        // getOption returns null for a plain String value, because String is not assignable to
        // String[], and that sends it to the split branch.
        if (zones != null) {
            for (final String zoneId : zones) {
                if (StringHelper.isNotEmpty(zoneId)) {
                    zoneIds.add(zoneId);
                }
            }
        } else {
            // If not ok, we go the old fashion way, converting the input as a String
            String allZones = getOption(options, type, String.class);
            if (StringHelper.isNotEmpty(allZones)) {
                zoneIds = Arrays.asList(allZones.split(","));
            }
        }
        Logger.info(getName(), "selected zone id: " + type + "; " + Arrays.toString(zoneIds.toArray()));
        return zoneIds;
    }

    private boolean isConfirmationDialogEnabled() {
        // Defaults to false when the key is absent or its value is not a Boolean.
        return getOption(options, "with.confirmation.dialog", Boolean.FALSE, Boolean.class);
    }

    private void configureDeviceId() {
        final String deviceId = getOption(options, "device.id", String.class);
        // Passed to the SDK only when non-empty; the posted task calls this before configure.
        if (StringHelper.isNotEmpty(deviceId)) {
            VideoSdk.setDeviceId(deviceId);
        }
    }


}
