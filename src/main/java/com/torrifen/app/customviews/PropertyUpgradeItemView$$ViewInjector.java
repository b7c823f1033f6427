/*
 * Binds the single upgradeIcon field of a PropertyUpgradeItemView to the required ImageView with
 * id upgrade_icon, and sets it back to null in reset.
 */
package com.torrifen.app.customviews;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

/**
 * View inject for PropertyUpgradeItemView
 */
public class PropertyUpgradeItemView$$ViewInjector<T extends PropertyUpgradeItemView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        target.upgradeIcon = finder.castView(finder.findRequiredView(source, R.id.upgrade_icon, "field 'upgradeIcon'"), R.id.upgrade_icon, "field 'upgradeIcon'");
    }

    @Override
    public void reset(final T target) {
        target.upgradeIcon = null;
    }
}
