// Stand-in for the video-ad SDK's rewarded-video request: answers on the main thread with a plain ad, or no ad when offline.
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class VideoAdRequest {
    private final AdRequestListener listener;

    private VideoAdRequest(AdRequestListener listener) {
        this.listener = listener;
    }

    public static VideoAdRequest forListener(AdRequestListener listener) {
        return new VideoAdRequest(listener);
    }

    public void request(final Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity == null) {
                    listener.onRequestError(VcsRequestError.NULL_CONTEXT_REFERENCE);
                } else if (!VideoAdSdk.isStarted()) {
                    listener.onRequestError(VcsRequestError.SDK_NOT_STARTED);
                } else if (!AppUtils.isNetworkConnected(activity)) {
                    listener.onAdNotAvailable(AdType.REWARDED_VIDEO);
                } else {
                    listener.onAdAvailable(new Intent(activity, VideoAdActivity.class));
                }
            }
        });
    }
}
