/*
 * Robolectric tests of buying the Garden upgrade for a venue, against a GameServer. setUp gives
 * the player 500 shares of one venue and stores the token and coin balance, but starts no
 * activity. openGarden opens MainActivity on UPGRADES, checks that Garden is the first of four
 * rows, clicks it, and builds the DetailActivity it started. buy presses a venue's buy button and
 * confirms in the dialog. Activities here are built straight with Robolectric and are not closed
 * after each test.
 */
package com.torrifen.app.mainviews;

import static com.torrifen.app.tools.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.talratro.trumpet.R;
import com.torrifen.app.AppController;
import com.torrifen.app.activities.DetailActivity;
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
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Game;
import stubs.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class UpgradeDetailsViewTest {

    private GameServer server;
    private Game.Player player;
    private Game.Venue venue;

    @Before
    public void startServer() throws Exception {
        server = new GameServer();
        AppController.setServerUrl(server.start());
        player = server.addPlayer("Ann", "Owner");
        venue = server.addVenue("Corner Cafe", "food", 51.5, -0.1, 300_000);
        server.give(player.id, venue.id, 500);
        PreferenceStore.put(PreferenceKey.AUTH_TOKEN, player.token);
        // The balance is stored here, before any test changes player.coins on the server object.
        PreferenceStore.put(PreferenceKey.PLAYER_COIN_BALANCE, player.coins);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void buyingAnUpgradeAddsItToTheVenueOnTheServerAndOnScreen() throws Exception {
        DetailActivity details = openGarden();
        RecyclerView venues = (RecyclerView) details.findViewById(R.id.recycler);
        // The single holding is the only venue listed as able to take the upgrade.
        idleUntil(() -> venues.getChildCount() == 1);
        long coins = player.coins;
        // The bonus shown must be read before buying; the rent check below uses the same 20%.
        assertEquals("20%", ((TextView) details.findViewById(R.id.rent_bonus_text)).getText().toString());
        // Rent is taken from the server before the purchase, as the baseline for the 20% check.
        long rent = server.holdingRent(server.holding(player.id, venue.id));

        buy(venues);
        // After buying, the venue already has Garden, so its row leaves the list.
        idleUntil(() -> venues.getChildCount() == 0);
        assertTrue(server.holding(player.id, venue.id).upgrades.contains("garden"));
        // the 20% that the details showed
        assertEquals(rent * 120 / 100, server.holdingRent(server.holding(player.id, venue.id)));
        // The screen's coin text must equal the server's balance after the purchase.
        assertEquals(String.valueOf(player.coins), ((TextView) details.findViewById(R.id.coin_balance_text)).getText().toString());
        assertTrue(player.coins < coins);
    }

    @Test
    public void tooFewCoinsOpenTheBankDialog() throws Exception {
        // Set before the screen opens, so the server sees zero coins when the purchase is tried.
        player.coins = 0;
        DetailActivity details = openGarden();
        RecyclerView venues = (RecyclerView) details.findViewById(R.id.recycler);
        idleUntil(() -> venues.getChildCount() == 1);

        MaterialDialog confirm = buy(venues);
        // The refusal is a new MaterialDialog; the check excludes confirm, which is still the
        // latest dialog until the answer arrives.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog() != confirm);
        MaterialDialog bank = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(details.getString(R.string.alert_message_not_enough_coins_to_upgrade), bank.getContentView().getText().toString());
        // A refused purchase must leave the holding without upgrades.
        assertTrue(server.holding(player.id, venue.id).upgrades.isEmpty());
    }

    @Test
    public void noPropertyToUpgradeShowsTheEmptyMessage() throws Exception {
        // Garden is already on the only holding, so no venue can take it and the list is empty.
        server.holding(player.id, venue.id).upgrades.add("garden");
        DetailActivity details = openGarden();
        TextView empty = (TextView) details.findViewById(R.id.empty);
        idleUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(details.getString(R.string.upgrade_item_no_properties), empty.getText().toString());
    }

    /** The upgrades screen from the drawer, then the details of its Garden row. */
    private DetailActivity openGarden() throws Exception {
        Intent intent = MainActivity.createIntent(RuntimeEnvironment.getApplication(), MainScreen.UPGRADES);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        RecyclerView upgrades = (RecyclerView) main.findViewById(R.id.recycler);
        // Four upgrade rows are expected, and Garden must come first.
        idleUntil(() -> upgrades.getChildCount() == 4);
        assertEquals("Garden", ((TextView) upgrades.getChildAt(0).findViewById(R.id.upgrade_item_name)).getText().toString());
        upgrades.getChildAt(0).performClick();
        // The details are opened with a plain start, not for a result, so getNextStartedActivity
        // finds them.
        return Robolectric.buildActivity(DetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Taps the first venue's buy button and confirms; returns the confirmation dialog. */
    private static MaterialDialog buy(RecyclerView venues) {
        // Confirming runs the purchase; the dialog is returned so callers can tell it apart from a
        // later one.
        venues.getChildAt(0).findViewById(R.id.buy_button).performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        return confirm;
    }
}
