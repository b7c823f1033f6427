/*
 * Robolectric tests of the offers list and the offer detail screen, against a GameServer. setUp
 * gives Ann 500 cafe shares and adds an offer from Bob for 200 of them at 70_000. It stores her
 * token and id, opens MainActivity on OFFERS, and keeps the recycler for the helpers. openOffer
 * clicks the only row and checks what the detail screen shows, keeping detailsOpened.
 * backToTheList waits for the details to finish, hands their result to main, and waits for the
 * list to empty.
 */
package com.torrifen.app.mainviews.abstract_views_impls;

import static com.torrifen.app.tools.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talratro.trumpet.R;
import com.torrifen.app.AppController;
import com.torrifen.app.activities.DetailActivity;
import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.activities.MainScreen;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.foo.bar.ListRecyclerAdapter;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.tools.StartedActivities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.Game;
import stubs.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class PropertyOffersViewTest {

    private GameServer server;
    private Game.Player me;
    private Game.Player buyer;
    private Game.Venue cafe;
    private Game.Offer offer;
    private MainActivity main;
    private RecyclerView recycler;
    /**
     * Set by openOffer and read by backToTheList to return the result under the matching request
     * code.
     */
    private IntentForResult detailsOpened;
    private final StartedActivities screens = new StartedActivities();

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        AppController.setServerUrl(server.start());
        me = server.addPlayer("Ann", "Lee");
        buyer = server.addPlayer("Bob", "Ray");
        cafe = server.addVenue("Corner Cafe", "food", 40.0, -74.0, 300_000);
        server.give(me.id, cafe.id, 500);
        offer = server.addOffer(buyer.id, me.id, cafe.id, 200, 70_000);
        // as the login leaves them
        PreferenceStore.put(PreferenceKey.AUTH_TOKEN, me.token);
        PreferenceStore.put(PreferenceKey.PLAYER_ID, me.id);
        main = screens.start(MainActivity.class, MainActivity.createIntent(AppController.getInstance(), MainScreen.OFFERS));
        recycler = main.findViewById(R.id.recycler);
        // One offer must be listed before openOffer reads row 0.
        idleUntil(() -> recycler.getAdapter().getItemCount() == 1);
    }

    @After
    public void tearDown() {
        screens.closeAll();
        server.stop();
    }

    /** The offer's row opens its details, as the player taps it. */
    private DetailActivity openOffer() {
        // Layout creates the row view; without it getChildAt(0) has nothing to click.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 1600);
        View row = recycler.getChildAt(0);
        assertEquals(cafe.name, ((TextView) row.findViewById(R.id.property_item_name)).getText().toString());
        row.performClick();
        detailsOpened = shadowOf(main).getNextStartedActivityForResult();
        DetailActivity activity = screens.start(DetailActivity.class, detailsOpened.intent);
        // a guest: no photo
        assertEquals(buyer.name(), ((TextView) activity.findViewById(R.id.user_name)).getText().toString());
        // The 200 shares offered show as 20%, and the 70_000 shows formatted as "$70,000".
        assertEquals("Offer for 20%", ((TextView) activity.findViewById(R.id.property_offer_for_amount)).getText().toString());
        assertEquals("$70,000", ((TextView) activity.findViewById(R.id.property_item_offer_for_amount_value)).getText().toString());
        return activity;
    }

    private void backToTheList(DetailActivity details) throws Exception {
        // The details finish only after the server answers the accept or reject.
        idleUntil(details::isFinishing);
        // the details' result goes back under the request code the list opened them with
        ReflectionHelpers.callInstanceMethod(main, "onActivityResult", ClassParameter.from(int.class, detailsOpened.requestCode),
                ClassParameter.from(int.class, shadowOf(details).getResultCode()), ClassParameter.from(Intent.class, null));
        // Main must drop the handled offer and show its empty view.
        idleUntil(() -> recycler.getAdapter().getItemCount() == 0 && main.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void acceptingAnOfferGivesTheSharesToTheBuyerAndEmptiesTheList() throws Exception {
        DetailActivity details = openOffer();

        details.findViewById(R.id.accept_offer_button).performClick();

        backToTheList(details);
        // The buyer receives the 200 offered shares and the seller keeps 500 - 200 = 300.
        assertEquals(200, server.holding(buyer.id, cafe.id).shares);
        assertEquals(300, server.holding(me.id, cafe.id).shares);
    }

    @Test
    public void rejectingAnOfferRemovesItAndKeepsTheShares() throws Exception {
        DetailActivity details = openOffer();

        details.findViewById(R.id.reject_offer_button).performClick();

        backToTheList(details);
        // The offer is marked rejected on the server, and the seller's 500 shares are untouched.
        assertEquals("rejected", offer.status);
        assertEquals(500, server.holding(me.id, cafe.id).shares);
    }

    @Test
    public void theBuyersNameOpensTheirPortfolio() throws Exception {
        // The hotel is the buyer's only holding, so his portfolio must list exactly one item.
        server.give(buyer.id, server.addVenue("Bob's Hotel", "hotel", 40.2, -74.2, 500_000).id, 400);
        DetailActivity details = openOffer();

        details.findViewById(R.id.users_portfolio_button).performClick();

        // The portfolio opens as another DetailActivity through a plain start, not for a result.
        DetailActivity portfolio = screens.start(DetailActivity.class, shadowOf(details).getNextStartedActivity());
        RecyclerView properties = portfolio.findViewById(R.id.recycler);
        idleUntil(() -> properties.getAdapter().getItemCount() == 1);
        assertEquals("Bob's Hotel", ((ListRecyclerAdapter<PropertyItem>) properties.getAdapter()).getItems().get(0).getVenue().getName());
    }

    @Test
    public void aPullToRefreshThatFailsStopsTheSpinner() throws Exception {
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh_layout);
        // With the server stopped, the refresh request fails.
        server.stop();
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        idleUntil(() -> !swipe.isRefreshing());
    }

    @Test
    public void anOfferTheSharesNoLongerCoverShowsTheServersErrorAndStays() throws Exception {
        DetailActivity details = openOffer();
        // Shares are cut to 100 after the details open, below the 200 offered, so the accept
        // reaches the server and fails there.
        server.holding(me.id, cafe.id).shares = 100;

        details.findViewById(R.id.accept_offer_button).performClick();

        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog());
        // On the server's error, the details stay open and the offer stays open.
        assertFalse(details.isFinishing());
        assertEquals("open", offer.status);
    }
}
