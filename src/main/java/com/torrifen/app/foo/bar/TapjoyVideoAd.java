/*
 * Wraps a Tapjoy placement as a video adapter. It requests content, reports availability to the
 * base class, shows the content and relays playback events. The constructor requests content at
 * once only if Tapjoy is already connected; otherwise requestVideo must be called later. The
 * requested flag allows one outstanding request at a time. After a dismiss, availability is
 * checked again, which requests new content when the shown placement is no longer ready.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJVideoListener;
import com.tapjoy.Tapjoy;

import java.util.Map;

public class TapjoyVideoAd extends VideoAdapter<TapjoyAdapter> implements TJPlacementListener, TJVideoListener {

    private static final String TAG = TapjoyVideoAd.class.getSimpleName();

    private final Activity activity;
    private final Map<String, Object> extras;

    /**
     * Created with the main looper, so the posted request task runs on the main thread even when
     * checkAvailability is called from another thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TJPlacement placement;
    /**
     * Cleared by each request outcome callback (failure, no content, content ready), which allows
     * a new request afterwards.
     */
    private boolean requested = false;

    public TapjoyVideoAd(final TapjoyAdapter owner, final Activity activity, final Map<String, Object> extras) {
        super(owner);
        this.activity = activity;
        this.extras = extras;
        if (Tapjoy.isConnected()) {
            requestVideo();
        }
    }

    public void requestVideo() {
        checkAvailability(activity);
    }

    @Override
    public void checkAvailability(final Context context) {
        Logger.info(TAG, "videosAvailable()");

        // A ready placement is reported at once, without another content request.
        if (placement != null && placement.isContentReady()) {
            notifyAvailability(VideoAvailability.Success);
        } else if (!requested) {
            // The placement is built and requested on the main thread. requested is set before
            // posting, so a second check before the task runs posts no second request.
            requested = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    placement = new TJPlacement(context, adapter.getVideoPlacement(), TapjoyVideoAd.this);
                    // Add Fyber mediation details
                    placement.setMediationName("fyber");
                    placement.setAdapterVersion("4.0.0");
                    placement.requestContent();
                }
            });
        }
    }

    @Override
    public void show(Activity activity) {
        Logger.info(TAG, "startVideo()");
        placement.showContent();
    }

    /* TJPlacementListener */

    @Override
    public void onRequestSuccess(TJPlacement tjPlacement) {
        // Only the no-content case is handled here; when content is available, onContentReady
        // clears requested and reports success.
        if (!tjPlacement.isContentAvailable()) {
            requested = false;
            notifyAvailability(VideoAvailability.NoVideoAvailable);
        }
    }

    @Override
    public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
        requested = false;
        notifyAvailability(VideoAvailability.NetworkError);
    }

    @Override
    public void onContentReady(TJPlacement tjPlacement) {
        requested = false;
        notifyAvailability(VideoAvailability.Success);
    }

    @Override
    public void onContentShow(TJPlacement tjPlacement) {
        // Registers for video start, error and completion events only while content is shown;
        // onContentDismiss removes the listener again.
        Tapjoy.setVideoListener(this);
        notifyVideoStarted();
    }

    @Override
    public void onContentDismiss(TJPlacement tjPlacement) {
        Tapjoy.setVideoListener(null);
        // Starts the availability check for the next ad before reporting the close.
        checkAvailability(activity);
        notifyVideoClosed();
    }

    @Override
    public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {

    }

    @Override
    public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {

    }

    /* TJVideoListener */

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoError(int i) {
        notifyVideoError();
    }

    @Override
    public void onVideoComplete() {
        notifyVideoCompleted();
    }
}
