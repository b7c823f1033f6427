/*
 * Checks that the main activity's activity screen lists the logged-in player's own events together
 * with a friend's, newest first. Each test starts a local game server, points the app at it and
 * seeds players and events there. It stores the player's auth token, opens the activity and waits
 * on the main looper until the list has its rows.
 */
package com.torrifen.app.mainviews;

import static com.torrifen.app.tools.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talratro.trumpet.R;
import com.torrifen.app.AppController;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.Game;
import stubs.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityViewTest {

    /**
     * A fresh server per test, started before and stopped after each one, so no players or events
     * carry over between tests.
     */
    private GameServer server;

    @Before
    public void startServer() throws Exception {
        server = new GameServer();
        AppController.setServerUrl(server.start());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void feedShowsOwnAndFriendsActivityNewestFirst() throws Exception {
        Game.Player me = server.addPlayer("Ann", "Reader");
        Game.Player friend = server.addPlayer("Bob", "Friend");
        // Friendship is set on the server's own record, so the friend's events belong in this
        // player's feed.
        me.friends.add(friend.id);
        server.rewardVideo(me.id);
        // The friend's reward comes second, so it is the newer event and must head the list.
        server.rewardVideo(friend.id);
        PreferenceStore.put(PreferenceKey.AUTH_TOKEN, me.token);

        Intent intent = MainActivity.createIntent(RuntimeEnvironment.getApplication(), MainScreen.ACTIVITY);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler);
        // Rows load asynchronously; waiting for exactly two shows that both events, and nothing
        // more, arrived.
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("Bob Friend", name(list, 0));
        assertEquals("Ann Reader", name(list, 1));
    }

    private static String name(RecyclerView list, int row) {
        // Reads the name text of a row that is already attached as a child, so it relies on the
        // wait above having produced the rows.
        return ((TextView) list.getChildAt(row).findViewById(R.id.activity_name)).getText().toString();
    }
}
