/*
 * Binds MarketplaceView's view fields to the views of its inflated layout and releases them again.
 * inject looks up each id through the ButterKnife Finder with findRequiredView, whose label string
 * names the field in the error raised when the id is missing. Typed fields (RecyclerView,
 * TextView, ImageView) go through castView, while the five header fields are plain Views and are
 * assigned directly. reset sets the same ten fields back to null.
 */
package com.torrifen.app.mainviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class MarketplaceView$$ViewInjector<T extends MarketplaceView> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// castView checks the found view against the field's type, so a layout that uses another
		// widget class for this id fails here rather than at first use.
		target.recycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
		target.cashBalance = finder.castView(finder.findRequiredView(source, R.id.cash_balance, "field 'cashBalance'"), R.id.cash_balance, "field 'cashBalance'");
		target.sortCategory = finder.findRequiredView(source, R.id.marketplace_sort_category, "field 'sortCategory'");
		target.sortTime = finder.findRequiredView(source, R.id.marketplace_sort_time, "field 'sortTime'");
		target.sortCountry = finder.findRequiredView(source, R.id.marketplace_sort_country, "field 'sortCountry'");
		target.sortBids = finder.findRequiredView(source, R.id.marketplace_sort_bids, "field 'sortBids'");
		target.sortValuation = finder.findRequiredView(source, R.id.marketplace_sort_valuation, "field 'sortValuation'");
		target.sortTimeIndicator = finder.castView(finder.findRequiredView(source, R.id.marketplace_sort_time_indicator, "field 'sortTimeIndicator'"), R.id.marketplace_sort_time_indicator, "field 'sortTimeIndicator'");
		target.sortBidsIndicator = finder.castView(finder.findRequiredView(source, R.id.marketplace_sort_bids_indicator, "field 'sortBidsIndicator'"), R.id.marketplace_sort_bids_indicator, "field 'sortBidsIndicator'");
		target.sortValuationIndicator = finder.castView(finder.findRequiredView(source, R.id.marketplace_sort_valuation_indicator, "field 'sortValuationIndicator'"), R.id.marketplace_sort_valuation_indicator, "field 'sortValuationIndicator'");
	}

	@Override
	public void reset(T target) {
		target.recycler = null;
		target.cashBalance = null;
		target.sortCategory = null;
		target.sortTime = null;
		target.sortCountry = null;
		target.sortBids = null;
		target.sortValuation = null;
		target.sortTimeIndicator = null;
		target.sortBidsIndicator = null;
		target.sortValuationIndicator = null;
	}
}
