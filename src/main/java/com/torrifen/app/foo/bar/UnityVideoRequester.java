/*
 * Exposes a Unity Ads placement as a rewarded video adapter. checkAvailability and show consult
 * UnityAds.isReady for the placement set through setPlacementId. Forwarded Unity callbacks for
 * that placement become video start, completion, close and error notifications. UnityAdsAdapter
 * sets the placement id right after construction, before any check or show.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.Map;

public class UnityVideoRequester extends VideoAdapter<UnityAdsAdapter> implements IUnityAdsListener {

    private static final String TAG = UnityVideoRequester.class.getSimpleName();

    /**
     * Supplied by setPlacementId after construction; the constructor does not set it.
     */
    private String placementId;

    public UnityVideoRequester(final UnityAdsAdapter owner, final Map<String, Object> params, final String gameId) {
        super(owner);
    }

    @Override
    public void checkAvailability(final Context context) {
        // An IllegalStateException from Unity Ads is logged and reported as no video available
        // instead of being propagated.
        try {
            if (UnityAds.isReady(placementId)) {
                notifyAvailability(VideoAvailability.Success);
            } else {
                notifyAvailability(VideoAvailability.NoVideoAvailable);
            }
        } catch (IllegalStateException e) {
            Logger.error(TAG, e.getMessage());
            notifyAvailability(VideoAvailability.NoVideoAvailable);
        }
    }

    @Override
    public void show(final Activity activity) {
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(activity, placementId);
        } else {
            notifyVideoError();
        }
    }

    public void setPlacementId(final String placementId) {
        this.placementId = placementId;
    }

    /*
     * IUnityAdsListener methods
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
            notifyVideoStarted();
        }
    }

    @Override
    public void onUnityAdsFinish(final String placement, final UnityAds.FinishState result) {
        if (placement.equals(placementId)) {
            // A completed view reports completion and then close, while a skip reports only close,
            // so it yields no completion event; ERROR becomes a video error and other states are
            // ignored.
            switch (result) {
                case COMPLETED:
                    notifyVideoCompleted();
                    notifyVideoClosed();
                    break;
                case SKIPPED:
                    notifyVideoClosed();
                    break;
                case ERROR:
                    notifyVideoError();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onUnityAdsError(final UnityAds.UnityAdsError error, final String message) {
        // Not tied to a placement, so the error is only logged.
        Logger.error(TAG, "UnityAds error: " + error + " " + message);
    }
}
