/*
 * Shows the current property offers in a swipe-refreshable list and opens an offer's detail screen
 * when a row is tapped. initViews sets up the swipe control, progress bar, empty view, recycler
 * and refresh listener, then asks PropertyOffersPresenter to refresh. A pull to refresh calls
 * loadData(false) instead. setItems and clearOffers are the public ways to change what the list
 * holds. Whether the empty view shows is whatever the presenter's refresh call returns, so each
 * such check also starts a refresh.
 */
package com.torrifen.app.mainviews.abstract_views_impls;

import android.app.Activity;
import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.customviews.PropertyOfferItemView;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.IntentFactory;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.torrifen.app.foo.bar.ListRecyclerAdapter;
import com.torrifen.app.foo.bar.PropertyOffersPresenter;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

import java.util.List;

public class PropertyOffersView extends BaseLoadingView implements SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Created in setupRecycler, and each row it produces is a PropertyOfferItemView.
     */
    private ListRecyclerAdapter<PropertyOfferItem> offersAdapter;

    public PropertyOffersView(Context context) {
        this(context, null);
    }

    public PropertyOffersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyOffersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void initViews() {
        // Comes first because setupSwipeRefresh uses swipeRefresh.
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initProgressBar();
        initEmptyView();
        setupRecycler();
        setupSwipeRefresh();
        ((PropertyOffersPresenter) presenter).refresh();
    }

    @Override
    public boolean shouldShowEmptyView() {
        // The base result is dropped; the value returned is the presenter's refresh result, so
        // every call to this method also triggers a refresh.
        super.shouldShowEmptyView();
        return ((PropertyOffersPresenter)presenter).refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_property_offers;
    }

    @Override
    protected ViewPresenter createPresenter() {
        return newPresenter();
    }

    protected PropertyOffersPresenter newPresenter() {
        return new PropertyOffersPresenter(this);
    }

    private void setupRecycler() {
        // Built with the application context from AppController rather than this view's context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppController.getInstance());
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        // setItems and clearOffers dereference this adapter, so calling them before initViews
        // throws a NullPointerException.
        offersAdapter = new ListRecyclerAdapter<PropertyOfferItem>() {
            @Override
            public BaseTypedView getItem(int position) {
                // A new row view is made on every call, and each row gets its own click listener.
                PropertyOfferItemView itemView = new PropertyOfferItemView(getContext());
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The offer is read from the tag stored under R.string.position_tag; if
                        // there is no tag, or the tag is of another type, the tap does nothing.
                        final Object tag = v.getTag(R.string.position_tag);
                        if(tag instanceof PropertyOfferItem) {
                            final PropertyOfferItem item = (PropertyOfferItem) tag;
                            ((Activity)getContext()).startActivityForResult(IntentFactory.createOfferDetailsIntent(getContext(), item), 33);
                        }
                    }
                });
                return itemView;
            }
        };
        recycler.setAdapter(offersAdapter);
    }

    public void setItems(List<PropertyOfferItem> items) {
        offersAdapter.setItems(items);
    }

    public void clearOffers() {
        offersAdapter.clear();
        // Calling notifyDataSetChanged after clear makes the recycler redraw from the emptied
        // list.
        offersAdapter.notifyDataSetChanged();
    }

    private void setupSwipeRefresh() {
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.text_white, R.color.text_white, R.color.text_white, R.color.text_white);
        swipeRefresh.setProgressBackgroundColor(R.color.primary_blue);
    }

    @Override
    public void onRefresh() {
        ((PropertyOffersPresenter)presenter).loadData(false);
    }

    public void setRefreshing(boolean refreshing) {
        // Turns the swipe spinner on or off; nothing in this class turns it off after onRefresh.
        swipeRefresh.setRefreshing(refreshing);
    }
}
