/*
 * Shared base for portfolio list screens: it inflates the portfolio layout and sets up a vertical
 * recycler whose adapter a subclass builds, a swipe-to-refresh control and a map button that hides
 * while the list scrolls. initViews runs this setup in a fixed order, shows the progress bar and
 * ends by calling the subclass's loadPortfolio. setItems, setRefreshing and setProgressVisible are
 * the public hooks for updating the list, the refresh spinner and the progress bar. Subclasses
 * must supply createAdapter and loadPortfolio, and may override newPresenter and mapClick.
 */
package com.torrifen.app.mainviews.abstract_views;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.AutoHideScrollListener;
import com.torrifen.app.foo.bar.IntentFactory;
import com.torrifen.app.foo.bar.ListRecyclerAdapter;
import com.torrifen.app.foo.bar.MapMode;
import com.torrifen.app.foo.bar.PortfolioPresenter;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.List;

/**
 * Holds all common functionalities from PlayersPortfolioView and SelfPortfolioView.
 */
public abstract class PortfolioAbstractView extends BaseLoadingView implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by the generated injector; null before injection and after reset.
     */
    @InjectView(R.id.recycler)
    RecyclerView recycler;

    @InjectView(R.id.progress_bar)
    CircularProgressBar progressBar;

    /**
     * Tapping it runs mapClick, and the scroll listener in setupRecycler animates it in and out.
     */
    @InjectView(R.id.map)
    protected View mapView;

    private LinearLayoutManager layoutManager;
    /**
     * Not assigned here; subclasses create it in createAdapter, which setupRecycler calls
     * before setAdapter.
     */
    public ListRecyclerAdapter<PropertyItem> propertyAdapter;

    public PortfolioAbstractView(Context context) {
        this(context, null);
    }

    public PortfolioAbstractView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortfolioAbstractView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_portfolio_abs;
    }

    @Override
    protected ViewPresenter createPresenter() {
        // Delegates to newPresenter so subclasses can override that method to supply the
        // PortfolioPresenter.
        return newPresenter();
    }

    @Override
    public void initViews() {
        // Runs before setupSwipeRefresh, which dereferences swipeRefresh.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);

        // The recycler and its adapter are set up before loadPortfolio, so propertyAdapter is
        // non-null by the time anything calls setItems.
        setupRecycler();
        setupSwipeRefresh();
        initEmptyView();
        // The bar is shown before the load starts, and nothing in this class hides it again except
        // a later setProgressVisible(false).
        setProgressVisible(true);
        loadPortfolio();
    }

    private void setupSwipeRefresh() {
        swipeRefresh.setOnRefreshListener(this);
        // The same colour is given for all four spinner colour steps, so the spinner never changes
        // colour.
        swipeRefresh.setColorSchemeResources(R.color.text_white, R.color.text_white, R.color.text_white, R.color.text_white);
        swipeRefresh.setProgressBackgroundColor(R.color.primary_blue);
    }

    private void setupRecycler() {
        // Built with the application context from AppController rather than this view's context.
        layoutManager = new LinearLayoutManager(AppController.getInstance());
        recycler.setLayoutManager(layoutManager);
        // Tells RecyclerView that item changes never resize the recycler itself, so it can skip a
        // full relayout.
        recycler.setHasFixedSize(true);

        // Must come before setAdapter below, because propertyAdapter is only assigned inside
        // createAdapter.
        createAdapter();
        // The listener reports when the map button should be visible, and animateView shows or
        // hides mapView to match.
        recycler.addOnScrollListener(new AutoHideScrollListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                animateView(mapView, visible);
            }
        });
        recycler.setAdapter(propertyAdapter);
    }
    /**
     * Implementations must assign propertyAdapter, since setupRecycler and setItems both
     * dereference it.
     */
    public abstract void createAdapter();

    public void setItems(List<PropertyItem> items) {
        propertyAdapter.setItems(items);
    }

    protected PortfolioPresenter newPresenter() {
        return new PortfolioPresenter(this);
    }

    /**
     * initViews calls this and ignores the returned flag.
     */
    public abstract boolean loadPortfolio();

    public void setRefreshing(boolean refreshing) {
        swipeRefresh.setRefreshing(refreshing);
    }

    public void setProgressVisible(boolean isVisible) {
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
        progressBar.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @OnClick(R.id.map)
    public void mapClick() {
        final Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).startActivity(IntentFactory.createMapIntent(context, getString(R.string.menu_portfolio), MapMode.SELF_PORTFOLIO, null));
        }
    }
}
