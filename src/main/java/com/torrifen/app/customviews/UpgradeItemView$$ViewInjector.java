/*
 * Binds UpgradeItemView's icon image and name text from the source by id and fails if either is
 * missing or of the wrong type; reset clears both.
 */
package com.torrifen.app.customviews;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class UpgradeItemView$$ViewInjector<T extends UpgradeItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.upgradeIcon = finder.castView(finder.findRequiredView(source, R.id.upgrade_icon, "field 'upgradeIcon'"), R.id.upgrade_icon, "field 'upgradeIcon'");
    target.upgradeName = finder.castView(finder.findRequiredView(source, R.id.upgrade_item_name, "field 'upgradeName'"), R.id.upgrade_item_name, "field 'upgradeName'");
  }

  @Override public void reset(T target) {
    target.upgradeIcon = null;
    target.upgradeName = null;
  }
}
