/*
 * Binds the required view_asset_offer view to AssetOfferActivity.view after the base class
 * bindings, and clears it on reset; findRequiredView fails if the layout lacks that id.
 */
package com.torrifen.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class AssetOfferActivity$$ViewInjector<T extends com.torrifen.app.activities.AssetOfferActivity> extends com.torrifen.app.activities.BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.view_asset_offer, "field 'view'");
    target.view = finder.castView(view, R.id.view_asset_offer, "field 'view'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.view = null;
  }
}
