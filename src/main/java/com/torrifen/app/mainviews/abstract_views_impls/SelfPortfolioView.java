/*
 * Portfolio screen for the logged-in user: it uses a PortfolioAdapter, loads through
 * PortfolioPresenter.refresh, and reacts to EventBus events while attached to a window. A search
 * event with its flag set filters the presenter's properties by venue once the query has at least
 * three characters. Sort-order events reload the portfolio, and IndexHolder events re-sort the
 * adapter. Detaching unregisters from the bus and stops the adapter's timer, which needs
 * propertyAdapter to be a TimedRecyclerAdapter.
 */
package com.torrifen.app.mainviews.abstract_views_impls;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;
import com.torrifen.app.foo.bar.IndexHolder;
import com.torrifen.app.foo.bar.PortfolioAdapter;
import com.torrifen.app.foo.bar.PortfolioPresenter;
import com.torrifen.app.foo.bar.SearchEvent;
import com.torrifen.app.foo.bar.TimedRecyclerAdapter;
import com.torrifen.app.mainviews.abstract_views.PortfolioAbstractView;
import com.talratro.trumpet.R;

/**
 * View component corresponding to logged in user's current portfolio
 */
public class SelfPortfolioView extends PortfolioAbstractView {


    // Constructors and Intializers
    public SelfPortfolioView(Context context) {
        this(context, null);
    }

    public SelfPortfolioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelfPortfolioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Binds the @InjectView fields right after the base constructor returns.
        ButterKnife.inject(this);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Set after super.initViews, so the empty text is applied once the first load has already
        // been started.
        setEmptyResource(R.string.message_portfolio_self_no_venues);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Matched by EventBus.getDefault().unregister(this) in onDetachedFromWindow.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters first, so no event handler runs once the adapter's timer has been stopped on
        // the next line.
        EventBus.getDefault().unregister(this);
        ((TimedRecyclerAdapter) propertyAdapter).stopTimer();
    }

    @Override
    public void createAdapter(){
        propertyAdapter = new PortfolioAdapter(getContext());
    }

    // Load logic

    @Override
    public boolean loadPortfolio() {
        return ((PortfolioPresenter) presenter).refresh();
    }

    public void reloadPortfolio() {
        ((PortfolioPresenter) presenter).reload();
    }

    // Filter logic

    public void onEvent(SearchEvent event) {
        // EventBus finds onEvent methods by name and parameter type; a SearchEvent whose flag is
        // false is ignored.
        if (event.isFlag()) {
            searchItems(event.getQuery());
        }
    }
    public void onEvent(SearchEvent.SortOrder event) {
        reloadPortfolio();
    }

    private void searchItems(String str) {
        // For example, the query "ab" has length 2 and restores the full property list, while
        // "abc" filters by venue; a null query throws here.
        if (str.length() >= 3) {
            setItems(((PortfolioAdapter) propertyAdapter).filterByVenue(str, ((PortfolioPresenter) presenter).getProperties()));
        } else {
            setItems(((PortfolioPresenter) presenter).getProperties());
        }
    }

    // UI logic

    @Override
    public void onRefresh() {
        reloadPortfolio();
    }

    public void onEvent(IndexHolder holder) {
        ((PortfolioAdapter) propertyAdapter).sortBy(holder.getIndex());
    }

    @Override
    public boolean shouldShowEmptyView() {
        // The base result is ignored; whether the empty view shows follows loadPortfolio.
        super.shouldShowEmptyView();
        return loadPortfolio();
    }

}
