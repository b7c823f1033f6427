/*
 * Drives MainActivity against a stub GameServer that each test starts fresh: logIn starts the
 * server, points AppController at its URL and stores a new player's auth token, so start() builds
 * an activity that is already logged in. The first test walks every drawer row in a fixed order
 * and checks that the main content is swapped for that screen's view and that the row's indicator
 * shows. The second builds DetailActivity from a players-portfolio intent and waits until another
 * player's venue is listed. drawerRow and hasText are the view lookups both tests poll with.
 */
package com.torrifen.app.activities;

import static com.torrifen.app.tools.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talratro.trumpet.R;
import com.torrifen.app.AppController;
import com.torrifen.app.customviews.AboutView;
import com.torrifen.app.foo.bar.IntentFactory;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.mainviews.ActivityView;
import com.torrifen.app.mainviews.AnnouncementView;
import com.torrifen.app.mainviews.BankView;
import com.torrifen.app.mainviews.BuyPropertiesView;
import com.torrifen.app.mainviews.DashboardViewPager;
import com.torrifen.app.mainviews.InviteFriendsView;
import com.torrifen.app.mainviews.LeaderBoardView;
import com.torrifen.app.mainviews.MarketplaceView;
import com.torrifen.app.mainviews.PortfolioView;
import com.torrifen.app.mainviews.SpecialOffersView;
import com.torrifen.app.mainviews.UpgradesView;
import com.torrifen.app.mainviews.abstract_views_impls.PlayersPortfolioView;
import com.torrifen.app.mainviews.abstract_views_impls.PropertyOffersView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import stubs.server.Game;
import stubs.server.GameServer;

/** From a logged-in start: the drawer opens every screen, and the detail intents open their host. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private GameServer server;
    /**
     * Set only by start(), and stopServer dereferences it, so every test must call start() before
     * it ends.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void logIn() throws Exception {
        server = new GameServer();
        // The URL returned by start() must be set before any activity is built, since the
        // activities read from this server.
        AppController.setServerUrl(server.start());
        // The new player's token is stored before the activity exists, so the activity starts
        // logged in as that player.
        PreferenceStore.put(PreferenceKey.AUTH_TOKEN, server.addPlayer("Ann", "Host").token);
    }

    @After
    public void stopServer() {
        main.pause().stop().destroy();
        server.stop();
    }

    /** The main screen of the logged-in player (closed after the test: its running flag is static). */
    private MainActivity start() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    /** The drawer's row of the screen, with every row laid out. */
    static View drawerRow(MainActivity activity, MainScreen screen) {
        RecyclerView drawer = (RecyclerView) activity.findViewById(R.id.drawer_list);
        // A RecyclerView creates child views only for rows that fit its laid-out height, so it is
        // measured and laid out at an exact 600 by 6000 to make every row a child before the scan.
        drawer.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 600, 6000);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            // Rows are matched by the MainScreen stored under the item_tag key, compared by
            // identity as enum constants allow; a null result means the row isn't in the list yet.
            if (drawer.getChildAt(i).getTag(R.string.item_tag) == screen) {
                return drawer.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void everyDrawerRowOpensItsScreen() throws Exception {
        // The offer is set before the activity starts, so its special-offer row can show up in the
        // drawer.
        server.setSpecialOffer(null, 50, 3_600_000, "Half as many coins again");
        // Insertion order is kept, so DASHBOARD, the starting screen, is clicked last, after the
        // content has moved away from it.
        Map<MainScreen, Class<?>> screens = new LinkedHashMap<>();
        screens.put(MainScreen.BUY_PROPERTIES, BuyPropertiesView.class);
        screens.put(MainScreen.PORTFOLIO, PortfolioView.class);
        screens.put(MainScreen.MARKETPLACE, MarketplaceView.class);
        screens.put(MainScreen.OFFERS, PropertyOffersView.class);
        screens.put(MainScreen.LEADERBOARD, LeaderBoardView.class);
        screens.put(MainScreen.ACTIVITY, ActivityView.class);
        screens.put(MainScreen.ANNOUNCEMENTS, AnnouncementView.class);
        screens.put(MainScreen.BANK, BankView.class);
        screens.put(MainScreen.SPECIAL_OFFER, SpecialOffersView.class);
        screens.put(MainScreen.INVITE_FRIENDS, InviteFriendsView.class);
        screens.put(MainScreen.UPGRADES, UpgradesView.class);
        screens.put(MainScreen.ABOUT, AboutView.class);
        screens.put(MainScreen.DASHBOARD, DashboardViewPager.class);

        MainActivity activity = start();
        FrameLayout content = (FrameLayout) activity.findViewById(R.id.main_content);
        assertEquals(DashboardViewPager.class, content.getChildAt(0).getClass());
        // The special offer's row, with its countdown, comes with the server's offer.
        idleUntil(() -> drawerRow(activity, MainScreen.SPECIAL_OFFER) != null);
        TextView countdown = (TextView) drawerRow(activity, MainScreen.SPECIAL_OFFER).findViewById(R.id.timer_text_view);
        // The countdown reads as two-digit minutes and seconds, optionally led by 01:, so both
        // 59:58 and 01:00:00 match.
        assertTrue(countdown.getText().toString().matches("(01:)?\\d\\d:\\d\\d"));

        for (Map.Entry<MainScreen, Class<?>> screen : screens.entrySet()) {
            // Each click is followed by idling the main looper so the screen switch runs; exactly
            // one child must remain, which shows the previous screen's view was removed, and the
            // clicked row's indicator must be visible.
            drawerRow(activity, screen.getKey()).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screen.getKey(), activity.getScreen());
            assertEquals(1, content.getChildCount());
            assertEquals(screen.getValue(), content.getChildAt(0).getClass());
            assertEquals(View.VISIBLE, drawerRow(activity, screen.getKey()).findViewById(R.id.indicator).getVisibility());
        }
    }

    @Test
    public void aPlayersPortfolioIntentOpensItsDetailScreenWithThatPlayer() throws Exception {
        Game.Player bob = server.addPlayer("Bob", "Owner");
        // Bob is given a venue so that his portfolio has a name, Corner Cafe, to wait for.
        server.give(bob.id, server.addVenue("Corner Cafe", "food", 51.5, -0.1, 300_000).id, 400);
        MainActivity home = start();

        DetailActivity details = Robolectric.buildActivity(DetailActivity.class,
                IntentFactory.createPlayersPortfolioIntent(home, bob.id, "Bob", true)).setup().get();

        ViewGroup content = (ViewGroup) details.findViewById(R.id.detail_content);
        // The view type is in place as soon as setup returns, but its rows load from the server
        // later, hence the wait for the venue name.
        assertEquals(PlayersPortfolioView.class, content.getChildAt(0).getClass());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.detail_title_players_portfolio), details.getTitle().toString());
        idleUntil(() -> hasText(content, "Corner Cafe"));
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; a partial match
     * doesn't count, and a view that is neither a TextView nor a ViewGroup gives false.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
