/*
 * Robolectric tests of the marketplace list and its bid screen, run against a GameServer started
 * in setUp and stopped in tearDown. setUp gives the seller 500 shares of each of two venues and
 * auctions them, with Later Cafe's last addAuction argument twice Soon Shop's. It then stores the
 * buyer's token, id and cash where the app reads them, and opens MainActivity on MARKETPLACE. Each
 * test reads the list through items() and waits for server answers with idleUntil.
 */
package com.torrifen.app.mainviews;

import static com.torrifen.app.tools.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.talratro.trumpet.R;
import com.torrifen.app.AppController;
import com.torrifen.app.activities.DetailActivity;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.foo.bar.IntentFactory;
import com.torrifen.app.foo.bar.MarketplaceAdapter;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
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
public class MarketplaceViewTest {

    private GameServer server;
    private Game.Venue soon;
    private Game.Venue later;
    private Game.Auction laterAuction;
    /**
     * Activities started through this are closed in tearDown before the server stops.
     */
    private final StartedActivities screens = new StartedActivities();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        // The URL must be set before any activity starts, so that every request the screens make
        // reaches this server.
        AppController.setServerUrl(server.start());
        Game.Player me = server.addPlayer("Ann", "Lee");
        Game.Player seller = server.addPlayer("Bob", "Ray");
        later = server.addVenue("Later Cafe", "food", 40.0, -74.0, 300_000);
        soon = server.addVenue("Soon Shop", "shop", 40.1, -74.1, 200_000);
        server.give(seller.id, later.id, 500);
        server.give(seller.id, soon.id, 500);
        laterAuction = server.addAuction(seller.id, later.id, 100, 10_000, 2 * 86_400_000L);
        server.addAuction(seller.id, soon.id, 100, 10_000, 86_400_000L);
        // as the login and the dashboard leave them
        PreferenceStore.put(PreferenceKey.AUTH_TOKEN, me.token);
        PreferenceStore.put(PreferenceKey.PLAYER_ID, me.id);
        PreferenceStore.put(PreferenceKey.CASH_BALANCE, me.cash);
        main = screens.start(MainActivity.class, MainActivity.createIntent(AppController.getInstance(), MainScreen.MARKETPLACE));
        // The tests index positions 0 and 1, so setup waits until both auctions are listed.
        idleUntil(() -> items().size() == 2);
    }

    @After
    public void tearDown() {
        screens.closeAll();
        server.stop();
    }

    /**
     * Reads the adapter's current list each call, so it reflects any reload; the cast fails if the
     * recycler holds another adapter type.
     */
    private List<MarketplaceItem> items() {
        return ((MarketplaceAdapter) ((RecyclerView) main.findViewById(R.id.recycler)).getAdapter()).getItems();
    }

    @Test
    public void theTimeHeaderSortsByEndingSoonest() {
        // Before any sort, Later Cafe is first, so the assertions after the click can only pass if
        // the click reorders the list.
        assertEquals(later.name, items().get(0).getVenue().getName());

        // The assertions follow with no idling, so the sort must apply to the adapter at once,
        // without a server round trip.
        main.findViewById(R.id.marketplace_sort_time).performClick();

        assertEquals(soon.name, items().get(0).getVenue().getName());
        assertEquals(later.name, items().get(1).getVenue().getName());
    }

    @Test
    public void aBidIsStoredByTheServerAndShowsOnTheItem() throws Exception {
        RecyclerView recycler = main.findViewById(R.id.recycler);
        // Measuring and laying out makes the RecyclerView create its rows, so getChildAt(0) has a
        // view to click.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 1600);
        // Row 0 is Later Cafe, whose auction is laterAuction, the one the wait below checks.
        recycler.getChildAt(0).performClick();
        // The click starts DetailActivity for a result; Robolectric only records the intent, so
        // the test builds that activity from it.
        Intent details = shadowOf(main).getNextStartedActivityForResult().intent;
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, details).setup().get();

        ((EditText) detail.findViewById(R.id.offer_edit_text)).setText("25000");
        detail.findViewById(R.id.button_bid).performClick();
        // Both must hold: the server stored the bid, and the screen showed its dialog.
        idleUntil(() -> laterAuction.highestBid == 25_000 && ShadowDialog.getLatestDialog() != null);

        // Dismissing the dialog and running the looper lets the detail screen finish itself.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
        // Handing the result back to main is what makes it reload the list with the new highest
        // bid.
        shadowOf(main).receiveResult(details, Activity.RESULT_OK, null);
        idleUntil(() -> items().size() == 2 && items().get(0).getHighestBid() == 25_000);
        // Rows are laid out again so the visible row is bound to the reloaded item.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 1600);
        TextView highestBid = recycler.getChildAt(0).findViewById(R.id.highest_bid);
        assertNotNull(highestBid);
        // Only "25" is checked, so any formatting of 25000 in the row passes.
        assertTrue(highestBid.getText().toString().contains("25"));
    }

    @Test
    public void aZeroBidShowsTheBidErrorAndSendsNothing() {
        // Builds the details intent directly instead of clicking a row, so no layout is needed.
        Intent details = IntentFactory.createMarketplaceDetailsIntent(main, items().get(0));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, details).setup().get();
        EditText offer = detail.findViewById(R.id.offer_edit_text);

        offer.setText("0");
        detail.findViewById(R.id.button_bid).performClick();

        // String.valueOf turns a null error into "null", so a missing error fails the comparison.
        assertEquals(detail.getString(R.string.alert_message_enter_bid), String.valueOf(offer.getError()));
        // A count of zero shows the refused bid never reached the server.
        assertEquals(0, laterAuction.numBids);
    }
}
