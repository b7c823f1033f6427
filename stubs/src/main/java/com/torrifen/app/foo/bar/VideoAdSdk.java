// Stand-in for the video-ad SDK's start: a plain ad service, started once with an app id.
package com.torrifen.app.foo.bar;

import android.app.Activity;

public final class VideoAdSdk {
    private static boolean started;
    private final String appId;
    private final Activity activity;

    private VideoAdSdk(String appId, Activity activity) {
        this.appId = appId;
        this.activity = activity;
    }

    public static VideoAdSdk init(String appId, Activity activity) {
        return new VideoAdSdk(appId, activity);
    }

    public VideoAdSdk securityToken(String securityToken) {
        return this;
    }

    public VideoAdSdk userId(String userId) {
        return this;
    }

    /** Throws IllegalArgumentException without an app id or an activity. */
    public void start() {
        if (activity == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("an app id and an activity are needed to start");
        }
        started = true;
    }

    static boolean isStarted() {
        return started;
    }
}
