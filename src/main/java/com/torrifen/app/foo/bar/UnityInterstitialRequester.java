/*
 * Shows Unity Ads interstitials for the placement configured under zone.id.interstitial and turns
 * Unity callbacks into interstitial notifications. Callbacks arrive through the forwarding in
 * UnityAdsAdapter, so each one is filtered by this requester's own placement id. The error
 * callback carries no placement and is only logged.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Map;

public class UnityInterstitialRequester extends InterstitialAdapter<UnityAdsAdapter> implements IUnityAdsListener {

    private static final String TAG = UnityInterstitialRequester.class.getSimpleName();

    private final Map<String, Object> extras;
    private String placementId;

    public UnityInterstitialRequester(final UnityAdsAdapter owner, final Map<String, Object> params) {
        super(owner);
        extras = params;
        placementId = MediationAdapter.getOption(extras, "zone.id.interstitial", String.class);
    }

    @Override
    protected void show(final Activity activity) {
        // Showing a placement that is not ready is reported as an ad error instead of calling
        // show.
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(activity, placementId);
        } else {
            Logger.error(TAG, "Cannot show interstitial ad.");
            notifyAdError("Can't show ad: ad is not ready.");
        }
    }

    /*
     *  IUnityAdsListener methods
     */

    @Override
    public void onUnityAdsReady(final String placement) {
        if (placement.equals(placementId)) {
            // Do nothing
        }
    }

    @Override
    public void onUnityAdsStart(final String placement) {
        if (placement.equals(placementId)) {
            notifyAdShown();
        }
    }

    @Override
    public void onUnityAdsFinish(final String placement, final UnityAds.FinishState result) {
        if (placement.equals(placementId)) {
            // A completed and a skipped interstitial both count as closed; ERROR becomes an ad
            // error naming the placement, and other states are ignored.
            switch (result) {
                case COMPLETED:
                    notifyAdClosed();
                    break;
                case SKIPPED:
                    notifyAdClosed();
                    break;
                case ERROR:
                    notifyAdError("Interstitial error: " + placement);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onUnityAdsError(final UnityAds.UnityAdsError error, final String message) {
        // The error is not tied to a placement, so it is only logged and the base class is not
        // notified.
        Logger.error(TAG, "UnityAds error: " + message);
    }
}
