/*
 * Binds UpgradeDetailsItemView's name text, icon image, buy button layout and button text from the
 * source by id. A missing id or a view of the wrong type makes the binding fail. reset clears all
 * four references.
 */
package com.torrifen.app.customviews;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class UpgradeDetailsItemView$$ViewInjector<T extends UpgradeDetailsItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.name = finder.castView(finder.findRequiredView(source, R.id.upgrade_details_name, "field 'name'"), R.id.upgrade_details_name, "field 'name'");
    target.icon = finder.castView(finder.findRequiredView(source, R.id.upgrade_details_icon, "field 'icon'"), R.id.upgrade_details_icon, "field 'icon'");
    target.button = finder.castView(finder.findRequiredView(source, R.id.buy_button, "field 'button'"), R.id.buy_button, "field 'button'");
    target.buyButtonText = finder.castView(finder.findRequiredView(source, R.id.buy_button_text, "field 'buyButtonText'"), R.id.buy_button_text, "field 'buyButtonText'");
  }

  @Override public void reset(T target) {
    target.name = null;
    target.icon = null;
    target.button = null;
    target.buyButtonText = null;
  }
}
