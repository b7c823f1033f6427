/*
 * Shows the activity feed as a list that can be refreshed by a swipe. createPresenter supplies an
 * ActivityPresenter, and initViews sets up the swipe layout, progress bar and recycler, then asks
 * the presenter for activities keyed by the current time in milliseconds. A pull to refresh
 * repeats that load with a new timestamp. The presenter pushes results back through
 * showActivities, setRefreshing and setProgressVisible. While the view is attached to a window it
 * is registered on the app event bus, where a CountHolder event triggers a load with that count.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.ActivityModel;
import com.torrifen.app.foo.bar.ActivityFeedAdapter;
import com.torrifen.app.foo.bar.ActivityPresenter;
import com.torrifen.app.foo.bar.AppEventBus;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.CountHolder;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.Date;
import java.util.List;

public class ActivityView extends BaseLoadingView implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned by ActivityView$$ViewInjector from the layout.
     */
    @InjectView(R.id.recycler)
    RecyclerView recycler;

    @InjectView(R.id.progress_bar)
    CircularProgressBar progressBar;

    private LinearLayoutManager layoutManager;

    private ActivityFeedAdapter adapter;

    /**
     * Routes through newPresenter so a subclass can supply a different ActivityPresenter.
     */
    @Override
    protected ViewPresenter createPresenter() {
        return newPresenter();
    }

    public ActivityView(Context context) {
        this(context, null);
    }

    public ActivityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initProgressBar();

        // setupRecycler creates the adapter, so it has to run before anything calls showActivities
        // or getActivityPage, both of which dereference it.
        setupRecycler();
        setupSwipeRefresh();
        // The progress bar is shown before the first load request goes out.
        setProgressVisible(true);

        ((ActivityPresenter) presenter).loadActivities(new Date().getTime());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_activity;
    }

    protected ActivityPresenter newPresenter() {
        return new ActivityPresenter(this);
    }

    private void setupSwipeRefresh() {
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(
                R.color.text_white,
                R.color.text_white,
                R.color.text_white,
                R.color.text_white
        );
        swipeRefresh.setProgressBackgroundColor(R.color.primary_blue);
    }

    private void setupRecycler() {
        // The layout manager is built on the application instance, not on this view's context.
        layoutManager = new LinearLayoutManager(AppController.getInstance());
        recycler.setLayoutManager(layoutManager);
        // Declares that the recycler's size does not change with its contents, so adapter updates
        // skip a re-layout of the list itself.
        recycler.setHasFixedSize(true);

        adapter = new ActivityFeedAdapter(getContext());
        recycler.setAdapter(adapter);
    }

    /**
     * Replaces the adapter's current items with this list.
     */
    public void showActivities(List<ActivityModel> items) {
        adapter.setItems(items);
    }

    @Override
    public void onRefresh() {
        ((ActivityPresenter) presenter).loadActivities(new Date().getTime());
    }

    public void setRefreshing(boolean isRefreshing) {
        swipeRefresh.setRefreshing(isRefreshing);
    }

    public void setProgressVisible(boolean isVisible) {
        // GONE also removes the bar from layout, not just from sight.
        progressBar.setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes on attach so events reach the view only while it is on screen.
        AppEventBus.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach keeps the bus from delivering to a detached view, and the
        // presenter is detached in the same step.
        AppEventBus.getInstance().unregister(this);
        ((ActivityPresenter) presenter).detachView();
    }

    /**
     * Delegates to the adapter, which filters the given items for the page index.
     */
    public List<ActivityModel> getActivityPage(int index, List<ActivityModel> currentItems) {
        return adapter.filterActivities(index, currentItems);
    }

    // Called by the event bus, looked up by method name
    public void onEvent(CountHolder countHolder) {
        ((ActivityPresenter) presenter).loadActivities(countHolder.getCount());
    }
}
