/*
 * Turns Tapjoy placement callbacks into the base interstitial notices. A request outcome comes in
 * two steps: onRequestSuccess reports only when no content is available, and available content is
 * reported as loaded once onContentReady fires. Showing calls showContent on the stored placement.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

import java.util.Map;

public class TapjoyInterstitialAdapter extends InterstitialAdapter<TapjoyAdapter>
        implements TJPlacementListener {

    private static final String TAG = TapjoyInterstitialAdapter.class.getSimpleName();
    private final Handler handler;

    private TJPlacement placement;
    private Activity activity = null;

    /**
     * Cleared on every request outcome: no content, failure or content ready.
     */
    private boolean requested = false;
    private final Map<String, Object> settings;

    public TapjoyInterstitialAdapter(TapjoyAdapter adapter, Activity activity, Map<String, Object> settings) {
        super(adapter);
        handler = new Handler(Looper.getMainLooper());
        this.activity = activity;
        this.settings = settings;
    }

    @Override
    protected void onShow(final Activity activity) {
        Logger.info(TAG, "show()");
        // Precondition: placement must be set before a show, or showContent throws
        // NullPointerException.
        placement.showContent();
    }

    @Override
    public void onRequestSuccess(TJPlacement placement) {
        // Available content is not reported here; the loaded notice waits for onContentReady.
        if (!placement.isContentAvailable()) {
            requested = false;
            Logger.info(TAG, "No Tapjoy interstitials available");
            notifyAdNotAvailable();
        }
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        requested = false;
        // The Tapjoy error itself is not passed on; every failure uses the same message.
        notifyAdFailed("Tapjoy interstitial request failed");
    }

    @Override
    public void onContentReady(TJPlacement placement) {
        requested = false;
        notifyAdLoaded();
    }

    @Override
    public void onContentShow(TJPlacement placement) {
        notifyAdDisplayed();
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        notifyAdDismissed();
    }

    /**
     * Purchase and reward requests from the placement are ignored.
     */
    @Override
    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
    }

    @Override
    public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {

    }

}
