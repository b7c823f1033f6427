/*
 * Forwards interstitial shows and caching requests to Chartboost under the fixed location
 * "fyber_interstitial". It also exposes plain methods that the delegate calls to turn SDK events
 * into the base adapter's notices.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

public class ChartboostInterstitialAdapter extends InterstitialAdapter<ChartboostAdapter> {

    private static final String TAG = ChartboostInterstitialAdapter.class.getSimpleName();

    public ChartboostInterstitialAdapter(final ChartboostAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void onShow(final Activity activity) {
        // Showing needs a cached ad; without one, the show fails at once and nothing is requested
        // from the SDK.
        if (Chartboost.hasInterstitial("fyber_interstitial")) {
            Chartboost.showInterstitial("fyber_interstitial");
        } else {
            Logger.warn(TAG, "Chartboost.hasInterstitial(fyber_interstitial) returned `false`;");
            notifyShowFailed("Ad has not been cached yet.");
        }
    }

    public void cacheInterstitial() {
        // Only requests caching; the result arrives through the delegate as onAdCached,
        // onAdNotAvailable or onAdFailed.
        Chartboost.cacheInterstitial("fyber_interstitial");
    }

    public void onAdCached() {
        notifyAdLoaded();
    }

    public void onAdNotAvailable() {
        notifyAdNotAvailable();
    }

    public void onAdFailed(final String error) {
        notifyAdFailed(error);
    }

    public void onAdDisplayed() {
        notifyAdDisplayed();
    }

    public void onAdClicked() {
        notifyAdClicked();
    }


    public void onAdDismissed() {
        notifyAdDismissed();
    }


}
