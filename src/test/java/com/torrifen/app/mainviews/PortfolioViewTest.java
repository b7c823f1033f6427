/*
 * Robolectric tests of the portfolio screen and the detail and sell screens it opens, against a
 * GameServer. setUp gives Ann 250 shares of Corner Cafe with an upgrade named "lift" and 100
 * shares of Book Shop, stores her token, id and tutorial status, and waits until MainActivity on
 * PORTFOLIO lists both. openDetails clicks the cafe's row and keeps the IntentForResult in
 * detailsOpened, which returnResult later uses to feed a finished child's result back to its
 * opener. Helpers look rows up by venue name, so no test depends on list order.
 */
package com.torrifen.app.mainviews;

import static com.torrifen.app.tools.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talratro.trumpet.R;
import com.torrifen.app.AppController;
import com.torrifen.app.activities.AssetsUpgradeActivity;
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

import java.util.List;

import stubs.server.Game;
import stubs.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class PortfolioViewTest {

    private GameServer server;
    private Game.Player me;
    private Game.Venue cafe;
    private MainActivity main;
    private final StartedActivities screens = new StartedActivities();

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        AppController.setServerUrl(server.start());
        me = server.addPlayer("Ann", "Lee");
        cafe = server.addVenue("Corner Cafe", "food", 40.0, -74.0, 300_000);
        // give returns the holding; its upgrade list gets one entry, which the details test
        // expects to see listed.
        server.give(me.id, cafe.id, 250).upgrades.add("lift");
        server.give(me.id, server.addVenue("Book Shop", "shop", 40.1, -74.1, 200_000).id, 100);
        // as the login leaves them, the tutorial done
        PreferenceStore.put(PreferenceKey.AUTH_TOKEN, me.token);
        PreferenceStore.put(PreferenceKey.PLAYER_ID, me.id);
        PreferenceStore.put(PreferenceKey.TUTORIAL_STATUS, 100);
        main = screens.start(MainActivity.class, MainActivity.createIntent(AppController.getInstance(), MainScreen.PORTFOLIO));
        // Both holdings must be listed before any test looks up the cafe's row.
        idleUntil(() -> items(main).size() == 2);
    }

    @After
    public void tearDown() {
        screens.closeAll();
        server.stop();
    }

    /** The opened activity finished: its result goes back under the request code it was opened with. */
    private static void returnResult(Activity opener, IntentForResult opened, Activity child) {
        // onActivityResult is protected, so it is called by reflection with the opener's request
        // code, the child's result code and null data.
        ReflectionHelpers.callInstanceMethod(opener, "onActivityResult", ClassParameter.from(int.class, opened.requestCode),
                ClassParameter.from(int.class, shadowOf(child).getResultCode()), ClassParameter.from(Intent.class, null));
    }

    private static List<PropertyItem> items(Activity activity) {
        return ((ListRecyclerAdapter<PropertyItem>) ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter()).getItems();
    }

    /**
     * Laying out first makes the RecyclerView create child views; position is an index among the
     * laid-out children.
     */
    private static View row(Activity activity, int position) {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 1600);
        return recycler.getChildAt(position);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Set by openDetails; the selling test needs it to return the details' result to main.
     */
    private IntentForResult detailsOpened;

    private DetailActivity openDetails() {
        // The index is looked up because the test does not rely on the order the server lists
        // holdings in.
        row(main, items(main).indexOf(cafe(items(main)))).performClick();
        detailsOpened = shadowOf(main).getNextStartedActivityForResult();
        // Started through screens so tearDown closes it.
        return screens.start(DetailActivity.class, detailsOpened.intent);
    }

    private PropertyItem cafe(List<PropertyItem> items) {
        for (PropertyItem item : items) {
            if (item.getVenue().getName().equals(cafe.name)) {
                return item;
            }
        }
        // Fails the test with the missing name rather than returning null.
        throw new AssertionError("no " + cafe.name);
    }

    @Test
    public void theBoughtPropertiesShowUnderTheirStats() throws Exception {
        // The stats header counts the two holdings, and it fills in only after the server answers.
        idleUntil(() -> text(main.getWindow().getDecorView(), R.id.properties_owned_amount).equals("2"));
        View cafeRow = row(main, items(main).indexOf(cafe(items(main))));
        assertEquals(cafe.name, text(cafeRow, R.id.property_item_name));
        // The 250 shares given in setUp must show as "25% owned".
        assertEquals("25% owned", text(cafeRow, R.id.percent_of_owned));
    }

    @Test
    public void whatIsTypedInTheSearchNarrowsTheList() {
        ((SearchView) main.findViewById(R.id.action_search)).setQuery("shop", false);

        // Filtering is checked without idling, so it must act on the adapter's list at once; only
        // Book Shop is left.
        assertEquals(1, items(main).size());
        assertEquals("Book Shop", items(main).get(0).getVenue().getName());
    }

    @Test
    public void detailsShowTheFiguresAndTheBoughtUpgrades() throws Exception {
        DetailActivity details = openDetails();

        assertEquals(cafe.name, text(details.getWindow().getDecorView(), R.id.banner_name));
        assertFalse(text(details.getWindow().getDecorView(), R.id.cost_of_shares_value).isEmpty());
        // The one upgrade given in setUp must reach the upgrades list before the label's
        // visibility is checked.
        idleUntil(() -> ((RecyclerView) details.findViewById(R.id.upgrades_view).findViewById(R.id.recycler)).getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, details.findViewById(R.id.upgrades_bought_label).getVisibility());
    }

    @Test
    public void boostRentOpensTheUpgradeScreen() {
        DetailActivity details = openDetails();

        details.findViewById(R.id.boost_rent_button).performClick();

        // Only the target class of the started intent is checked; the upgrade screen itself is not
        // built.
        Intent upgrade = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(AssetsUpgradeActivity.class.getName(), upgrade.getComponent().getClassName());
    }

    @Test
    public void sellingFromDetailsRemovesThePropertyThereAndOnTheServer() throws Exception {
        DetailActivity details = openDetails();
        // The sell button opens a second DetailActivity for a result, which becomes the sell
        // screen.
        details.findViewById(R.id.sell_property_button).performClick();
        IntentForResult sellOpened = shadowOf(details).getNextStartedActivityForResult();
        DetailActivity sell = screens.start(DetailActivity.class, sellOpened.intent);
        // Cash is read before the sale, so the assertion below measures only what the sale adds.
        long cash = me.cash;

        sell.findViewById(R.id.button_sell_asset).performClick();
        // The sell screen finishes itself once the server has answered the sale.
        idleUntil(sell::isFinishing);

        assertEquals(0, server.holding(me.id, cafe.id).shares);
        // 75_000 is 25% of the 300_000 passed to addVenue for the cafe, matching the 250 shares
        // sold.
        assertEquals(cash + 75_000, me.cash);
        // Results go back in order: sell to details, then details to main. Main reloads its list
        // only after the second result.
        returnResult(details, sellOpened, sell);
        details.finish();
        returnResult(main, detailsOpened, details);
        // Only Book Shop remains once the cafe's holding is gone.
        idleUntil(() -> items(main).size() == 1 && !items(main).get(0).getVenue().getName().equals(cafe.name));
    }

    @Test
    public void aSaleOfNoSharesIsRefused() {
        // Opens the sell screen directly for the cafe, skipping the details screen.
        Intent sellIntent = DetailActivity.createIntent(main, DetailActivity.Screen.SELL_PROPERTY, cafe(items(main)));
        DetailActivity sell = screens.start(DetailActivity.class, sellIntent);

        ((SeekBar) sell.findViewById(R.id.seek_bar)).setProgress(0);

        // With the seek bar at zero, neither selling outright nor placing an ask can be started.
        assertFalse(sell.findViewById(R.id.button_sell_asset).isEnabled());
        assertFalse(sell.findViewById(R.id.button_marketplace_ask).isEnabled());
    }
}
