package com.torrifen.app.foo.bar;

import android.app.Activity;

import java.util.Map;

/**
 * Base class for a mediated network. Each getter for an ad type returns null when the network
 * lacks that type, and isAdTypeAvailable relies on that.
 */
public abstract class MediationAdapter {

    /**
     * Returns the name of this adapter
     */
    public abstract String getName();

    /**
     * Returns the configured version of this adapter
     */
    public abstract String getVersion();

    /**
     * Get the Rewarded Video for this {@link MediationAdapter} if this adapter does not provide a
     * Rewarded Video, this method must return null
     */
    public abstract RewardedVideoBase<? extends MediationAdapter> getRewardedVideo();

    /**
     * Get the InterstitialVideo for this {@link MediationAdapter} if this adapter does not provide a
     * Interstitial Video, this method must return null
     */
    public abstract InterstitialBase<? extends MediationAdapter> getInterstitial();

    /**
     * adType must be at least 1. A value of 0 or below indexes the map at a negative position and
     * throws ArrayIndexOutOfBoundsException.
     */
    public final boolean isAdTypeAvailable(final int adType) {
        final boolean adTypeAvailable;
        // adType is 1-based
        switch (AdTypeSwitchMap.cases[adType - 1]) {
            case 1:
                adTypeAvailable = getRewardedVideo() != null;
                break;
            case 2:
                adTypeAvailable = getInterstitial() != null;
                break;
            case 3:
                // Availability here depends only on whether a banner object exists, not on whether
                // an ad is loaded.
                if ((getBanner() == null)) {
                    adTypeAvailable = false;
                } else {
                    adTypeAvailable = true;
                }
                break;
            default:
                adTypeAvailable = false;
                break;
        }
        return adTypeAvailable;
    }

    /**
     * Get the Banner for this {@link MediationAdapter} if this adapter does not provide a
     * Banner, this method must return null
     */
    public abstract BannerBase<? extends MediationAdapter> getBanner();

    /**
     * Starts this adapter with the given options and returns whether it could be started
     */
    public abstract boolean showAd(final Activity activity, final Map<String, Object> options);

    /**
     * Reads the key from the SdkContext singleton at call time, so its credentials must already be
     * set.
     */
    protected String getAppKey() {
        return SdkContext.getInstance().getCredentials().getAppKey();
    }

    /**
     * Returns null when options is null or empty, when the key is absent or mapped to null, or
     * when the stored value fails the class check.
     */
    public static <T> T getOption(final Map<String, Object> options, final String key, final Class<T> type) {
        if (options != null && !options.isEmpty()) {
            final Object value = options.get(key);
            if (value != null && type.isAssignableFrom(value.getClass())) {
                return (T) value;
            }
        }
        return null;
    }

    /**
     * Returns the fallback in every case where the one-fallback-less overload returns null.
     */
    public static <T> T getOption(final Map<String, Object> options, final String key, final T fallback, final Class<T> type) {
        final T value = MediationAdapter.getOption(options, key, type);
        if (value != null) {
            return value;
        }
        return fallback;
    }
}
