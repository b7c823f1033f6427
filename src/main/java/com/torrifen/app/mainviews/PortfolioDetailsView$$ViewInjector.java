/*
 * Binds the views of a PortfolioDetailsView layout to the target's fields and attaches its four
 * click handlers, using ButterKnife's Finder to look each id up in `source`. `inject` assigns
 * fields and listeners in a fixed sequence; the first id that cannot be found makes
 * `findRequiredView` throw, with the quoted description in the message. `reset` clears only the
 * field references. The listeners stay on the views.
 */
package com.torrifen.app.mainviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talratro.trumpet.R;

/**
 * T is bounded by PortfolioDetailsView, so the same injector also fills subclasses of that view.
 */
public class PortfolioDetailsView$$ViewInjector<T extends PortfolioDetailsView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each value only lives until the next
        // `findRequiredView` call.
        View view;
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        // `castView` casts to the declared field type. A layout view of another type fails here
        // instead of later, at first use.
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.cost_of_shares_percent, "field 'costOfSharesPercent'");
        target.costOfSharesPercent = finder.castView(view, R.id.cost_of_shares_percent, "field 'costOfSharesPercent'");
        view = finder.findRequiredView(source, R.id.cost_of_shares_value, "field 'costOfSharesValue'");
        target.costOfSharesValue = finder.castView(view, R.id.cost_of_shares_value, "field 'costOfSharesValue'");
        view = finder.findRequiredView(source, R.id.estimated_daily_rent_value, "field 'estimatedDailyRentValue'");
        target.estimatedDailyRentValue = finder.castView(view, R.id.estimated_daily_rent_value, "field 'estimatedDailyRentValue'");
        view = finder.findRequiredView(source, R.id.total_earnings_value, "field 'totalEarningsValue'");
        target.totalEarningsValue = finder.castView(view, R.id.total_earnings_value, "field 'totalEarningsValue'");
        view = finder.findRequiredView(source, R.id.value_of_percent_shares, "field 'valueOfPercentShares'");
        target.valueOfPercentShares = finder.castView(view, R.id.value_of_percent_shares, "field 'valueOfPercentShares'");
        view = finder.findRequiredView(source, R.id.value_of_percent_shares_value, "field 'valueOfPercentSharesValue'");
        target.valueOfPercentSharesValue = finder.castView(view, R.id.value_of_percent_shares_value, "field 'valueOfPercentSharesValue'");
        view = finder.findRequiredView(source, R.id.daily_costs_value, "field 'dailyCostsValue'");
        target.dailyCostsValue = finder.castView(view, R.id.daily_costs_value, "field 'dailyCostsValue'");
        view = finder.findRequiredView(source, R.id.gain_loss_on_valuation_value, "field 'gainLossOnValuationValue'");
        target.gainLossOnValuationValue = finder.castView(view, R.id.gain_loss_on_valuation_value, "field 'gainLossOnValuationValue'");
        view = finder.findRequiredView(source, R.id.upgrades_view, "field 'upgradesView'");
        target.upgradesView = finder.castView(view, R.id.upgrades_view, "field 'upgradesView'");
        view = finder.findRequiredView(source, R.id.upgrades_bought_label, "field 'upgradesBoughtLabel'");
        target.upgradesBoughtLabel = finder.castView(view, R.id.upgrades_bought_label, "field 'upgradesBoughtLabel'");
        // The field is declared as a plain View, so no cast is needed. The same view receives both
        // the field and the click listener.
        view = finder.findRequiredView(source, R.id.boost_rent_button, "field 'boostRentButton' and method 'onBoostRentClick'");
        target.boostRentButton = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so a fast double tap reaches `onBoostRentClick` only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBoostRentClick();
            }
        });
        // `R.id.turorial` is the same id that PortfolioView's injector binds, so both layouts use
        // that id for their tutorial view.
        view = finder.findRequiredView(source, R.id.turorial, "field 'tutorialView'");
        target.tutorialView = finder.castView(view, R.id.turorial, "field 'tutorialView'");
        // This button and the two below it are bound for their clicks only, with no field, which
        // is why `reset` has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tutorialButton, "method 'tutorial'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tutorial();
            }
        });
        view = finder.findRequiredView(source, R.id.view_owners_button, "method 'onViewOwnersClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewOwnersClick();
            }
        });
        view = finder.findRequiredView(source, R.id.sell_property_button, "method 'onSellPropertyClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSellPropertyClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        // The thirteen fields assigned in `inject` are set to null here. Target methods that read
        // them must not run again until `inject` has been called again.
        target.banner = null;
        target.costOfSharesPercent = null;
        target.costOfSharesValue = null;
        target.estimatedDailyRentValue = null;
        target.totalEarningsValue = null;
        target.valueOfPercentShares = null;
        target.valueOfPercentSharesValue = null;
        target.dailyCostsValue = null;
        target.gainLossOnValuationValue = null;
        target.upgradesView = null;
        target.upgradesBoughtLabel = null;
        target.boostRentButton = null;
        target.tutorialView = null;
    }
}
