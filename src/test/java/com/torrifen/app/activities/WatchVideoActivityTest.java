/*
 * Checks WatchVideoActivity against a stub GameServer after reaching it the way a player does.
 * logIn stores the player's token, id and tutorial status, builds MainActivity and idles until the
 * dashboard's watch-videos button exists. It then clicks that button, builds the activity from the
 * intent the click started, and waits until the text reports 2. One test plays an ad to the end
 * and checks the server's coin and video counts and the counter text; the other removes the
 * network and checks that a toast appears and no ad starts.
 */
package com.torrifen.app.activities;

import static com.torrifen.app.tools.MainLooper.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.talratro.trumpet.R;
import com.torrifen.app.AppController;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.Preferences;
import com.torrifen.app.foo.bar.VideoAdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.Game;
import stubs.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class WatchVideoActivityTest {

    private GameServer server;
    private Game.Player player;
    private WatchVideoActivity activity;

    @Before
    public void logIn() throws Exception {
        server = new GameServer();
        AppController.setServerUrl(server.start());
        player = server.addPlayer("Ann", "Lee");
        Preferences.put(PreferenceKey.AUTH_TOKEN, player.token);
        Preferences.put(PreferenceKey.PLAYER_ID, player.id);
        Preferences.put(PreferenceKey.TUTORIAL_STATUS, 100);
        // the main activity starts the ad manager; its dashboard opens the videos
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // At most 100 looper passes; if the button never appears, the click below throws
        // NullPointerException.
        for (int i = 0; i < 100 && main.findViewById(R.id.watch_videos_button) == null; i++) {
            idle();
        }
        main.findViewById(R.id.watch_videos_button).performClick();
        activity = Robolectric.buildActivity(WatchVideoActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        waitFor(R.id.watch_video_text2, AppUtils.getFormattedString(R.string.watch_videos_text2_available, 2));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aWatchedVideoPaysTheShownPrizeOnTheServer() throws InterruptedException {
        long coins = player.coins;
        activity.findViewById(R.id.watch_video_btn).performClick();
        idle();
        ShadowActivity.IntentForResult ad = shadowOf(activity).getNextStartedActivityForResult();
        Activity video = Robolectric.buildActivity(VideoAdActivity.class, ad.intent).setup().get();
        // Three seconds of main-looper time let the ad activity finish and set its result, which
        // is then handed back to the watch activity by hand, since separately built activities
        // don't pass results to each other.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        shadowOf(activity).receiveResult(ad.intent, shadowOf(video).getResultCode(), shadowOf(video).getResultIntent());

        // The server updates the player outside the main looper, so the test sleeps in 20 ms
        // steps, up to about 2 seconds, until the coins change.
        for (int i = 0; i < 100 && player.coins == coins; i++) {
            Thread.sleep(20);
        }
        assertEquals(coins + 2, player.coins);
        assertEquals(1, player.videosWatched);
        assertEquals(AppUtils.getFormattedString(R.string.watch_videos_text2_available2, 4), text(R.id.watch_video_textcounter));
    }

    @Test
    public void noAdShowsTheViewsMessage() throws Exception {
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity see no connection when the button is clicked.
        shadowOf(network).setActiveNetworkInfo(null);
        activity.findViewById(R.id.watch_video_btn).performClick();
        idle();
        assertEquals(AppUtils.getString(R.string.watch_videos_text1_not_available), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivityForResult());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Polls up to 100 looper passes, then asserts, so a timeout reports the expected and actual
     * text.
     */
    private void waitFor(int id, String expected) throws InterruptedException {
        for (int i = 0; i < 100 && !expected.equals(text(id)); i++) {
            idle();
        }
        assertEquals(expected, text(id));
    }
}
