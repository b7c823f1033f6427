/*
 * Shows the friends ranking list: loading, refreshing and the empty-state check all ask
 * RankingsPresenter for CompetitionScope.FRIENDS. It subscribes to the default EventBus while
 * attached, so a posted FriendEvent triggers a fresh load through shouldShowEmptyView. Each row is
 * a UserItemView tagged for friend removal.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.widget.Toast;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.RankingItem;
import com.torrifen.app.customviews.UserItemView;
import com.torrifen.app.mainviews.abstract_views.RankingsAbstractView;
import com.talratro.trumpet.R;

public class FriendsRankingView extends RankingsAbstractView {
    public FriendsRankingView(Context context) {
        this(context, null);
    }

    public FriendsRankingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FriendsRankingView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void initViews() {
        super.initViews();
        // Registration happens here and again on attach only when missing, so detaching, which
        // unregisters, and reattaching restores a single subscription.
        EventBus.getDefault().register(this,1);
        Toast.makeText(getContext(), R.string.leaderboard_message_android, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this,1);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * The event's fields are not read; any FriendEvent simply reruns loadData.
     */
    public void onEvent(FriendEvent event){
        shouldShowEmptyView();
    }



    @Override
    protected boolean loadData() {
        return ((RankingsPresenter) presenter).loadRankings(CompetitionScope.FRIENDS);
    }

    @Override
    protected void initRecycler() {
        layoutManager = new LinearLayoutManager(AppController.getInstance());
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        adapter = new ListRecyclerAdapter<RankingItem>() {
            @Override
            public BaseTypedView getItem(int viewType) {
                UserItemView userItemView = new UserItemView(FriendsRankingView.this.getContext());
                // Every row gets remove_friend set to true, a tag the typed ranking list does not
                // set on its rows.
                userItemView.setTag(R.id.remove_friend, true);
                return userItemView;
            }
        };
        recycler.setAdapter(adapter);
    }

    @Override
    public void refreshData() {
        ((RankingsPresenter) presenter).refreshRankings(CompetitionScope.FRIENDS);
    }

    @Override
    public boolean shouldShowEmptyView() {
        // The superclass result is discarded; the return value is whatever loadRankings reports.
        super.shouldShowEmptyView();
        return loadData();
    }
}
