/*
 * Shows a four-page leaderboard (friends, local, national, world) with tabs and an add-friend
 * button that hides and reappears as lists scroll. initViews builds the pages and registers the
 * view on the EventBus, onAttachedToWindow re-registers it if needed, and onDetachedFromWindow
 * unregisters it. While registered, its onEvent overloads react to bus events: scroll events drive
 * the button's visibility, selection events open a player profile through the presenter, and
 * add-friend events open AddFriendsActivity. shouldShowEmptyView answers from the friends page, so
 * initViews must run before it is called.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.activities.AddFriendsActivity;
import com.torrifen.app.foo.bar.AutoHideScrollListener;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.CompetitionScope;
import com.torrifen.app.foo.bar.EventBus;
import com.torrifen.app.foo.bar.FriendEvent;
import com.torrifen.app.foo.bar.FriendsRankingView;
import com.torrifen.app.foo.bar.LeaderBoardPresenter;
import com.torrifen.app.foo.bar.LeaderboardPagerAdapter;
import com.torrifen.app.foo.bar.OpenAddFriendsEvent;
import com.torrifen.app.foo.bar.PageScrollEvent;
import com.torrifen.app.foo.bar.PageSelectedEvent;
import com.torrifen.app.foo.bar.TypedRankingView;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.torrifen.app.misc.SlidingTabLayout;
import com.talratro.trumpet.R;

public class LeaderBoardView extends BaseLoadingView {

    @InjectView(R.id.category_view_pager)
    ViewPager viewPager;
    @InjectView(R.id.sliding_tab_layout)
    SlidingTabLayout tabLayout;
    @InjectView(R.id.add_friend)
    View addFriendButton;

    /**
     * Created in initViews. Its page order is fixed by setupPages, and shouldShowEmptyView depends
     * on that order.
     */
    private LeaderboardPagerAdapter adapter;

    /**
     * Handles showing/hiding of the add friend button
     */
    private AutoHideScrollListener friendButtonController = new AutoHideScrollListener() {
        // Besides scroll-driven calls, the page listener below calls this with true on every page
        // change, so switching tabs always brings the button back.
        @Override
        public void onVisibilityChanged(boolean show) {
            animateView(addFriendButton, show);
        }
    };

    protected LeaderBoardPresenter newPresenter() {
        return new LeaderBoardPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_leaderboard;
    }

    @Override
    protected void initViews() {
        Context context = getContext();
        // The adapter must exist before setupPages, because each page is added to it.
        adapter = new LeaderboardPagerAdapter(context);

        setupPages(context);
    }

    /**
     * The order of the adds sets the page positions: 0 friends, 1 local, 2 national, 3 world.
     * Position 0 is what shouldShowEmptyView reads.
     */
    private void setupPages(Context context) {
        FriendsRankingView friendsPage = new FriendsRankingView(context);
        adapter.add(friendsPage);

        TypedRankingView localPage = new TypedRankingView(context);
        localPage.setRankingType(CompetitionScope.LOCAL);
        adapter.add(localPage);

        TypedRankingView nationalPage = new TypedRankingView(context);
        nationalPage.setRankingType(CompetitionScope.NATIONAL);
        adapter.add(nationalPage);

        TypedRankingView worldPage = new TypedRankingView(context);
        worldPage.setRankingType(CompetitionScope.WORLD);
        adapter.add(worldPage);

        // The adapter is set only after all four pages are added, and setupTabs runs after that,
        // so the tab layout receives a pager that already holds its pages.
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Make the add friend button visible when the new page is selected
                friendButtonController.onVisibilityChanged(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        setupTabs();

        // This first registration is unconditional. onAttachedToWindow checks isRegistered first,
        // so the view is not registered a second time when it is later attached.
        EventBus.getDefault().register(this);
    }

    private void setupTabs() {
        tabLayout.setDistributeEvenly(true);
        tabLayout.setViewPager(viewPager);
    }

    public LeaderBoardView(Context context) {
        // The one- and two-argument constructors both lead to the three-argument one, with null
        // attrs and a default style of 0.
        this(context, null);
    }

    public LeaderBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LeaderBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This restores the registration after a detach has removed it. The check skips
        // registering again when initViews already did so.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering before super stops bus events from reaching this view once it leaves the
        // window.
        EventBus.getDefault().unregister(this);

        super.onDetachedFromWindow();
    }

    @Override
    protected ViewPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The cast requires the view's context to be an Activity; any other context throws
     * ClassCastException here and in onFriendAddClicked.
     */
    public void onEvent(OpenAddFriendsEvent event) {
        // Handle friend add event
        AddFriendsActivity.startActivity((Activity) getContext());
    }

    public void onEvent(FriendEvent event) {
        reloadForScope(CompetitionScope.FRIENDS);
    }

    /**
     * The cast holds because createPresenter returns newPresenter, which builds a
     * LeaderBoardPresenter.
     */
    public void onEvent(PageSelectedEvent event) {
        // Delegate to presenter
        ((LeaderBoardPresenter) presenter).openFriendProfile(event.getPlayerId(), event.getPlayerName(), event.getPlayerAvatar());
    }

    private boolean reloadForScope(final CompetitionScope scope) {
        return shouldShowEmptyView();
    }

    /**
     * Handle scroll change event to check if the add friend button should be shown/hidden
     */
    public void onEvent(PageScrollEvent scrollEvent) {
        // The RecyclerView and scroll deltas go to the auto-hide listener, which reports back
        // through onVisibilityChanged to animate the button.
        friendButtonController.onScrolled(scrollEvent.getRecyclerView(), scrollEvent.getDx(), scrollEvent.getDy());
    }

    /**
     * super is called but its result is ignored. The answer comes from the friends page alone, and
     * adapter must already be set by initViews.
     */
    @Override
    public boolean shouldShowEmptyView() {
        super.shouldShowEmptyView();
        // Position 0 is the FriendsRankingView, because setupPages adds it first.
        return adapter.getItem(0).shouldShowEmptyView();
    }

    @OnClick(R.id.add_friend)
    void onFriendAddClicked() {
        // Clicks reach this method through the debouncing listener set up in the view injector.
        AddFriendsActivity.startActivity((Activity) getContext());
    }
}
