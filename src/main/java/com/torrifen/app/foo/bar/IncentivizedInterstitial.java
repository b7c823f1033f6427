/*
 * Wraps an ad manager built from an ad configuration and forwards showing, preloading and
 * readiness checks to it. Instances come from fromContext, which fetches the configuration for a
 * context, or from create, which takes one directly. Both go through the constructor, which
 * rejects a null configuration. The two shorter showAd overloads fill in a null click listener and
 * a null zone and end in showAdForZone, so every display request reaches the manager's show
 * method.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class IncentivizedInterstitial {

    private AdManagerImpl adManager;

    public IncentivizedInterstitial(final AdConfig sdk) {
        if (sdk == null) {
            throw new IllegalArgumentException("SDK cannot be null");
        }
        adManager = new AdManagerImpl(sdk);
    }

    public static IncentivizedInterstitial fromContext(Context context) {
        AdConfig sdk = AdConfig.getInstance(context);

        return IncentivizedInterstitial.create(sdk);
    }

    public static IncentivizedInterstitial create(final AdConfig sdk) {
        return new IncentivizedInterstitial(sdk);
    }

    public void showAd(final Activity parentActivity,
                       final AdDisplayListener displayListener,
                       final AdRewardListener rewardListener,
                       final AdVideoListener listener) {

        showAd(parentActivity, displayListener, rewardListener, listener, null);
    }

    public void showAd(final Activity parentActivity,
                       final AdDisplayListener displayListener,
                       final AdRewardListener rewardListener,
                       final AdVideoListener listener,
                       final AdClickListener adClickListener) {

        // A null zone id is handed through to the manager unchanged.
        showAdForZone(parentActivity, null, displayListener, rewardListener, listener, adClickListener);
    }

    public void showAdForZone(final Activity parentActivity,
                              final String zoneId,
                              final AdDisplayListener displayListener,
                              final AdRewardListener rewardListener,
                              final AdVideoListener listener,
                              final AdClickListener adClickListener) {

        adManager.show(parentActivity, zoneId, displayListener, rewardListener, listener, adClickListener);
    }

    public void preload(final AdLoadListener loadListener) {
        if (loadListener == null) {
            // A null listener is only logged, not rejected, and preload still runs with it.
            Log.i("AppLovinIncentivizedInterstitial",
                    "AppLovinAdLoadListener was null when preloading incentivized interstitials; " +
                    "using a listener is highly recommended.");
        }

        adManager.preload(loadListener);
    }

    public void setZone(final String zoneId) {
        // This is a static call on the manager class, so it does not go through this instance's
        // adManager.
        AdManagerImpl.setZone(zoneId);
    }

    public boolean isReady() {
        return adManager.isReady();
    }

}
