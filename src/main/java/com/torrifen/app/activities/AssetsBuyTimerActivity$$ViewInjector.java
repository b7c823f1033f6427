/*
 * Binds the required view_assets_buy_timer view to assetsBuyTimerView after the base class
 * bindings, and sets it back to null on reset so the activity does not keep the view.
 */
package com.torrifen.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class AssetsBuyTimerActivity$$ViewInjector<T extends com.torrifen.app.activities.AssetsBuyTimerActivity>
    extends com.torrifen.app.activities.BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.view_assets_buy_timer, "field 'assetsBuyTimerView'");
    target.assetsBuyTimerView = finder.castView(view, R.id.view_assets_buy_timer, "field 'assetsBuyTimerView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.assetsBuyTimerView = null;
  }
}
