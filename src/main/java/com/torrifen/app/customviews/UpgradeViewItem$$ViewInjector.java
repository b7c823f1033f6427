/*
 * Binds the five view fields of an UpgradeViewItem to the children of its inflated layout, and
 * later clears them. inject handles one id at a time: findRequiredView looks the view up and
 * fails, naming the quoted field, if the id is absent; castView then converts the view to the
 * field's declared type. reset nulls the same five fields, so the row no longer holds references
 * to its child views.
 */
package com.torrifen.app.customviews;

import android.view.View;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class UpgradeViewItem$$ViewInjector<T extends UpgradeViewItem> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string is used only in the failure message when the id is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.rent_bonus, "field 'rentbonusTextView'");
    target.rentbonusTextView = finder.castView(view, R.id.rent_bonus, "field 'rentbonusTextView'");
    view = finder.findRequiredView(source, R.id.name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.upgrade_icon, "field 'upgradeIcon'");
    target.upgradeIcon = finder.castView(view, R.id.upgrade_icon, "field 'upgradeIcon'");
    view = finder.findRequiredView(source, R.id.button_buy_upgrade, "field 'buyUpgrade'");
    target.buyUpgrade = finder.castView(view, R.id.button_buy_upgrade, "field 'buyUpgrade'");
    view = finder.findRequiredView(source, R.id.upgrade_price, "field 'upgradePrice'");
    target.upgradePrice = finder.castView(view, R.id.upgrade_price, "field 'upgradePrice'");
  }

  @Override public void reset(T target) {
    target.rentbonusTextView = null;
    target.nameTextView = null;
    target.upgradeIcon = null;
    target.buyUpgrade = null;
    target.upgradePrice = null;
  }
}
