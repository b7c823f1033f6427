/*
 * Binds seven views of a MarketplaceDetailsView and attaches a click listener to the bid button
 * that calls onBidClicked. reset clears only those seven fields.
 */
package com.torrifen.app.mainviews;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.customviews.BannerView;
import com.talratro.trumpet.R;

public class MarketplaceDetailsView$$ViewInjector<T extends MarketplaceDetailsView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails, naming the quoted field, if the id is missing from the source or the view
    // has the wrong type.
    target.banner = (BannerView) finder.castView((View) finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
    target.percentageToBid = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.percentage_to_bid_value, "field 'percentageToBid'"), R.id.percentage_to_bid_value, "field 'percentageToBid'");
    target.highestBidValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.highest_bid_value, "field 'highestBidValue'"), R.id.highest_bid_value, "field 'highestBidValue'");
    target.bidAmountForPercent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bid_amount_for_percent, "field 'bidAmountForPercent'"), R.id.bid_amount_for_percent, "field 'bidAmountForPercent'");
    target.offerEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.offer_edit_text, "field 'offerEditText'"), R.id.offer_edit_text, "field 'offerEditText'");
    target.scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
    target.cashBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cash_balance, "field 'cashBalance'"), R.id.cash_balance, "field 'cashBalance'");
    // The bid button is looked up only to attach its listener; no field keeps it, which is why
    // reset does not mention it.
    view = (View) finder.findRequiredView(source, R.id.button_bid, "method 'onBidClicked'");
    // The debouncing listener filters out rapid repeat taps, so one quick double tap does not
    // place two bids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onBidClicked();
      }
    });
  }

  /**
   * Nulling the fields does not remove the bid button's click listener.
   */
  @Override public void reset(T target) {
    target.banner = null;
    target.percentageToBid = null;
    target.highestBidValue = null;
    target.bidAmountForPercent = null;
    target.offerEditText = null;
    target.scrollView = null;
    target.cashBalance = null;
  }
}
