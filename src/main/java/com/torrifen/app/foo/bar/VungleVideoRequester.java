/*
 * Adapts the VunglePub singleton to the video adapter interface. Availability and showing both
 * depend on isAdPlayable, and Vungle playback events become start, completion or close
 * notifications. Unavailability, playability changes and view progress are ignored.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.Context;

import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

public class VungleVideoRequester extends VideoAdapter<VungleAdapter> implements EventListener {

    public VungleVideoRequester(final VungleAdapter adapter) {
        super(adapter);
    }

    @Override
    public void checkAvailability(final Context context) {
        // Answers synchronously from the current playable state; no request is made.
        notifyAvailability(VunglePub.getInstance().isAdPlayable() ? VideoAvailability.Success : VideoAvailability.NoVideoAvailable);
    }

    @Override
    public void show(final Activity activity) {
        final VunglePub vunglePub = VunglePub.getInstance();
        if (vunglePub.isAdPlayable()) {
            vunglePub.playAd();
        } else {
            notifyVideoError();
        }
    }

    @Override
    public void onAdUnavailable(final String reason) {
        // Do nothing
    }

    @Override
    public void onAdStart() {
        notifyVideoStarted();
    }

    @Override
    public void onAdEnd(final boolean wasSuccessfulView, final boolean wasCallToActionClicked) {
        // A successful view reports completion only; close is sent only for an unsuccessful view.
        if (wasSuccessfulView) {
            notifyVideoCompleted();
        } else {
            notifyVideoClosed();
        }
    }

    @Override
    public void onAdPlayableChanged(final boolean isAdPlayable) {
        // Do nothing
    }

    @Override
    public void onVideoView(final boolean isCompletedView, final int watchedMillis, final int videoDurationMillis) {
        // Do nothing
    }
}
