/*
 * Shows AppLovin interstitials by building and loading a new ad for each show request. It turns
 * the SDK's listener callbacks into the base adapter's notices: a received ad becomes loaded, a
 * failure becomes not available or failed, and displayed, hidden and clicked map to their matching
 * notices.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Listens for load, display and click events on the ad it creates for each show.
 */
public class AppLovinInterstitialAdapter
        extends InterstitialAdapter<AppLovinAdapter>
        implements AdClickListener, AdDisplayListener, AdLoadListener {

    public static final String TAG = AppLovinInterstitialAdapter.class.getSimpleName();
    private final WeakReference<Activity> activityRef;
    private AdConfig adManager;

    public AppLovinInterstitialAdapter(AppLovinAdapter adapter, Activity activity, AdConfig adManager) {
        super(adapter);
        this.activityRef = new WeakReference<>(activity);
        this.adManager = adManager;
    }

    @Override
    public void onShow(Activity activity) {
        InterstitialAd ad = AdFactory.create(adManager, activity);
        ad.setAdLoadListener(this);
        ad.setAdDisplayListener(this);
        ad.setAdClickListener(this);
        // Only starts loading; the outcome comes back later through onAdReceived or
        // onAdFailedToReceive.
        ad.load();
    }

    @Override
    public void onAdReceived(AdInfo adInfo) {
        Logger.debug(TAG, "AppLovin adReceived");
        notifyAdLoaded();
    }

    @Override
    public void onAdFailedToReceive(int errorCode) {
        // Code 204 is reported as no fill, a not-available result. Any other code becomes a
        // failure message that includes the code, e.g. 500 gives "AppLovin failedToReceiveAd with
        // errorCode 500".
        if (errorCode == 204) {
            Logger.debug(TAG, "AppLovin failedToReceiveAd: No Fill");
            notifyAdNotAvailable();
        } else {
            notifyAdFailed("AppLovin failedToReceiveAd with errorCode " + errorCode);
        }
    }

    @Override
    public void onAdDisplayed(AdInfo adInfo) {
        Logger.debug(TAG, "AppLovin adDisplayed");
        notifyAdDisplayed();
    }

    @Override
    public void onAdHidden(AdInfo adInfo) {
        Logger.debug(TAG, "AppLovin adHidden");
        notifyAdDismissed();
    }

    @Override
    public void onAdClicked(AdInfo adInfo) {
        Logger.debug(TAG, "AppLovin adClicked");
        notifyAdClicked();
    }
}
