/*
 * Binds the five NavDrawerItemView fields to views found by id under the given source, and reset
 * sets them back to null. findRequiredView fails for a missing id and uses the quoted field name
 * in its message. The TextView and ImageView fields are cast with castView, while the plain View
 * fields take the found view directly.
 */
package com.torrifen.app.navdrawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class NavDrawerItemView$$ViewInjector<T extends com.torrifen.app.navdrawer.NavDrawerItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // itemTitle is looked up under R.id.rate_text, so the row layout must contain a TextView with
    // that id.
    view = finder.findRequiredView(source, R.id.rate_text, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.rate_text, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.indicator_count, "field 'indicatorCount'");
    target.indicatorCount = finder.castView(view, R.id.indicator_count, "field 'indicatorCount'");
    view = finder.findRequiredView(source, R.id.rate_icon, "field 'itemIcon'");
    target.itemIcon = finder.castView(view, R.id.rate_icon, "field 'itemIcon'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicatorView'");
    target.indicatorView = view;
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = view;
  }

  /**
   * Clears every bound field so that the target no longer refers to the views after unbinding.
   */
  @Override public void reset(T target) {
    target.itemTitle = null;
    target.indicatorCount = null;
    target.itemIcon = null;
    target.indicatorView = null;
    target.background = null;
  }
}
