/*
 * Binds the five UI fields of an UpgradeDetailsView to the views with matching ids in the source:
 * the recycler, the circular progress bar, the banner, and the rent bonus and coin balance labels.
 * Each view is cast to its field's type. A missing id makes inject fail rather than leave a field
 * null. reset sets all five fields back to null, so the target must not use them afterwards until
 * inject runs again.
 */
package com.torrifen.app.mainviews;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class UpgradeDetailsView$$ViewInjector<T extends UpgradeDetailsView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.recycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        target.banner = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        target.rentBonusLabel = finder.castView(finder.findRequiredView(source, R.id.rent_bonus_text, "field 'rentBonusLabel'"), R.id.rent_bonus_text, "field 'rentBonusLabel'");
        target.coinBalanceLabel = finder.castView(finder.findRequiredView(source, R.id.coin_balance_text, "field 'coinBalanceLabel'"), R.id.coin_balance_text, "field 'coinBalanceLabel'");
    }

    @Override 
    public void reset(T target) {
        target.recycler = null;
        target.progressBar = null;
        target.banner = null;
        target.rentBonusLabel = null;
        target.coinBalanceLabel = null;
    }
}
