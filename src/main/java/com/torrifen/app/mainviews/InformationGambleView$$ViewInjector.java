/*
 * Wires the gamble button to onGambleButtonClick through a debouncing listener; the view has no
 * bound fields.
 */
package com.torrifen.app.mainviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talratro.trumpet.R;

public class InformationGambleView$$ViewInjector<T extends InformationGambleView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gamble_button, "method 'onGambleButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onGambleButtonClick();
      }
    });
  }

  /**
   * Nothing to clear because no fields are bound; the click listener stays on the button.
   */
  @Override public void reset(T target) {
  }
}
