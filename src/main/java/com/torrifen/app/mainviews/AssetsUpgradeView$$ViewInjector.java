/*
 * Connects an AssetsUpgradeView to the banner, recycler and coin count views of its inflated
 * layout, and disconnects them again. inject asks the finder for each id in source as a required
 * view and casts it to the field's declared type. reset nulls the same three fields.
 */
package com.torrifen.app.mainviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.customviews.CategoryBanner;
import com.talratro.trumpet.R;

public class AssetsUpgradeView$$ViewInjector<T extends AssetsUpgradeView> implements ButterKnife.Injector<T> {
  /**
   * The quoted field names appear only in the finder's error when a view is missing or has the
   * wrong type.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.assetBanner = finder.castView((View) finder.findRequiredView(source, R.id.asset_banner, "field 'assetBanner'"), R.id.asset_banner, "field 'assetBanner'");
    target.recycler = finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
    target.coinsCountTextView = finder.castView((View) finder.findRequiredView(source, R.id.coins_count, "field 'coinsCountTextView'"), R.id.coins_count, "field 'coinsCountTextView'");
  }

  @Override public void reset(T target) {
    target.assetBanner = null;
    target.recycler = null;
    target.coinsCountTextView = null;
  }
}
