/*
 * Binds ShareHoldersView's recycler, full-price text, asset banner and shareholders-value text to
 * views found by id in source, failing with the quoted description when an id is missing. No click
 * handlers are bound. reset nulls the same four fields.
 */
package com.torrifen.app.mainviews;

import android.view.View;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class ShareHoldersView$$ViewInjector<T extends com.torrifen.app.mainviews.ShareHoldersView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.full_price, "field 'fullPriceTextView'");
    target.fullPriceTextView = finder.castView(view, R.id.full_price, "field 'fullPriceTextView'");
    view = finder.findRequiredView(source, R.id.asset_banner, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.asset_banner, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.shareholders_100_value, "field 'shareholdersValue'");
    target.shareholdersValue = finder.castView(view, R.id.shareholders_100_value, "field 'shareholdersValue'");
  }

  @Override public void reset(T target) {
    target.recycler = null;
    target.fullPriceTextView = null;
    target.bannerView = null;
    target.shareholdersValue = null;
  }
}
