/*
 * Reuses FailCoinGambleView's binding and then sets a new click listener on acknowledge, which
 * replaces the one the parent set; both end in onOk.
 */
package com.torrifen.app.mainviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talratro.trumpet.R;

public class GainedCoinsGambleView$$ViewInjector<T extends GainedCoinsGambleView> extends FailCoinGambleView$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The parent requires chance_details and acknowledge, so the gained-coins layout must contain
    // both.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.acknowledge, "method 'onOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onOk();
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

  }
}
