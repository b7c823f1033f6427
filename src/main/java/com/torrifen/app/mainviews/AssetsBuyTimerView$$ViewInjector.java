/*
 * Wires AssetsBuyTimerView to its layout. Five views are looked up, cast and stored in fields, and
 * three views get DebouncingOnClickListeners that call finishNow, boostRent and tutorial on the
 * target. The finishNow view is both a field and a click target, while boostRent and
 * tutorialButton are click targets only. reset nulls the five fields but leaves all three
 * listeners on their views.
 */
package com.torrifen.app.mainviews;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.customviews.AssetBanner;
import com.torrifen.app.customviews.TimerTextView;
import com.torrifen.app.customviews.TutorialView;
import com.talratro.trumpet.R;

public class AssetsBuyTimerView$$ViewInjector<T extends AssetsBuyTimerView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that needs a listener, because the listener is attached after the
    // lookup.
    View view;
    target.assetBanner = finder.castView(finder.findRequiredView(source, R.id.asset_banner, "field 'assetBanner'"), R.id.asset_banner, "field 'assetBanner'");
    target.purchaseInfoTextView = finder.castView(finder.findRequiredView(source, R.id.purchase_info, "field 'purchaseInfoTextView'"), R.id.purchase_info, "field 'purchaseInfoTextView'");
    target.timerTextView = finder.castView(finder.findRequiredView(source, R.id.timer_text_view, "field 'timerTextView'"), R.id.timer_text_view, "field 'timerTextView'");
    view = finder.findRequiredView(source, R.id.finishNow, "field 'finishNowButton' and method 'finishNow'");
    target.finishNowButton = finder.castView(view, R.id.finishNow, "field 'finishNowButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.finishNow();
        }
      });
    target.tutorialView = finder.castView(finder.findRequiredView(source, R.id.turorial, "field 'tutorialView'"), R.id.turorial, "field 'tutorialView'");
    // findRequiredView fails if this id is missing, so the layout must contain the button even
    // though no field keeps it.
    view = finder.findRequiredView(source, R.id.boostRent, "method 'boostRent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.boostRent();
        }
      });
    view = finder.findRequiredView(source, R.id.tutorialButton, "method 'tutorial'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.tutorial();
        }
      });
  }

  @Override public void reset(T target) {
    target.assetBanner = null;
    target.purchaseInfoTextView = null;
    target.timerTextView = null;
    target.finishNowButton = null;
    target.tutorialView = null;
  }
}
