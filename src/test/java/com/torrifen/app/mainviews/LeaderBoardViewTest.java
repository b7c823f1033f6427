/*
 * Checks the leaderboard's friends page, the add-friends search and redeeming a referral code, all
 * against a local game server. setUp adds the player and a second player, Carla, and stores the
 * player's token, id and referral code; screens started through StartedActivities are closed in
 * tearDown. The add-friend test follows the flow by hand. It captures the intent the leaderboard
 * starts for a result and builds AddFriendsActivity from it. There it searches for and adds Carla,
 * then hands the result code back to the leaderboard and waits for its friends page to grow.
 */
package com.torrifen.app.mainviews;

import static com.torrifen.app.tools.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.talratro.trumpet.R;
import com.torrifen.app.AppController;
import com.torrifen.app.activities.AddFriendsActivity;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.backend.models.helpermodels.Details;
import com.torrifen.app.backend.models.helpermodels.RankingItem;
import com.torrifen.app.foo.bar.LeaderboardPagerAdapter;
import com.torrifen.app.foo.bar.ListRecyclerAdapter;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.mainviews.abstract_views.RankingsAbstractView;
import com.torrifen.app.tools.StartedActivities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.Game;
import stubs.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class LeaderBoardViewTest {

    private GameServer server;
    private Game.Player me;
    private Game.Player carla;
    private final StartedActivities screens = new StartedActivities();
    /**
     * Set by each test that opens the main activity; friendsPage reads from it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        AppController.setServerUrl(server.start());
        me = server.addPlayer("Ann", "Lee");
        carla = server.addPlayer("Carla", "Diaz");
        PreferenceStore.put(PreferenceKey.AUTH_TOKEN, me.token);
        PreferenceStore.put(PreferenceKey.PLAYER_ID, me.id);
        PreferenceStore.put(PreferenceKey.PROMOTION_CODE, me.referralCode);
    }

    @After
    public void tearDown() {
        screens.closeAll();
        server.stop();
    }

    private MainActivity open(MainScreen screen) {
        return screens.start(MainActivity.class, MainActivity.createIntent(AppController.getInstance(), screen));
    }

    @SuppressWarnings("unchecked")
    private List<RankingItem> friendsPage() {
        // Reaches through the category pager's adapter to its first page and reads the items held
        // by that page's adapter.
        RankingsAbstractView page = (RankingsAbstractView) ((LeaderboardPagerAdapter) ((ViewPager) main.findViewById(R.id.category_view_pager)).getAdapter()).getItem(0);
        return page.adapter.getItems();
    }

    @Test
    public void aFriendAddedThroughAddFriendsShowsOnTheFriendsPage() throws Exception {
        main = open(MainScreen.LEADERBOARD);
        // Before anyone is added, the friends page holds only the player.
        idleUntil(() -> friendsPage().size() == 1);

        main.findViewById(R.id.add_friend).performClick();
        // Captured as a start for a result, so the same intent can be used when the result is
        // handed back.
        Intent add = shadowOf(main).getNextStartedActivityForResult().intent;
        AddFriendsActivity friends = Robolectric.buildActivity(AddFriendsActivity.class, add).setup().get();
        EditText query = friends.findViewById(R.id.buyvenues_search_text);
        query.setText("carl");
        // The search runs on an Enter key-up, using the query as typed.
        query.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView found = friends.findViewById(R.id.recycler);
        // "carl" matches only Carla of the two players.
        idleUntil(() -> found.getAdapter().getItemCount() == 1);
        assertEquals(carla.id, ((ListRecyclerAdapter<Details>) found.getAdapter()).getItemAt(0).getId());
        found.measure(0, 0);
        // Measuring and laying out create the row views, so the row's add button can be clicked.
        found.layout(0, 0, 480, 800);
        found.getChildAt(0).findViewById(R.id.add_friend).performClick();
        // Adding a friend sets RESULT_OK on the search screen, and the server already lists Carla
        // among the player's friends.
        idleUntil(() -> shadowOf(friends).getResultCode() == Activity.RESULT_OK);
        assertTrue(me.friends.contains(carla.id));

        // Robolectric does not pass results between activities by itself, so the result is
        // delivered to the leaderboard by hand; the friends page must then show two entries.
        shadowOf(main).receiveResult(add, shadowOf(friends).getResultCode(), null);
        idleUntil(() -> friendsPage().size() == 2);
    }

    @Test
    public void tooShortASearchShowsTheViewsMessage() {
        AddFriendsActivity friends = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        EditText query = friends.findViewById(R.id.buyvenues_search_text);
        query.setText("ca");
        query.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

        // Two letters are refused with an error on the field itself, while the four-letter search
        // in the first test runs.
        assertEquals(friends.getString(R.string.alert_search_terms_too_short), String.valueOf(query.getError()));
    }

    @Test
    public void redeemingAKnownCodeCreditsThePlayer() throws Exception {
        long coins = me.coins;
        main = open(MainScreen.INVITE_FRIENDS);
        // The invite screen shows the player's own referral code, taken from the stored
        // preference.
        assertEquals(me.referralCode, ((android.widget.TextView) main.findViewById(R.id.code_text_view)).getText().toString());

        ((EditText) main.findViewById(R.id.code_edit_text)).setText(carla.referralCode);
        // Redeems Carla's code.
        main.findViewById(R.id.redeem_code).performClick();

        // Another player's code credits 50 coins on the server.
        idleUntil(() -> me.coins == coins + 50);
        // The code field is emptied once the redeem succeeds.
        idleUntil(() -> ((EditText) main.findViewById(R.id.code_edit_text)).getText().length() == 0);
    }

    /** The view has no check of its own: an empty code is sent to /v3/redeem/, no such page (404), and the error shows in a dialog. */
    @Test
    public void anEmptyCodeIsSentAndItsErrorShows() throws Exception {
        long coins = me.coins;
        main = open(MainScreen.INVITE_FRIENDS);

        // Clicked with the code field left empty.
        main.findViewById(R.id.redeem_code).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);

        MaterialDialog refusal = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.alert_title_ooops), refusal.getTitleView().getText().toString());
        // The dialog text ends with the HTTP status in brackets.
        assertTrue(refusal.getContentView().getText().toString().endsWith("(404)"));
        assertEquals(coins, me.coins);
        // When the request fails, neither the coins nor the redeemed code change.
        assertEquals(null, me.redeemedCode);
    }
}
