/*
 * Shows coin offers in a pull-to-refresh RecyclerView, led by a header row, and starts a purchase
 * when an offer row is tapped. A StorePresenter drives it: initViews asks it to refresh, and it
 * answers through the BankPriceView methods, where showBankPrices keeps only coin bundles, sorted
 * by price, for the adapter. Each offer row gets the click listener from OffersAdapter. onClick
 * maps the row position back to an offer and passes its SKU to the presenter's purchase. The view
 * is registered with EventBus only while it is attached to a window.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.customviews.BankItemView;
import com.torrifen.app.customviews.HeaderSpecialOfferItemView;
import com.torrifen.app.foo.bar.BankPriceView;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.torrifen.app.foo.bar.BaseViewAdapter;
import com.torrifen.app.foo.bar.EventBus;
import com.torrifen.app.foo.bar.OfferHolder;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.StorePresenter;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SpecialOffersView extends BaseLoadingView implements View.OnClickListener, BankPriceView {
    @InjectView(R.id.recycler)
    RecyclerView recycler;

    private OffersAdapter adapter;

    public SpecialOffersView(Context context) {
        super(context);
    }

    public SpecialOffersView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialOffersView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_special_offer;
    }

    @Override
    protected ViewPresenter createPresenter() {
        return buildPresenter();
    }

    /**
     * createPresenter returns this, and presenter is cast to StorePresenter throughout this class,
     * so an override must still return a StorePresenter.
     */
    protected StorePresenter buildPresenter() {
        return new StorePresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        initProgressBar();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppController.getInstance());
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setHasFixedSize(true);
        // The adapter has to exist before the presenter is asked to refresh, because offers arrive
        // through showBankPrices, which calls adapter.setItems.
        adapter = new OffersAdapter(this);
        recycler.setAdapter(adapter);
        ((StorePresenter)presenter).refresh();

        // Pull-to-refresh asks for data with loadData(false) rather than the refresh() used on
        // setup; stopRefreshing clears the spinner.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((StorePresenter) presenter).loadData(false);
            }
        });
    }

    public void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void showBankPrices(List<BankPrice> prices, List<BankPrice> iapPrices) {
        // Replaces the adapter's offers with the filtered, price-sorted list; the header row stays
        // at position 0.
        adapter.setItems(filterCoinOffers(prices));
    }

    @Override
    public void hideBankPrices() {
        recycler.setVisibility(GONE);
    }

    @Override
    public void showEmptyState() {
        recycler.setVisibility(VISIBLE);
    }

    @Override
    public void hideEmptyState() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBankSelected() {
        stopRefreshing();
    }

    /**
     * Builds a new list holding only items whose bundle name contains "coin" (case-sensitive).
     * Each kept item is marked in place with the current SHOW_SPECIAL_OFFER preference, so all
     * kept items carry the same flag. The list is then sorted by ascending price: coin bundles
     * priced 4.99, 0.99 and 1.99 come out as 0.99, 1.99, 4.99. Items with equal prices keep their
     * input order because Collections.sort is stable, and an empty input gives an empty list.
     */
    private List<BankPrice> filterCoinOffers(List<BankPrice> items) {
        List<BankPrice> coinOffers = new ArrayList<>();
        for (BankPrice item : items) {
            if (item.getBundleName().contains("coin")) {
                item.setIsSpeccialOfert(PreferenceStore.getBoolean(PreferenceKey.SHOW_SPECIAL_OFFER));
                coinOffers.add(item);
            }
        }

        Collections.sort(coinOffers, new Comparator<BankPrice>() {
            @Override
            public int compare(BankPrice lhs, BankPrice rhs) {
                if (lhs.getPrice() < rhs.getPrice()) {
                    return -1;
                } else if (lhs.getPrice() > rhs.getPrice()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });
        return coinOffers;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((StorePresenter) presenter).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so onEvent can only reach this view
        // while it is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Any OfferHolder event redraws every row; the event's contents are not read.
     */
    public void onEvent(OfferHolder event) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Offer rows carry their adapter position under position_tag. Position 0 maps to null in
        // getItemAt, so the header never starts a purchase.
        int position = (Integer) v.getTag(R.string.position_tag);
        BankPrice item = adapter.getItemAt(position);
        if (item != null) {
            ((StorePresenter)presenter).purchase(item.getSku());
        }
    }

    /**
     * Adapter with one header row (view type 1) at position 0, followed by the offers (view type
     * 2). Adapter positions are therefore one higher than indexes in the underlying list: with
     * three offers the count is 4, and position 1 maps to the first offer.
     */
    static final class OffersAdapter extends BaseViewAdapter {
        private final View.OnClickListener clickListener;

        OffersAdapter(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        // One extra row for the header at position 0
        @Override
        public int getItemCount() {
            return super.getItemCount() + 1;
        }

        public BankPrice getItemAt(int position) {
            return position == 0 ? null : (BankPrice) super.getItem(position - 1);
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? 1 : 2;
        }

        @Override
        public BaseTypedView createItemView(ViewGroup parent, int viewType) {
            BaseTypedView bankItemView;
            if (viewType == 1) {
                bankItemView = new HeaderSpecialOfferItemView(parent.getContext());
            } else if (viewType == 2) {
                BankItemView itemView = new BankItemView(parent.getContext());
                // Only offer rows get the click listener; the header row has none.
                itemView.setOnClickListener(clickListener);
                bankItemView = itemView;
            } else {
                // Any view type other than 1 or 2 is rejected, matching the two values
                // getItemViewType returns.
                throw new RuntimeException("Unsupported type");
            }
            return bankItemView;
        }
    }
}
