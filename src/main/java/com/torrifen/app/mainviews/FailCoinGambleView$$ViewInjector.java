/*
 * Binds FailCoinGambleView's text view and wires the acknowledge button to onOk through a
 * debouncing click listener.
 */
package com.torrifen.app.mainviews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talratro.trumpet.R;

public class FailCoinGambleView$$ViewInjector<T extends FailCoinGambleView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chance_details, "field 'content'");
    target.content = finder.castView(view, R.id.chance_details, "field 'content'");
    view = finder.findRequiredView(source, R.id.acknowledge, "method 'onOk'");
    // target is final so the listener can call it; DebouncingOnClickListener drops rapid repeat
    // clicks, so a double tap calls onOk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onOk();
      }
    });
  }

  /**
   * Only the field is cleared; the click listener stays on the button.
   */
  @Override public void reset(T target) {
    target.content = null;
  }
}
