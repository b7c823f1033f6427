/*
 * Binds SellPropertyView's banner, seek bar, three text views and two action buttons to views
 * found by id in source. Both buttons double as click targets for onSellAssetClicked and
 * onAskMarketplaceClicked. Each lookup fails with the quoted description when its id is missing.
 * Clicks pass through DebouncingOnClickListener, which ignores rapid repeats. reset clears all
 * seven fields but leaves the listeners on the views.
 */
package com.torrifen.app.mainviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talratro.trumpet.R;

public class SellPropertyView$$ViewInjector<T extends com.torrifen.app.mainviews.SellPropertyView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.seekb, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekb, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.percentage_to_sell_value, "field 'percentageToSell'");
    target.percentageToSell = finder.castView(view, R.id.percentage_to_sell_value, "field 'percentageToSell'");
    view = finder.findRequiredView(source, R.id.sales_pre_tax_value, "field 'salesPreTax'");
    target.salesPreTax = finder.castView(view, R.id.sales_pre_tax_value, "field 'salesPreTax'");
    view = finder.findRequiredView(source, R.id.sell_venue_to_bank, "field 'sellVenueToBank'");
    target.sellVenueToBank = finder.castView(view, R.id.sell_venue_to_bank, "field 'sellVenueToBank'");
    view = finder.findRequiredView(source, R.id.button_sell_asset, "field 'sellAsset' and method 'onSellAssetClicked'");
    // Assigned without castView because the field's type is plain View, so no narrowing is needed.
    target.sellAsset = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          // Calls the view's package-private handler; the listener lives in the same package, so
          // it can reach it.
          target.onSellAssetClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.button_marketplace_ask, "field 'listToMarketplace' and method 'onAskMarketplaceClicked'");
    target.listToMarketplace = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onAskMarketplaceClicked();
        }
      });
  }

  @Override public void reset(T target) {
    target.banner = null;
    target.seekBar = null;
    target.percentageToSell = null;
    target.salesPreTax = null;
    target.sellVenueToBank = null;
    target.sellAsset = null;
    target.listToMarketplace = null;
  }
}
