/*
 * Portfolio screen for another player: it builds a list of PortfolioItemView rows and loads that
 * player's properties through PortfolioPresenter once an id is supplied. Until setPlayerPortfolio
 * sets playerId, loadPortfolio returns false without calling the presenter. A pull to refresh
 * calls filterProperties with the same id. The map button opens the map in OTHER_PORTFOLIO mode
 * for that player. refreshItems and filterItems forward to the presenter's addFriend and
 * removeFriend.
 */
package com.torrifen.app.mainviews.abstract_views_impls;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.customviews.PortfolioItemView;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.IntentFactory;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.torrifen.app.foo.bar.ListRecyclerAdapter;
import com.torrifen.app.foo.bar.MapMode;
import com.torrifen.app.foo.bar.PortfolioPresenter;
import com.torrifen.app.mainviews.abstract_views.PortfolioAbstractView;
import com.talratro.trumpet.R;

public class PlayersPortfolioView extends PortfolioAbstractView {
    /**
     * Null until setPlayerPortfolio runs; loadPortfolio, reloadPortfolio and mapClick all read it.
     */
    private String playerId;

    public PlayersPortfolioView(Context context) {
        this(context, null);
    }

    public PlayersPortfolioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayersPortfolioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void createAdapter(){
        propertyAdapter = new ListRecyclerAdapter<PropertyItem>() {
            @Override
            public BaseTypedView getItem(int position) {
                // Each call builds a new row view; the position argument is not used.
                return new PortfolioItemView(getContext());
            }
        };
    }

    public void setPlayerPortfolio(String playerId, String name) {
        // Stored before loadPortfolio below, so the load can run. The earlier call from initViews
        // returned false because no id was set yet.
        this.playerId = playerId;
        // Puts the player's name into the empty-list text before the load starts.
        setMessage(getString(R.string.message_portfolio_other_no_venues, name));
        loadPortfolio();
    }

    private void setMessage(String str) {
        emptyView.setText(str);
    }

    @Override
    public boolean loadPortfolio() {
        // If AppUtils.isEmpty reports the id as empty, this returns false and skips the presenter;
        // otherwise it returns the result of loadProperties.
        return !AppUtils.isEmpty(playerId) ? ((PortfolioPresenter) presenter).loadProperties(playerId) : false;
    }

    public void reloadPortfolio() {
        ((PortfolioPresenter) presenter).filterProperties(playerId);
    }

    @Override
    public void onRefresh() {
        // A swipe runs filterProperties, not the loadProperties call that setPlayerPortfolio uses.
        reloadPortfolio();
    }

    public void refreshItems(String playerId, String name) {
        ((PortfolioPresenter) presenter).addFriend(playerId, name);
    }

    public void filterItems(String playerId, String name) {
        ((PortfolioPresenter) presenter).removeFriend(playerId, name);
    }

    @Override
    public void mapClick() {
        // Same as the base mapClick, except it passes OTHER_PORTFOLIO and playerId instead of
        // null, so the map intent carries this player's id.
        final Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).startActivity(IntentFactory.createMapIntent(context, getString(R.string.menu_portfolio), MapMode.OTHER_PORTFOLIO, playerId));
        }
    }

}
