/*
 * Checks the dashboard screen of the main activity: the balances shown, boosts, refills and skill
 * upgrades paid in coins, the bank offered when coins run short, and the tutorial's first steps.
 * logIn starts a local game server and stores the player's token, id and a finished tutorial
 * status. Each test opens the dashboard through the drawer, taps a control and confirms the
 * MaterialDialog that follows. It then idles the main looper until the view or the server's player
 * record changes. Waits loop at most 100 times and then assert, so a missing update fails the test
 * instead of hanging it.
 */
package com.torrifen.app.mainviews;

import static com.torrifen.app.tools.MainLooper.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talratro.trumpet.R;
import com.torrifen.app.AppController;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Game;
import stubs.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private GameServer server;
    private Game.Player player;
    private MainActivity activity;

    @Before
    public void logIn() throws Exception {
        server = new GameServer();
        AppController.setServerUrl(server.start());
        player = server.addPlayer("Ann", "Lee");
        Preferences.put(PreferenceKey.AUTH_TOKEN, player.token);
        Preferences.put(PreferenceKey.PLAYER_ID, player.id);
        Preferences.put(PreferenceKey.TUTORIAL_STATUS, 100);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void showsThePlayerAndABoostSpendsCoins() throws Exception {
        openDashboard();
        assertEquals(AppUtils.formatMoney(player.cash), text(R.id.dashboard_cash_balance));
        // A new player starts with 50 coins; the boost below costs 10, leaving 40.
        assertEquals("50", text(R.id.coin_balance));

        confirmBoost();
        waitFor(R.id.coin_balance, "40");
        // Reads the server's player object directly, confirming that the charge reached the
        // server.
        assertEquals(40, player.coins);
    }

    @Test
    public void aBoostWithTooFewCoinsOffersTheBank() throws Exception {
        // Five coins are fewer than the ten the boost costs, so the boost is refused and the coins
        // stay at 5.
        player.coins = 5;
        openDashboard();
        confirmBoost();
        // The dialog arrives after an asynchronous reply, so its title is polled for up to 100
        // idles.
        for (int i = 0; i < 100 && !AppUtils.getString(R.string.alert_title_ooops).equals(latestDialogTitle()); i++) {
            idle();
        }
        assertEquals(AppUtils.getString(R.string.alert_title_ooops), latestDialogTitle());
        assertEquals(5, player.coins);

        // Confirming the refusal dialog starts the main activity again on the bank screen.
        confirm();
        Intent bank = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainScreen.BANK, bank.getSerializableExtra(MainActivity.EXTRA_SCREEN));
    }

    @Test
    public void aRefillAndASkillUpgradeAreConfirmedAndPaidInCoins() throws Exception {
        openDashboard();
        RecyclerView refills = (RecyclerView) activity.findViewById(R.id.refills);
        // Refill rows load asynchronously; the first one is tapped once it exists.
        for (int i = 0; i < 100 && refills.getChildCount() == 0; i++) {
            idle();
        }
        refills.getChildAt(0).performClick();
        confirm();
        waitFor(R.id.dashboard_cash_balance, AppUtils.formatMoney(600_000));
        // The refill cost 5 coins, taking them from 50 to 45, and raised the cash to 600,000.
        assertEquals(45, player.coins);

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        // Idles so the pager creates the second page's fragment before its view is searched.
        idle();
        View tycoon = activity.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.dashboard_skill_tycoon);
        tycoon.findViewById(R.id.skill_buy_cost).performClick();
        confirm();
        TextView progress = (TextView) tycoon.findViewById(R.id.skill_progress_value);
        for (int i = 0; i < 100 && !"20".equals(progress.getText().toString()); i++) {
            idle();
        }
        assertEquals("20", progress.getText().toString());
        assertEquals(Long.valueOf(2), player.skills.get("tycoon"));
        // The upgrade took 20 more coins, from 45 to 25, and raised the tycoon skill to level 2,
        // shown as progress 20.
        assertEquals(25, player.coins);
    }

    @Test
    public void theTutorialStartsOnTheDashboardAndGoesOnToBuyProperties() throws Exception {
        // Status 0 replaces the finished status from logIn, so the tutorial starts, and opening
        // the dashboard moves it on to 1.
        Preferences.put(PreferenceKey.TUTORIAL_STATUS, 0);
        openDashboard();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.turorial).getVisibility());
        assertEquals(1, PreferenceStore.getLong(PreferenceKey.TUTORIAL_STATUS));

        activity.findViewById(R.id.tutorialButton).performClick();
        idle();
        // The tutorial button moves the main activity to the buy-properties screen.
        assertEquals(MainScreen.BUY_PROPERTIES, activity.getScreen());
        // its card has a word on its button, which hides it
        TextView button = activity.findViewById(R.id.tutorialButton);
        assertEquals(activity.getString(R.string.tutorial_ok_got_it), button.getText().toString());
        button.performClick();
        idle(); // ButterKnife enables clicks again
        assertEquals(View.GONE, activity.findViewById(R.id.turorial).getVisibility());
    }

    /** From the start: the main activity on another screen, then the dashboard's drawer row. */
    private void openDashboard() throws InterruptedException {
        // Starts on another screen so the dashboard is reached through the drawer's first row.
        Intent intent = MainActivity.createIntent(RuntimeEnvironment.getApplication(), MainScreen.ABOUT);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ((RecyclerView) activity.findViewById(R.id.drawer_list)).getChildAt(0).performClick();
        // The level value reading 1 marks the dashboard as loaded.
        waitFor(R.id.dashboard_level_value, "1");
    }

    private void confirmBoost() throws InterruptedException {
        activity.findViewById(R.id.boost_50_24h).performClick();
        confirm();
    }

    private static void confirm() throws InterruptedException {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Idles once so the work behind the confirmation starts before the caller checks anything.
        idle();
    }

    private static String latestDialogTitle() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString();
    }

    private String text(int id) {
        TextView view = (TextView) activity.findViewById(id);
        // Returns null when the view is absent, so waitFor keeps polling instead of throwing.
        return view == null ? null : view.getText().toString();
    }

    private void waitFor(int id, String expected) throws InterruptedException {
        // Up to 100 idles, after which the assertion reports the last text seen.
        for (int i = 0; i < 100 && !expected.equals(text(id)); i++) {
            idle();
        }
        assertEquals(expected, text(id));
    }
}
