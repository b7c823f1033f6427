/*
 * Runs MainActivity against a local GameServer and checks the bank screen. It shows the prices
 * loaded from the server, handles purchases through PaidStore, which signs sales only when given a
 * private key, and sells cash refills for coins. It also shows a special offer's bonus and
 * countdown above the coin bundles. logIn creates the player with the server, and each test calls
 * start() to build MainActivity. openBank and bundleRow then find the rows once idleUntil sees
 * that the prices have arrived. stopServer destroys the activity and sets PaidStore back to
 * unpaid.
 */
package com.torrifen.app.foo.bar;

import static com.torrifen.app.tools.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.vending.billing.PaidStore;
import com.talratro.trumpet.R;
import com.torrifen.app.AppController;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.customviews.BankItemView;
import com.torrifen.app.mainviews.BankView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import stubs.server.Game;
import stubs.server.GameServer;

/** The bank: prices from the server, purchases through the store stand-in, refills paid with coins. */
@RunWith(RobolectricTestRunner.class)
public class StorePresenterTest {

    /** The key the test's bank checks sales with (the app ships none). */
    private static String storeKey;

    private GameServer server;
    private ActivityController<MainActivity> main;
    private Game.Player player;

    @Before
    public void logIn() throws Exception {
        server = new GameServer();
        AppController.setServerUrl(server.start());
        player = server.addPlayer("Ann", "Buyer");
        PreferenceStore.put(PreferenceKey.AUTH_TOKEN, player.token);
    }

    @After
    public void stopServer() {
        // Every test calls start(), so main is always set here.
        main.pause().stop().destroy();
        // Setting PaidStore back to null makes later tests start with a store that leaves sales
        // unsigned.
        PaidStore.setPaid(null);
        server.stop();
    }

    /** The main screen of the logged-in player (closed after the test: its running flag is static). */
    private MainActivity start() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    /** The bank opened from the drawer of a logged-in start. */
    private BankView openBank(MainActivity activity) {
        activity.showScreen(MainScreen.BANK);
        // The bank view is the first child of the main content container once the bank screen is
        // shown.
        return (BankView) ((ViewGroup) activity.findViewById(R.id.main_content)).getChildAt(0);
    }

    /** The bank's row of the bundle with this reward, once the prices have come. */
    private static View bundleRow(BankView bank, String reward) throws Exception {
        RecyclerView rows = (RecyclerView) bank.findViewById(R.id.recycler);
        // The lambda cannot assign a local variable, so the found row is passed out through a
        // one-element array.
        View[] found = new View[1];
        idleUntil(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                // Rows are matched by their reward text. If two rows match, the later one wins.
                if (row instanceof BankItemView && reward.equals(((TextView) row.findViewById(R.id.bank_item_reward)).getText().toString())) {
                    found[0] = row;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void aPurchaseWithoutKeyAnswersUnpaidAndGrantsNothing() throws Exception {
        MainActivity activity = start();

        bundleRow(openBank(activity), "100").performClick();
        // This lets the store's answer to the click be handled before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // The store answered (its progress closed, no "unavailable" alert) and opened no payment screen.
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No payment screen was started for a result, and the player keeps the starting 50 coins
        // with no purchase recorded.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(50, server.player(player.id).coins);
        assertTrue(server.player(player.id).purchases.isEmpty());
    }

    @Test
    public void aPaidPurchaseReachesTheServerAndTheCoinsRise() throws Exception {
        // A new RSA key pair is made for each run. PaidStore signs sales with the private key, and
        // the bank checks them with the public key, passed in Base64.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        PaidStore.setPaid(keys.getPrivate());
        storeKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        Activity activity = start();
        BankView bank = new BankView(activity) {
            @Override
            public StorePresenter createStorePresenter() {
                // Overriding the factory gives the presenter a PurchaseManager that holds the test
                // key.
                return new StorePresenter(this, new PurchaseManager((Activity) getContext(), storeKey));
            }
        };
        activity.setContentView(bank);

        bundleRow(bank, "100").performClick();
        Intent storeScreen = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The store screen's intent is fed back as a successful result under request code 10010,
        // which completes the purchase.
        bank.onActivityResult(10010, Activity.RESULT_OK, storeScreen);

        // The player's coins go from 50 to 150 through the bought bundle of 100. They must match
        // both on the server and in preferences.
        idleUntil(() -> server.player(player.id).coins == 150 && PreferenceStore.getLong(PreferenceKey.PLAYER_COIN_BALANCE) == 150);
        assertEquals(1, server.player(player.id).purchases.size());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.purchase_item_bought_), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefillPaidWithCoinsFillsTheCashTank() throws Exception {
        MainActivity activity = start();
        BankView bank = openBank(activity);
        // This waits for the prices; the refill is then taken from the price cache they filled.
        bundleRow(bank, "100");
        BankPrice refill = PriceCache.getInstance().getItems().get(0);

        ((StorePresenter) bank.presenter).confirmRefill(refill);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // Cash starts at 500_000, so a refill amount of 100_000 would give 600_000.
        idleUntil(() -> server.player(player.id).cash == 500_000 + refill.getAmount());
        // The coin balance drops by the refill's coin price.
        assertEquals(50 - refill.getCoinPrice(), server.player(player.id).coins);
    }

    @Test
    public void aSpecialOfferShowsItsBonusAndCountdownOverTheCoinBundles() throws Exception {
        // The offer gives a 50 percent bonus and lasts 7_200_000 ms, which is two hours, so the
        // countdown reads 01 or 02 hours.
        server.setSpecialOffer(null, 50, 7_200_000, "Half as many coins again");
        MainActivity activity = start();
        // Starting MainActivity fetches the offer, which stores its expiry in preferences before
        // the screen is opened.
        idleUntil(() -> PreferenceStore.get(PreferenceKey.SPECIAL_OFFER_EXPIRY) != null);

        activity.showScreen(MainScreen.SPECIAL_OFFER);
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.recycler);
        // The list shows a header row followed by bundle rows, three rows in all.
        idleUntil(() -> rows.getChildCount() == 3);

        View header = rows.getChildAt(0);
        // The bonus of 50 is formatted as "50.0% more coins".
        assertEquals("50.0% more coins", ((TextView) header.findViewById(R.id.offer_percentage_value)).getText().toString());
        String countdown = ((TextView) header.findViewById(R.id.timer_text_view)).getText().toString();
        assertTrue(countdown, countdown.matches("0[12]:\\d\\d:\\d\\d"));
        assertTrue(rows.getChildAt(1) instanceof BankItemView);
    }
}
