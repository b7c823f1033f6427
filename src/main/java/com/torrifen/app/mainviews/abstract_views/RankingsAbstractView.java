/*
 * Base for ranking list screens: it inflates the rankings layout, sets up swipe-to-refresh and
 * posts every recycler scroll as a PageScrollEvent on the default EventBus. Subclasses supply
 * loadData, initRecycler and refreshData. A pull to refresh reaches refreshData through onRefresh.
 * setRankings fills the adapter that a subclass creates.
 */
package com.torrifen.app.mainviews.abstract_views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import butterknife.InjectView;

import com.torrifen.app.backend.models.helpermodels.CompetitionModel;
import com.torrifen.app.backend.models.helpermodels.RankingItem;
import com.torrifen.app.foo.bar.BaseLoadingView;
import de.greenrobot.event.EventBus;
import com.torrifen.app.foo.bar.ListRecyclerAdapter;
import com.torrifen.app.foo.bar.PageScrollEvent;
import com.torrifen.app.foo.bar.RankingsPresenter;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public abstract class RankingsAbstractView extends BaseLoadingView implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.progress_bar)
    CircularProgressBar progressBar;

    @InjectView(R.id.recycler)
    public RecyclerView recycler;
    /**
     * Assigned by subclasses; setRankings dereferences it.
     */
    public ListRecyclerAdapter<RankingItem> adapter;
    public LinearLayoutManager layoutManager;


    public RankingsAbstractView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_rankings_abs;
    }

    @Override
    protected ViewPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initViews() {
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Runs before initRecycler, so the adapter and layout manager a subclass creates there do
        // not exist yet while loadData runs.
        loadData();
        initRecycler();
        setupSwipeRefresh();
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onScrolled also fires with dx and dy of 0 after a layout pass, so subscribers
                // receive those events as well.
                EventBus.getDefault().post(new PageScrollEvent(recyclerView, dx, dy));
            }
        });
    }

    /**
     * Does nothing; this view's listeners are attached in initViews instead.
     */
    @Override
    protected void initListeners() {
    }

    protected RankingsPresenter newPresenter() {
        return new RankingsPresenter(this);
    }

    private void setupSwipeRefresh() {
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.text_white, R.color.text_white, R.color.text_white, R.color.text_white);
        swipeRefresh.setProgressBackgroundColor(R.color.primary_blue);
    }

    protected abstract boolean loadData();

    protected abstract void initRecycler();

    public abstract void refreshData();

    public void setRankings(CompetitionModel competitionModel) {
        // Replaces the adapter's items with the model's ranking list; competitionModel must be
        // non-null.
        adapter.setItems(competitionModel.getRanking());
    }

    public void setProgressVisible(boolean progressVisible) {
        progressBar.setVisibility(progressVisible ? VISIBLE : GONE);
    }

    @Override
    public void onRefresh() {
        // Every swipe gesture is passed straight to the subclass's refreshData.
        refreshData();
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefresh.setRefreshing(refreshing);
    }

}
