/*
 * Fills each injected field of a marketplace card with the view found under its id in the source,
 * casting it to the field's declared type. reset nulls the same ten fields so the card stops
 * referencing its views. Every lookup is required: a missing id makes findRequiredView throw with
 * the field name in its message, and a view of the wrong class makes castView fail. Layout ids and
 * field types must therefore stay in step.
 */
package com.torrifen.app.customviews;

import android.view.View;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class MarketplaceItemView$$ViewInjector<T extends MarketplaceItemView> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The timer field is a TimerTextView, so the view under R.id.timer must be one.
        view = finder.findRequiredView(source, R.id.timer, "field 'timer'");
        target.timer = finder.castView(view, R.id.timer, "field 'timer'");
        view = finder.findRequiredView(source, R.id.bid_status, "field 'bidStatus'");
        target.bidStatus = finder.castView(view, R.id.bid_status, "field 'bidStatus'");
        // The icon is looked up under property_item_icon, the same id the friend row uses, so each
        // layout defines its own view with that id.
        view = finder.findRequiredView(source, R.id.property_item_icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.property_item_icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.property_item_name, "field 'name'");
        target.name = finder.castView(view, R.id.property_item_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.market_value_of_percent, "field 'marketValuePercent'");
        target.marketValuePercent = finder.castView(view, R.id.market_value_of_percent, "field 'marketValuePercent'");
        view = finder.findRequiredView(source, R.id.market_value, "field 'marketValue'");
        target.marketValue = finder.castView(view, R.id.market_value, "field 'marketValue'");
        view = finder.findRequiredView(source, R.id.highest_bid_for_percent, "field 'highestBidPercent'");
        target.highestBidPercent = finder.castView(view, R.id.highest_bid_for_percent, "field 'highestBidPercent'");
        view = finder.findRequiredView(source, R.id.highest_bid, "field 'highestBid'");
        target.highestBid = finder.castView(view, R.id.highest_bid, "field 'highestBid'");
        view = finder.findRequiredView(source, R.id.number_of_bids, "field 'numberOfBids'");
        target.numberOfBids = finder.castView(view, R.id.number_of_bids, "field 'numberOfBids'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
    }

    /**
     * This clears every field that inject assigns; a field added to inject without a matching line
     * here stays referenced after reset.
     */
    @Override public void reset(T target) {
        target.timer = null;
        target.bidStatus = null;
        target.icon = null;
        target.name = null;
        target.marketValuePercent = null;
        target.marketValue = null;
        target.highestBidPercent = null;
        target.highestBid = null;
        target.numberOfBids = null;
        target.address = null;
    }
}
