/*
 * Binds the category row's image and name views to its fields, and clears both fields on reset.
 * The image id is resolved through the support design library's R class, while the name id uses
 * the app's own R class.
 */
package com.torrifen.app.adapters;

import android.support.design.R;
import android.view.View;

import butterknife.ButterKnife;

public class MarketplaceCategoryAdapter$MarketplaceCategoryItemView$$ViewInjector<T extends com.torrifen.app.adapters.MarketplaceCategoryAdapter.MarketplaceCategoryItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, com.talratro.trumpet.R.id.name, "field 'name'");
    target.name = finder.castView(view, com.talratro.trumpet.R.id.name, "field 'name'");
  }

  @Override public void reset(T target) {
    target.image = null;
    target.name = null;
  }
}
