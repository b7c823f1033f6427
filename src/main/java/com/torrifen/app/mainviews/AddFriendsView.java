/*
 * Lets the user search for players and send friend requests. A search from the search view goes to
 * AddFriendsPresenter.searchFriends, and a pull to refresh asks the presenter to repeat the last
 * search. The presenter pushes results back through showFriends, stopRefreshing and
 * showSearchTermTooShort. Each row is a FriendItemView with this view as its click listener; a
 * click on the add_friend view reads the row position from the view's tag, looks up the Details
 * item and passes its id and formatted name to addFriend. setResultOk marks the hosting activity's
 * result as OK.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.Details;
import com.torrifen.app.customviews.FriendItemView;
import com.torrifen.app.customviews.SearchView;
import com.torrifen.app.foo.bar.AddFriendsPresenter;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.torrifen.app.foo.bar.ListRecyclerAdapter;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.util.List;

public class AddFriendsView extends
    BaseLoadingView implements
    SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener,
    SearchView.SearchListener {

    /**
     * recycler, progressBar and searchView are assigned by AddFriendsView$$ViewInjector.
     */
    @InjectView(R.id.recycler)
    RecyclerView recycler;

    @InjectView(R.id.progress_bar)
    CircularProgressBar progressBar;

    @InjectView(R.id.search_view)
    SearchView searchView;

    /**
     * Holds the search results shown in the recycler; it is created in setupRecycler.
     */
    private ListRecyclerAdapter<Details> adapter;

    @Override
    protected ViewPresenter createPresenter() {
        return newPresenter();
    }

    public AddFriendsView(Context context) {
        this(context, null);
    }

    public AddFriendsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddFriendsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        // In the layout editor preview none of the setup runs, so the recycler, swipe layout and
        // search view stay unconfigured there.
        if (!isInEditMode()) {
            initSwipeRefreshLayout(R.id.swipe_refresh_layout);
            initProgressBar();
            setupRecycler();
            setupSwipeRefresh();
            setupSearchView();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_add_friend;
    }

    protected AddFriendsPresenter newPresenter() {
        return new AddFriendsPresenter(this);
    }

    /**
     * A refresh re-runs the previous query instead of reading the search field again.
     */
    @Override
    public void onRefresh() {
        ((AddFriendsPresenter) presenter).repeatSearch();
    }

    @Override
    public void onSearch(String term) {
        ((AddFriendsPresenter) presenter).searchFriends(term);
    }

    private void setupSearchView() {
        searchView.setSearchListener(this);
        // The hint is the capitalized name hint followed by three dots.
        searchView.setHint(AppUtils.capitalize(getString(R.string.global_hint_name)) + "...");
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppController.getInstance());
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);

        // getItem builds a new FriendItemView each time it is called, and every row shares this
        // view as its click listener.
        adapter = new ListRecyclerAdapter<Details>() {
            @Override
            public BaseTypedView getItem(int i) {
                FriendItemView friendItemView = new FriendItemView(AddFriendsView.this.getContext());
                friendItemView.setOnClickListener(AddFriendsView.this);
                return friendItemView;
            }
        };
        recycler.setAdapter(adapter);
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

    /**
     * Replaces all rows with the new result list.
     */
    public void showFriends(List<Details> friends) {
        adapter.setItems(friends);
    }

    public void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    public void showSearchTermTooShort() {
        // Shows the message as an error on the search field itself.
        searchView.setError(getString(R.string.alert_search_terms_too_short));
    }

    @Override
    public void onClick(View v) {
        // Only clicks from a view with the add_friend id act; clicks from any other id fall
        // through and are ignored.
        switch (v.getId()) {
            case R.id.add_friend:
                Integer position = (Integer) v.getTag(R.string.position_tag);
                // A view without a position tag, or a position with no item, does nothing.
                if (position != null) {
                    Details item = adapter.getItemAt(position.intValue());
                    if (item != null) {
                        // The display name is built from first and last name through the
                        // player_name_format string.
                        String name = getString(R.string.player_name_format, item.getFirstName(), item.getLastName());
                        String id = item.getId();
                        ((AddFriendsPresenter) presenter).addFriend(id, name);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Casts the view's context to Activity, which fails if the view was inflated with some other
     * context.
     */
    public void setResultOk() {
        ((Activity) getContext()).setResult(Activity.RESULT_OK);
    }
}
