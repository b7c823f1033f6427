/*
 * Ranking list whose scope is chosen at runtime: setRankingType stores the scope and asks
 * RankingsPresenter to reload it, and refreshData reuses the stored scope. Rows are plain
 * UserItemView instances without the removal tag.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.RankingItem;
import com.torrifen.app.customviews.UserItemView;
import com.torrifen.app.mainviews.abstract_views.RankingsAbstractView;

public class TypedRankingView extends RankingsAbstractView {

    private CompetitionScope rankingType;

    public TypedRankingView(Context context) {
        this(context, null);
    }

    public TypedRankingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TypedRankingView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean loadData() {
        // Nothing loads on its own; data arrives only after setRankingType, so shouldShowEmptyView
        // always returns false.
        return false;
    }

    public void setRankingType(CompetitionScope rankingType) {
        this.rankingType = rankingType;
        ((RankingsPresenter) presenter).reloadRankings(rankingType);
    }


    @Override
    protected void initRecycler() {
        layoutManager = new LinearLayoutManager(AppController.getInstance());
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        adapter = new ListRecyclerAdapter<RankingItem>() {
            @Override
            public BaseTypedView getItem(int viewType) {
                return new UserItemView(TypedRankingView.this.getContext());
            }
        };
        recycler.setAdapter(adapter);
    }

    /**
     * setRankingType must have been called first, or the presenter receives a null scope.
     */
    @Override
    public void refreshData() {
        ((RankingsPresenter) presenter).refreshRankings(rankingType);
    }

    @Override
    public boolean shouldShowEmptyView() {
        // The superclass answer is discarded in favour of loadData, which is false here.
        super.shouldShowEmptyView();
        return loadData();
    }
}
