/*
 * Binds the four SpecialOfferDrawerItemView fields by id under the given source, and reset sets
 * them back to null. findRequiredView fails for a missing id and names the field. timerTextView
 * and itemTitle are cast to their declared types, while indicatorView and background take the
 * found view directly.
 */
package com.torrifen.app.navdrawer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torrifen.app.customviews.TimerTextView;
import com.talratro.trumpet.R;

public class SpecialOfferDrawerItemView$$ViewInjector<T extends com.torrifen.app.navdrawer.SpecialOfferDrawerItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timer_text_view, "field 'timerTextView'");
    target.timerTextView = finder.castView(view, R.id.timer_text_view, "field 'timerTextView'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicatorView'");
    target.indicatorView = view;
    view = finder.findRequiredView(source, R.id.rate_text, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.rate_text, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.background, "field 'background'");
    target.background = view;
  }

  /**
   * Clears every bound field so the target no longer refers to its views.
   */
  @Override public void reset(T target) {
    target.timerTextView = null;
    target.indicatorView = null;
    target.itemTitle = null;
    target.background = null;
  }
}
