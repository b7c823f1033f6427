/*
 * Screen listing properties the player can buy, with swipe-to-refresh, a stats header, a map
 * button that hides while scrolling and a one-time tutorial step. A BuyPropertiesPresenter,
 * created with a flag saying whether location permission is available, handles refreshes, location
 * checks and the tutorial button. It answers through showAssets and stopRefreshing. Tapping a row
 * opens either the shareholders list, for a fully owned asset, or the valuation screen, for result
 * code 11. Lifecycle hooks stop location updates on resume and on detach, and ask the presenter to
 * check location after data loads.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.customviews.BuyPropertiesItemView;
import com.torrifen.app.customviews.PropertiesStatsHeaderView;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.foo.bar.AutoHideScrollListener;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.BuyPropertiesPresenter;
import com.torrifen.app.foo.bar.FoursquareAttributionView;
import com.torrifen.app.foo.bar.HeaderRecyclerAdapter;
import com.torrifen.app.foo.bar.IntentFactory;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.torrifen.app.foo.bar.ListRecyclerAdapter;
import com.torrifen.app.foo.bar.MapMode;
import com.torrifen.app.foo.bar.MetricsLauncher;
import com.torrifen.app.foo.bar.PermissionHelper;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

import java.util.List;

public final class BuyPropertiesView extends BaseLoadingView
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @InjectView(R.id.recycler)
    RecyclerView recycler;
    @InjectView(R.id.psh)
    PropertiesStatsHeaderView headerView;
    @InjectView(R.id.map)
    View mapView;
    @InjectView(R.id.turorial)
    TutorialView tutorialView;

    private ListRecyclerAdapter<AssetItem> adapter;

    @Override protected ViewPresenter createPresenter() {
        return createBuyPropertiesPresenter();
    }

    public BuyPropertiesView(Context context) {
        this(context, null);
    }

    public BuyPropertiesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BuyPropertiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override protected int getLayoutId() {
        return R.layout.view_buyproperties;
    }

    @Override protected void initViews() {
        // The swipe layout is initialized before setupRefresh, which configures swipeRefresh.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);

        setupRecycler();
        setupRefresh();
        initEmptyView();
        showTutorialIfNeeded();
    }

    // Shows the nearby properties tutorial step once and advances the tutorial status
    private void showTutorialIfNeeded() {
        // The step is shown only when the stored status is exactly 1. It then advances the status
        // to 2, so later inits skip it. Any other value leaves the tutorial hidden.
        if (PreferenceStore.getLong(PreferenceKey.TUTORIAL_STATUS) == 1L) {
            tutorialView.setVisibility(View.VISIBLE);
            tutorialView.setUpText(getString(R.string.tutorial_nearby_props_value_title));
            String content = getString(R.string.tutorial_nearby_props_value_message);
            tutorialView.setTutorialText(content);
            PreferenceStore.put(PreferenceKey.TUTORIAL_STATUS, 2);
            honeytracksManager.trackTutorial(2);
        }
    }

    @OnClick(R.id.tutorialButton)
    public void clicked(View view) {
        ((BuyPropertiesPresenter) presenter).onButtonClick(view.getId());
    }

    /**
     * The null check covers calls made after reset has cleared the field.
     */
    public void hideTutorial() {
        if(tutorialView != null) {
            tutorialView.setVisibility(GONE);
        }
    }

    protected BuyPropertiesPresenter createBuyPropertiesPresenter() {
        // The overridden initProgressBar also calls showLoading, so the spinner appears as soon as
        // the presenter is being built.
        initProgressBar();
        // On API 23 and above, permission is checked at runtime. If checkOrRequestPermission
        // returns false, the presenter gets false and metrics are not started. On API 22 or lower,
        // metrics start and the presenter gets true.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionHelper.checkOrRequestPermission((Activity) getContext(), "android.permission.ACCESS_FINE_LOCATION")) {
                return new BuyPropertiesPresenter(this, false);
            } else {
                MetricsLauncher.startMetrics(getContext());
            }
        } else {
            MetricsLauncher.startMetrics(getContext());
        }
        return new BuyPropertiesPresenter(this, true);
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppController.getInstance());
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);

        // Each item view reports taps to this view's onClick, and the footer row is an attribution
        // view.
        adapter = new HeaderRecyclerAdapter<AssetItem>(true) {

            @Override public BaseTypedView createItemView() {
                BuyPropertiesItemView view = new BuyPropertiesItemView(getContext());
                view.setOnClickListener(BuyPropertiesView.this);
                return view;
            }

            @Override public BaseTypedView createFooterView() {
                return new FoursquareAttributionView(getContext());
            }
        };

        // The scroll listener reports whether the map button should show, and animateView slides
        // it in or out accordingly.
        recycler.addOnScrollListener(new AutoHideScrollListener() {
            @Override public void onVisibilityChanged(boolean visible) {
                animateView(BuyPropertiesView.this.mapView, visible);
            }
        });
        recycler.setAdapter(adapter);
    }

    private void setupRefresh() {
        swipeRefresh.setOnRefreshListener(this);
        // The same white is passed four times, so the refresh spinner never changes colour.
        swipeRefresh.setColorSchemeResources(R.color.text_white, R.color.text_white,
                R.color.text_white, R.color.text_white);
        swipeRefresh.setProgressBackgroundColor(R.color.primary_blue);
    }

    @Override public void onRefresh() {
        ((BuyPropertiesPresenter) presenter).onRefresh();
    }

    public void showAssets(List<AssetItem> assets) {
        adapter.setItems(assets);
    }

    /**
     * Instead of showing an empty view, this starts the refresh spinner, triggers a presenter
     * refresh and reloads the header stats. It ignores the super result and always returns false,
     * so the empty view is never requested from here.
     */
    @Override public boolean shouldShowEmptyView() {
        super.shouldShowEmptyView();
        swipeRefresh.setRefreshing(true);
        onRefresh();
        headerView.loadStats();
        return false;
    }

    public void stopRefreshing() {
        // Guarded because the presenter may call back after reset has nulled swipeRefresh.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Location updates are stopped before the presenter detaches.
     */
    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        ((BuyPropertiesPresenter) presenter).stopLocation();
        ((BuyPropertiesPresenter) presenter).detachView();
    }

    @Override public void onDataLoaded() {
        super.onDataLoaded();

        ((BuyPropertiesPresenter) presenter).checkLocation();
    }

    /**
     * Location updates are stopped before the base resume logic runs.
     */
    @Override public void onResumed() {
        ((BuyPropertiesPresenter) presenter).stopLocation();

        super.onResumed();
    }

    @OnClick(R.id.map)
    void mapClick() {
        Context context = getContext();

        // A non-Activity context cannot start the map screen, so the tap is ignored.
        if (context instanceof Activity) {
            ((Activity) context).startActivity(IntentFactory.createMapIntent(context, getString(R.string.menu_buy_properties), MapMode.BUY_PROPERTIES, null));
        }
    }

    @Override public void onClick(View v) {
        // getChildAdapterPosition returns a negative value (NO_POSITION) when the view is not
        // bound to an adapter row. Such taps are skipped.
        int position = recycler.getChildAdapterPosition(v);

        if (position >= 0) {
            openAssetAt(position);
        }
    }

    final void openAssetAt(int index) {
        AssetItem item = adapter.getItemAt(index);

        // getItemAt may return null for the given index, and such taps open nothing.
        if (item != null) {
            openAsset(item);
        }
    }

    final void openAsset(AssetItem item) {
        // A fully owned asset opens the shareholders list. Otherwise the valuation screen is
        // opened for a result.
        boolean isAssetCollectible = computation.isFullyOwned(item);

        Activity context = (Activity) getContext();

        if (isAssetCollectible) {
            context.startActivity(IntentFactory.createShareholdersListIntent(item, context));
        } else {
            // Request code 11 comes back through the hosting Activity's onActivityResult.
            context.startActivityForResult(IntentFactory.createAssetValuationIntent(item, getContext()), 11);
        }
    }

    @Override public void initProgressBar() {
        super.initProgressBar();
        // The spinner is shown immediately after the base initialization.
        showLoading();
    }

    @Override public void hideLoading() {
        super.hideLoading();
    }

}
