/*
 * Shows the marketplace list in a RecyclerView with pull-to-refresh, the user's cash balance from
 * PreferenceStore, and five header cells that pick a sort or filter. Header clicks go to the
 * presenter's onSortClicked. highlightSortHeader marks one header and stores its order in that
 * header's tag, and reapplyActiveSort later reads the tags back to rerun the choice, either
 * through the presenter or as a CodePayload on the EventBus. CodePayload and SearchEvent events
 * reach the onEvent methods only while the view is attached; they narrow the adapter's items and
 * switch the empty view. pendingScrollPosition is shared by the recycler listener and
 * SafeLayoutManager to defer a scroll past an ongoing layout pass.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.CodePayload;
import com.torrifen.app.foo.bar.EventBus;
import com.torrifen.app.foo.bar.MarketplaceAdapter;
import com.torrifen.app.foo.bar.MarketplacePresenter;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.SearchEvent;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

import java.util.List;

/**
 * Marketplace list screen with a sortable header. It receives EventBus events while it is attached
 * to a window, and its presenter is always a MarketplacePresenter, which every cast below
 * relies on.
 */
public class MarketplaceView extends BaseLoadingView implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

	/**
	 * Set by MarketplaceView$$ViewInjector.inject and set back to null by its reset, like every
	 * injected field below.
	 */
	@InjectView(R.id.recycler)
	RecyclerView recycler;

	@InjectView(R.id.cash_balance)
	TextView cashBalance;

	/**
	 * The five header cells also hold state: each tag stores that header's sort order, written by
	 * highlightSortHeader and parsed by reapplyActiveSort.
	 */
	@InjectView(R.id.marketplace_sort_category)
	View sortCategory;

	@InjectView(R.id.marketplace_sort_time)
	View sortTime;

	@InjectView(R.id.marketplace_sort_country)
	View sortCountry;

	@InjectView(R.id.marketplace_sort_bids)
	View sortBids;

	@InjectView(R.id.marketplace_sort_valuation)
	View sortValuation;

	/**
	 * Only the time, bids and valuation headers have an arrow indicator; category and country
	 * change only their background.
	 */
	@InjectView(R.id.marketplace_sort_time_indicator)
	ImageView sortTimeIndicator;

	@InjectView(R.id.marketplace_sort_bids_indicator)
	ImageView sortBidsIndicator;

	@InjectView(R.id.marketplace_sort_valuation_indicator)
	ImageView sortValuationIndicator;

	private MarketplaceAdapter adapter;

	/**
	 * Layout position still waiting to be scrolled to, or -1 when there is none. The recycler
	 * listener writes it and SafeLayoutManager.onLayoutChildren consumes it.
	 */
	private int pendingScrollPosition;

	/**
	 * Delegates to the protected newPresenter factory, so a subclass can supply another
	 * MarketplacePresenter; the casts throughout this class need that type.
	 */
	@Override
	protected ViewPresenter createPresenter() {
		return newPresenter();
	}

	public MarketplaceView(Context context) {
		this(context, null);
	}

	public MarketplaceView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MarketplaceView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		pendingScrollPosition = -1;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_marketplace;
	}

	/**
	 * setupRecycler runs before the presenter's reload so the adapter already exists when loaded
	 * items arrive through showItems or updateItems.
	 */
	@Override
	protected void initViews() {
		initSwipeRefreshLayout(R.id.swipe_refresh_layout);
		initProgressBar();
		initEmptyView();
		setupRecycler();

		setupSwipeRefresh();

		((MarketplacePresenter) presenter).reload();

		// Cash balance
		cashBalance.setText(AppUtils.formatMoney(PreferenceStore.get(PreferenceKey.CASH_BALANCE)));

		// Header
		sortCategory.setOnClickListener(this);
		// All five headers share this view as click listener; onClick passes the tapped header on
		// to the presenter.
		sortTime.setOnClickListener(this);
		sortCountry.setOnClickListener(this);
		sortBids.setOnClickListener(this);
		sortValuation.setOnClickListener(this);


		// Default text only; showEmptyView rewrites it each time it is shown.
		emptyView.setText(AppUtils.getString(R.string.marketplace_no_results));
	}

	protected MarketplacePresenter newPresenter() {
		return new MarketplacePresenter(this);
	}

	private void setupSwipeRefresh() {
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setColorSchemeResources(R.color.text_white,
				R.color.text_white,
				R.color.text_white,
				R.color.text_white);
		swipeRefresh.setProgressBackgroundColor(R.color.primary_blue);
	}

	private void setupRecycler() {
		// Vertical with no reverse gives a top-to-bottom list.
		recycler.setLayoutManager(new SafeLayoutManager(AppController.getInstance(), LinearLayoutManager.VERTICAL, false));
		recycler.setHasFixedSize(true);

		adapter = new MarketplaceAdapter(getContext());

		// When a hidden (GONE) holder is recycled after leaving the adapter, the list scrolls to
		// where that holder was laid out. A scroll requested while the RecyclerView is computing
		// layout is stored instead, and SafeLayoutManager issues it after its next layout pass.
		recycler.setRecyclerListener(new RecyclerView.RecyclerListener() {

			@Override
			public void onViewRecycled(RecyclerView.ViewHolder holder) {
				// A negative adapter position means the holder no longer maps to an item, for
				// example after its item was removed.
				if (holder.itemView.getVisibility() == View.GONE && holder.getAdapterPosition() < 0) {
					if (recycler.isComputingLayout()) {
						// Still computing layout, postpone the scroll until the next layout pass
						pendingScrollPosition = holder.getLayoutPosition();
					} else {
						recycler.scrollToPosition(holder.getLayoutPosition());
						// Clears any earlier deferred scroll so the next layout pass does not jump
						// back to an older position.
						pendingScrollPosition = -1;
					}
				}
			}
		});
		recycler.setAdapter(adapter);

	}

	@Override
	public void onRefresh() {
		((MarketplacePresenter) presenter).loadItems(false);
	}

	/**
	 * Reruns whichever header is active. It checks tags in the fixed order category, time,
	 * country, bids, valuation and acts on the first tag that parses above zero. Every tag must be
	 * non-null and an integer string, or toString and Integer.valueOf throw. Example: after
	 * highlightSortHeader(R.id.marketplace_sort_time, 2) the time tag is 2, so
	 * applySort(sortTime.getId(), 1) runs.
	 */
	public void reapplyActiveSort() {
		if (adapter.isEmpty()) {
			showEmptyView();
		} else {
			hideEmptyView();
		}

		// Category and country do not sort here. They post a CodePayload with code 7 or 8 and the
		// presenter's selection, which this view's own onEvent(CodePayload) receives while
		// attached. Without a selection they do nothing.
		if (Integer.valueOf(sortCategory.getTag().toString()) > 0) { // Category
			if (Integer.valueOf(sortCategory.getTag().toString()) > 0 && ((MarketplacePresenter) presenter).getSelection() != null) {
				EventBus.getDefault().post(new CodePayload(7, ((MarketplacePresenter) presenter).getSelection()));
			}
		} else if (Integer.valueOf(sortTime.getTag().toString()) > 0) { // Time
			int value = Integer.valueOf(sortTime.getTag().toString());
			// The tag stores the order starting at 1, while applySort receives it starting at 0.
			if (value > 0) {
				((MarketplacePresenter) presenter).applySort(sortTime.getId(), value - 1);
			}
		} else if (Integer.valueOf(sortCountry.getTag().toString()) > 0) { // Country
			if (Integer.valueOf(sortCountry.getTag().toString()) > 0 && ((MarketplacePresenter) presenter).getSelection() != null) {
				EventBus.getDefault().post(new CodePayload(8, ((MarketplacePresenter) presenter).getSelection()));
			}
		} else if (Integer.valueOf(sortBids.getTag().toString()) > 0) { // Bids
			int value = Integer.valueOf(sortBids.getTag().toString());
			if (value > 0) {
				((MarketplacePresenter) presenter).applySort(sortBids.getId(), value - 1);
			}
		} else if (Integer.valueOf(sortValuation.getTag().toString()) > 0) { // Valuation
			int value = Integer.valueOf(sortValuation.getTag().toString());
			if (value > 0) {
				((MarketplacePresenter) presenter).applySort(sortValuation.getId(), value - 1);
			}
		} else { // No sort or filter active
			((MarketplacePresenter) presenter).applySearchQuery();
		}
	}

	/**
	 * Always refreshes the list, whereas updateItems lets the caller pass false to skip the
	 * refresh.
	 */
	public void showItems(List<MarketplaceItem> items) {
		adapter.replaceItems(items, true);
	}

	public void updateItems(List<MarketplaceItem> items, boolean refreshList) {
		adapter.replaceItems(items, refreshList);
	}

	public void setRefreshing(boolean state) {
		swipeRefresh.setRefreshing(state);
	}

	/**
	 * Events whose flag is false are ignored.
	 */
	public void onEvent(SearchEvent event) {
		if (event.isFlag()) {
			search(event.getQuery());
		}
	}

	/**
	 * Drops any venue filter and shows the empty view only if no items remain.
	 */
	public void onEvent(SearchEvent.SortOrder event) {
		adapter.resetFilter();
		if (adapter.isEmpty()) {
			showEmptyView();
		} else {
			hideEmptyView();
		}
	}

	/**
	 * Picks its text from the presenter: marketplace_empty when there are no items at all, and
	 * marketplace_no_results when items exist but the current filter leaves none.
	 */
	@Override
	public void showEmptyView() {
		super.showEmptyView();
		if (((MarketplacePresenter) presenter).hasNoItems()) {
			emptyView.setText(AppUtils.getString(R.string.marketplace_empty));
		} else {
			emptyView.setText(AppUtils.getString(R.string.marketplace_no_results));
		}
	}

	/**
	 * Filters the marketplace list by the search query once it has at least three characters.
	 */
	private void search(String query) {
		// Shorter queries undo filtering. For example, "ab" restores the full list through
		// resetFilter, while "abc" filters by venue. A null query throws here.
		if (query.length() >= 3) {
			List<MarketplaceItem> result = adapter.filterByVenue(query);
			if (result.isEmpty()) {
				// Clearing the adapter keeps the list consistent with the empty view when nothing
				// matches.
				adapter.clear();
				showEmptyView();
			} else {
				adapter.replaceItems(result);
				hideEmptyView();
			}
		} else {
			adapter.resetFilter();
			if (adapter.isEmpty()) {
				showEmptyView();
			} else {
				hideEmptyView();
			}
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registered only while attached and removed in onDetachedFromWindow, so no onEvent method
		// runs on a detached view.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Refills the adapter from the presenter's full item list without refreshing the list, narrows
	 * it with the filter code and payload, then asks the presenter to reapply the current search
	 * query on top.
	 */
	public void onEvent(CodePayload filter) {
		Object payload = filter.getPayload() != null ? filter.getPayload() : null;
		updateItems(((MarketplacePresenter) presenter).getItems(), false);
		adapter.applyFilter(computation, filter.getCode(), payload);
		((MarketplacePresenter) presenter).applySearchQuery();
	}

	@Override
	public boolean shouldShowEmptyView() {
		super.shouldShowEmptyView();
		return ((MarketplacePresenter) presenter).reload();
	}

	@Override
	public void onClick(View view) {
		((MarketplacePresenter) presenter).onSortClicked(view);
	}

	/**
	 * view is a header id and order is that header's order; zero means no highlight. Every header
	 * is first reset to the off color, no arrow and a zero tag, so at most one header carries a
	 * positive tag afterwards. Example: (R.id.marketplace_sort_bids, 1) gives bids the on color,
	 * the sort_down arrow and tag 1. An id matching no header leaves everything reset and skips
	 * the scroll.
	 */
	public void highlightSortHeader(int view, int order) {
		sortCategory.setBackgroundColor(getResources().getColor(R.color.marketplace_header_off));
		sortTime.setBackgroundColor(getResources().getColor(R.color.marketplace_header_off));
		sortCountry.setBackgroundColor(getResources().getColor(R.color.marketplace_header_off));
		sortBids.setBackgroundColor(getResources().getColor(R.color.marketplace_header_off));
		sortValuation.setBackgroundColor(getResources().getColor(R.color.marketplace_header_off));

		sortTimeIndicator.setVisibility(View.INVISIBLE);
		sortBidsIndicator.setVisibility(View.INVISIBLE);
		sortValuationIndicator.setVisibility(View.INVISIBLE);

		// reapplyActiveSort parses this with Integer.valueOf, so it must parse as an integer no
		// greater than zero.
		final String zero = AppUtils.getString(R.string.zero);
		sortCategory.setTag(zero);
		sortTime.setTag(zero);
		sortCountry.setTag(zero);
		sortBids.setTag(zero);
		sortValuation.setTag(zero);

		View target = null;

		switch (view) {
			case R.id.marketplace_sort_category:
				target = sortCategory;
				break;
			case R.id.marketplace_sort_time:
				target = sortTime;

				if (order > 0) {
					sortTimeIndicator.setVisibility(View.VISIBLE);
					// For time, order 1 shows sort_up and any larger order shows sort_down; bids
					// and valuation use the reverse mapping.
					if (order == 1) {
						sortTimeIndicator.setImageResource(R.drawable.sort_up);
					} else {
						sortTimeIndicator.setImageResource(R.drawable.sort_down);
					}
				}
				break;
			case R.id.marketplace_sort_country:
				target = sortCountry;
				break;
			case R.id.marketplace_sort_bids:
				target = sortBids;

				if (order > 0) {
					sortBidsIndicator.setVisibility(View.VISIBLE);
					if (order == 1) {
						sortBidsIndicator.setImageResource(R.drawable.sort_down);
					} else {
						sortBidsIndicator.setImageResource(R.drawable.sort_up);
					}
				}
				break;
			case R.id.marketplace_sort_valuation:
				target = sortValuation;

				if (order > 0) {
					sortValuationIndicator.setVisibility(View.VISIBLE);
					if (order == 1) {
						sortValuationIndicator.setImageResource(R.drawable.sort_down);
					} else {
						sortValuationIndicator.setImageResource(R.drawable.sort_up);
					}
				}
				break;
		}

		if (target != null) {
			if (order > 0) {
				target.setBackgroundColor(target.getResources().getColor(R.color.marketplace_header_on));
			}
			// Stored as an Integer. reapplyActiveSort reads it back through toString().
			target.setTag(order);
			// Returns to the top so the reordered list starts from its first item.
			recycler.scrollToPosition(0);
		}
	}

	/**
	 * Reads the cash balance from preferences again, since initViews reads it only once.
	 */
	@Override
	public void onDataLoaded() {
		cashBalance.setText(AppUtils.formatMoney(PreferenceStore.get(PreferenceKey.CASH_BALANCE)));

	}

	/**
	 * An inner (non-static) class, so it can reach the outer recycler and pendingScrollPosition.
	 * An IndexOutOfBoundsException thrown during layout or scrolling is caught instead of
	 * propagating.
	 */
	class SafeLayoutManager extends LinearLayoutManager {
		public SafeLayoutManager(Context context, int orientation, boolean reverseLayout) {
			super(context, orientation, reverseLayout);
		}

		@Override
		public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
			try {
				super.onLayoutChildren(recycler, state);
			} catch (IndexOutOfBoundsException error) {
				Log.e("recycler", "IOOBE in RecyclerView");
			}

			// Issues the scroll deferred by the recycler listener once this layout pass has
			// finished, whether or not the pass threw.
			if (pendingScrollPosition >= 0) {
				// Qualified because the recycler parameter shadows the outer field.
				MarketplaceView.this.recycler.scrollToPosition(pendingScrollPosition);
				pendingScrollPosition = -1;
			}
		}

		@Override
		public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
			// Stays 0 when scrolling throws, reporting that no distance was consumed.
			int res = 0;
			try {
				res = super.scrollVerticallyBy(dy, recycler, state);
			} catch (IndexOutOfBoundsException error) {

			}
			return res;
		}
	}
}
