/*
 * Binds the required upgrade view and tutorial overlay into AssetsUpgradeActivity and wires the
 * required tutorialButton to the activity's tutorial() method. reset nulls only the two view
 * fields.
 */
package com.torrifen.app.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talratro.trumpet.R;

public class AssetsUpgradeActivity$$ViewInjector<T extends com.torrifen.app.activities.AssetsUpgradeActivity>
    extends com.torrifen.app.activities.BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.view_asset_upgrade, "field 'assetsUpgradeView'");
    target.assetsUpgradeView = finder.castView(view, R.id.view_asset_upgrade, "field 'assetsUpgradeView'");
    view = finder.findRequiredView(source, R.id.turorial, "field 'tutorialView'");
    target.tutorialView = finder.castView(view, R.id.turorial, "field 'tutorialView'");
    view = finder.findRequiredView(source, R.id.tutorialButton, "method 'tutorial'");
    // The debouncing listener ignores rapid repeat taps, so tutorial() runs once per deliberate
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.tutorial();
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.assetsUpgradeView = null;
    target.tutorialView = null;
  }
}
