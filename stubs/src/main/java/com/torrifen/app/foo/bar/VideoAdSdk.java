// Stand-in for the video-ad SDK's start: a plain ad service, started once with an app id and the player's id.
package com.torrifen.app.foo.bar;

import android.app.Activity;

import com.torrifen.app.AppController;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class VideoAdSdk {
    private static boolean started;
    private static String startedUserId;
    private String userId;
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
        this.userId = userId;
        return this;
    }

    /** Throws IllegalArgumentException without an app id or an activity. */
    public void start() {
        if (activity == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("an app id and an activity are needed to start");
        }
        started = true;
        startedUserId = userId;
    }

    /**
     * The ad network tells the game server, server to server, that the player watched a video to
     * the end; its callback URL is the game server's, the app's server setting.
     */
    static void reportWatched() {
        final String url = System.getProperty(AppController.SERVER_URL_PROPERTY) + "/v3/video-ads/reward/" + startedUserId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    Logger.debug("VideoAdSdk", "reward callback answered " + connection.getResponseCode());
                    connection.disconnect();
                } catch (IOException e) {
                    Logger.error("VideoAdSdk", "reward callback failed: " + e);
                }
            }
        }).start();
    }

    static boolean isStarted() {
        return started;
    }
}
