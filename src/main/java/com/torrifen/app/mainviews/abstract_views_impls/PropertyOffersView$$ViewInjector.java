/*
 * Binds PropertyOffersView's single recycler from the inflated layout, throwing if the id is
 * missing, and sets it back to null on reset.
 */
package com.torrifen.app.mainviews.abstract_views_impls;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class PropertyOffersView$$ViewInjector<T extends com.torrifen.app.mainviews.abstract_views_impls.PropertyOffersView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  @Override public void reset(T target) {
    target.recycler = null;
  }
}
