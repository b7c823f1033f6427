/*
 * Drives the buy-properties flow end to end against a local game server and a local measurement
 * server. setUp seeds a player with two venues, stores that player's login and balances in
 * preferences, grants fine location and sets the GPS fix exactly on the first venue, so that venue
 * is the nearest. Tests start screens through a StartedActivities helper and wait on the main
 * looper for lists and buttons. They then follow the intents that each click starts into the next
 * screen, checking both what the views show and what the server recorded. tearDown closes those
 * screens first, then drains the AsyncTask executor before stopping both servers.
 */
package com.torrifen.app.mainviews;

import static com.torrifen.app.tools.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.quabebex.server.MeasurementServer;
import com.talratro.trumpet.R;
import com.torrifen.app.AppController;
import com.torrifen.app.activities.AssetOfferActivity;
import com.torrifen.app.activities.AssetsBuyTimerActivity;
import com.torrifen.app.activities.AssetsUpgradeActivity;
import com.torrifen.app.activities.DetailActivity;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.HeaderRecyclerAdapter;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.tools.StartedActivities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import stubs.server.Game;
import stubs.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class BuyPropertiesViewTest {
    private final GameServer server = new GameServer();
    /**
     * Receives the measurement's reports; the measurement finds it through a system property that
     * is set in setUp and cleared in tearDown.
     */
    private MeasurementServer metrics;
    private Application app;
    private Game.Player player;
    private Game.Venue cafe;
    /**
     * Tracks the activities the tests start, so tearDown can close all of them.
     */
    private final StartedActivities screens = new StartedActivities();
    /** Runs this test's AsyncTasks, so that a measurement still sampling traffic ends with its test. */
    private final ExecutorService tasks = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Routes the AsyncTasks to the single-thread executor above, so tearDown can interrupt
        // them and wait for them to end.
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        AppController.setServerUrl(server.start());
        metrics = new MeasurementServer();
        System.setProperty("quabebex.control.url", metrics.controlUrl());
        player = server.addPlayer("Ann", "Lee");
        // The last argument is the valuation; the shareholders test later expects this 200,000 as
        // the full price.
        cafe = server.addVenue("Blue Cafe", "food", 48.25, 16.5, 200_000);
        server.addVenue("Corner Shop", "shop", 48.26, 16.51, 300_000);
        PreferenceStore.put(PreferenceKey.AUTH_TOKEN, player.token);
        PreferenceStore.put(PreferenceKey.PLAYER_ID, player.id);
        // A status of 0 starts the tutorial, as DashboardTest shows; 100 keeps it from starting
        // here.
        PreferenceStore.put(PreferenceKey.TUTORIAL_STATUS, 100);
        // Copied from the server's player, so the app starts with the same cash the server holds.
        PreferenceStore.put(PreferenceKey.CASH_BALANCE, player.cash);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.25);
        fix.setLongitude(16.5);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The last known fix sits on Blue Cafe's coordinates, 48.25 and 16.5, so its distance is
        // zero; Corner Shop, at 48.26 and 16.51, lies farther away.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    @After
    public void tearDown() throws Exception {
        screens.closeAll();
        // a measurement left sampling would register its network request in the next test
        tasks.shutdownNow();
        // Fails the test if a task is still running 20 seconds after the interrupt, rather than
        // letting it carry on into the next test.
        assertTrue(tasks.awaitTermination(20, TimeUnit.SECONDS));
        System.clearProperty("quabebex.control.url");
        metrics.stop();
        server.stop();
    }

    @Test
    public void nearbyVenuesAreListedAndBuyingOneStartsThePaperworkTimerThenUpgrades() throws Exception {
        // 60 on the seek bar buys 600 shares, and 60% of 24 coins, 14.4, is shown as 14.
        cafe.valuation = 240_000; // the whole costs 24 coins, so 60% shows 14
        Activity valuation = openValuationOfTheNearest();
        ((SeekBar) valuation.findViewById(R.id.seek_bar)).setProgress(60);
        String coinsShown = ((TextView) valuation.findViewById(R.id.coins_properties)).getText().toString();
        // Read from the server before buying, so the difference afterwards is exactly what the
        // purchase charged.
        long coinsBefore = server.player(player.id).coins;

        valuation.findViewById(R.id.button_buy).performClick();
        final Activity host = valuation;
        // The purchase answers asynchronously; peeking leaves the intent in place for the
        // consuming get on the next line.
        idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent timerIntent = shadowOf(valuation).getNextStartedActivity();
        assertEquals(AssetsBuyTimerActivity.class.getName(), timerIntent.getComponent().getClassName());
        assertEquals(600, server.holding(player.id, cafe.id).shares);
        assertEquals("14", coinsShown);
        // The coins shown on the valuation screen must equal the coins the server took.
        assertEquals(coinsShown, String.valueOf(coinsBefore - server.player(player.id).coins));
        assertTrue(server.player(player.id).cash < 500_000);

        // Robolectric records the started intent but does not launch the activity, so the test
        // starts the timer from it.
        Activity timer = screens.start(AssetsBuyTimerActivity.class, timerIntent);
        assertTrue(((TextView) timer.findViewById(R.id.purchase_info)).getText().length() > 0);
        assertTrue(((TextView) timer.findViewById(R.id.timer_text_view)).getText().length() > 0);

        // finish now spends coins on the paperwork; the rent boost button opens the asset's upgrades
        timer.findViewById(R.id.finishNow).performClick();
        // The coin and paperwork checks below run only after the timer has started finishing.
        idleUntil(timer::isFinishing);
        assertTrue(server.player(player.id).coins < 50);
        // An end time at or before now means the paperwork no longer runs.
        assertTrue(server.holding(player.id, cafe.id).paperworkEnds <= System.currentTimeMillis());
        // Clicked while the timer is finishing; the intent it starts is still recorded on its
        // shadow.
        timer.findViewById(R.id.boostRent).performClick();
        Intent upgradeIntent = shadowOf(timer).getNextStartedActivity();
        assertEquals(AssetsUpgradeActivity.class.getName(), upgradeIntent.getComponent().getClassName());
        Activity upgrade = screens.start(AssetsUpgradeActivity.class, upgradeIntent);
        final RecyclerView upgrades = (RecyclerView) upgrade.findViewById(R.id.recycler);
        // The adapter is set asynchronously, so it is checked for null before its count is read.
        idleUntil(() -> upgrades.getAdapter() != null && upgrades.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theLastStepOfAFractionalAllowanceShowsItsTenths() throws Exception {
        // 2,000,000 / 16,194,150 is 12.350%, and the text keeps the tenth below it, 12.3%, instead
        // of rounding up to 12.4%.
        cafe.valuation = 15_423_000; // taxed 16,194,150: the cash limit, 2,000,000, buys 12.35%
        Activity valuation = openValuationOfTheNearest();
        assertEquals("12.3%", ((TextView) valuation.findViewById(R.id.purchase_percent)).getText().toString());
    }

    @Test
    public void openingTheListWithLocationStartsAMeasurementThatReportsToTheStandIn() throws Exception {
        openBuyProperties();

        // the system grants the measurement the cell network; it measures and reports
        final ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // it samples traffic for about 5 s before it asks for the network
        idleUntil(() -> !shadowOf(connectivity).getNetworkCallbacks().isEmpty(), 15_000);
        // Exactly one network request must be registered, so the callback taken next belongs to
        // the measurement.
        assertEquals(1, shadowOf(connectivity).getNetworkCallbacks().size());
        // Calls onAvailable directly, as the system would when it grants the network; the first
        // report is then read with no further wait.
        shadowOf(connectivity).getNetworkCallbacks().iterator().next().onAvailable(ShadowNetwork.newInstance(7));
        MeasurementServer.Report burst = metrics.reports.get(0);
        assertEquals("ReportBurst", burst.method);
        // The reported latitude is the GPS fix from setUp.
        assertEquals("48.25", burst.text("LocationStatus", "Lat"));
        // The port in the report must match the one the measurement server handed out for the same
        // burst id.
        assertEquals(metrics.burstPorts.get(Integer.parseInt(burst.text("BurstId"))).toString(), burst.text("Port"));
    }

    @Test
    public void buyingWithTooLittleCashShowsTheNotEnoughCashDialog() throws Exception {
        // Changed only on the server's record; setUp has already stored the earlier balance in
        // preferences.
        server.player(player.id).cash = 1_000;
        Activity valuation = openValuationOfTheNearest();

        valuation.findViewById(R.id.button_buy).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.alert_message_not_enough_cash_to_buy_prop), dialog.getContentView().getText().toString());
        // A refused purchase creates no holding.
        assertEquals(null, server.holding(player.id, cafe.id));
    }

    @Test
    public void withoutLocationPermissionTheListLoadsOnceItIsGranted() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity main = openBuyProperties();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler);
        // With location denied, the list holds a single item and no venues.
        assertEquals(1, list.getAdapter().getItemCount());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric shows no permission dialog, so the grant is delivered by calling the
        // activity's result callback directly with a granted result.
        main.onRequestPermissionsResult(10002, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Finding the nearest venue now shows that the list loaded after the grant.
        tapTheNearest(main);
    }

    @Test
    public void aFullyOwnedVenueListsItsShareholdersPricedByItsValuationAndTakesAnOffer() throws Exception {
        Game.Player owner = server.addPlayer("Bo", "Ray");
        // Giving another player 1000 shares makes the cafe fully owned, so tapping it opens the
        // shareholders screen instead of the valuation.
        server.give(owner.id, cafe.id, 1000);
        Intent intent = tapTheNearest(openBuyProperties());
        assertEquals(DetailActivity.Screen.SHAREHOLDERS, intent.getSerializableExtra(DetailActivity.EXTRA_SCREEN));

        Activity shareholders = screens.start(DetailActivity.class, intent);
        final RecyclerView list = (RecyclerView) shareholders.findViewById(R.id.recycler);
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(AppUtils.formatMoney(200_000), ((TextView) shareholders.findViewById(R.id.full_price)).getText().toString());
        // Measuring and laying out give the RecyclerView its child views; without this, getChildAt
        // has nothing to return.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent offer = shadowOf(shareholders).getNextStartedActivity();
        assertEquals(AssetOfferActivity.class.getName(), offer.getComponent().getClassName());
        // The offer screen receives the full price, equal to the venue's 200,000 valuation.
        assertEquals(200_000, offer.getLongExtra("fullPrice", 0));

        Activity offerScreen = screens.start(AssetOfferActivity.class, offer);
        ((EditText) offerScreen.findViewById(R.id.offer_edit_text)).setText("150000");
        offerScreen.findViewById(R.id.make_offer).performClick();
        // The server records the offer asynchronously; the first one must name the owner as seller
        // and carry the typed amount.
        idleUntil(() -> !server.offers.isEmpty());
        assertEquals(owner.id, server.offers.get(0).sellerId);
        assertEquals(150_000, server.offers.get(0).amount);
    }

    /** Opens buy-properties from the start, waits for the list and taps its nearest venue. */
    private Activity openValuationOfTheNearest() throws Exception {
        final Activity valuation = screens.start(DetailActivity.class, tapTheNearest(openBuyProperties()));
        // Returns only once the buy button is enabled, so callers can click it at once.
        idleUntil(() -> valuation.findViewById(R.id.button_buy).isEnabled());
        return valuation;
    }

    private Activity openBuyProperties() {
        return screens.start(MainActivity.class, MainActivity.createIntent(app, MainScreen.BUY_PROPERTIES));
    }

    /** Waits for the list (header, two venues, attribution) and taps the nearest venue: the intent it starts. */
    private Intent tapTheNearest(Activity main) throws Exception {
        final RecyclerView list = (RecyclerView) main.findViewById(R.id.recycler);
        // Waiting on the item count means the venues have loaded, not just the header.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // Position 0 is the header, so position 1 is the first venue, which must be Blue Cafe.
        AssetItem nearest = ((HeaderRecyclerAdapter<AssetItem>) list.getAdapter()).getItemAt(1);
        assertEquals("Blue Cafe", nearest.getVenue().getName());

        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        // With nothing scrolled, child 1 is the view for adapter position 1, the nearest venue.
        list.getChildAt(1).performClick();
        // Consumes the started intent, so a later getNextStartedActivity on this activity returns
        // the following one.
        return shadowOf(main).getNextStartedActivity();
    }
}
