/*
 * Checks the announcements screen and the unread count the drawer shows for it. Before each test a
 * local game server is started, the app is pointed at it and a new player's token is stored, so
 * the main activity loads as that player. One test seeds two announcements, waits for the drawer
 * badge to read 2, opens the screen and expects the newest first and the badge gone. The other
 * opens the screen with no announcements and expects the empty-message view.
 */
package com.torrifen.app.mainviews;

import static com.torrifen.app.tools.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import stubs.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementViewTest {

    private GameServer server;
    /**
     * Kept in a field because badge() reads the drawer from whichever activity the running test
     * built.
     */
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = new GameServer();
        AppController.setServerUrl(server.start());
        PreferenceStore.put(PreferenceKey.AUTH_TOKEN, server.addPlayer("Ann", "Reader").token);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void announcementsShowNewestFirstAndOpeningThemClearsTheBadge() throws Exception {
        server.addAnnouncement(null, "Older news");
        // Added in this order so the second is the newer one; the list must show them reversed.
        server.addAnnouncement(null, "Newer news");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The badge counts both announcements before any is opened, which the later wait for it to
        // clear depends on.
        idleUntil(() -> "2".equals(badge()));

        activity.showScreen(MainScreen.ANNOUNCEMENTS);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler);
        // Both conditions are awaited together, since the rows and the cleared badge may arrive at
        // different times.
        idleUntil(() -> list.getChildCount() == 2 && badge() == null);
        assertEquals("Newer news", message(list, 0));
        assertEquals("Older news", message(list, 1));
    }

    @Test
    public void noAnnouncementsShowTheEmptyMessage() throws Exception {
        Intent intent = MainActivity.createIntent(RuntimeEnvironment.getApplication(), MainScreen.ANNOUNCEMENTS);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TextView empty = (TextView) activity.findViewById(R.id.empty);
        // The empty view becomes visible only once loading has finished, so its visibility is what
        // the test waits for.
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.message_announcements_empty), empty.getText().toString());
    }

    /** The count on the announcements row of the drawer, null when it shows none. */
    private String badge() {
        RecyclerView drawer = (RecyclerView) activity.findViewById(R.id.drawer_list);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            View row = drawer.getChildAt(i);
            // Rows are matched by comparing their tag by identity with the screen constant; if no
            // drawer row carries that tag, the loop ends and null is returned.
            if (row.getTag(R.string.item_tag) == MainScreen.ANNOUNCEMENTS) {
                TextView count = (TextView) row.findViewById(R.id.indicator_count);
                // A hidden indicator counts as no badge, the same result as a missing row.
                return count.getVisibility() == View.VISIBLE ? count.getText().toString() : null;
            }
        }
        return null;
    }

    private static String message(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.message_text_view)).getText().toString();
    }
}
