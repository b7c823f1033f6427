/*
 * Binds each of the fourteen view fields of a PortfolioItemView to the child view with the
 * matching id, and clears them again. inject looks up every id in source through the finder and
 * casts the result to the field's declared type. reset sets the same fields back to null. The ids
 * here must stay in step with the @InjectView annotations and with the layout the view inflates,
 * because every lookup is required.
 */
package com.torrifen.app.customviews;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

/**
 * ViewInjector for PortfolioItemView
 */
public class PortfolioItemView$$ViewInjector<T extends PortfolioItemView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        // findRequiredView fails when the id is absent from source, and castView fails when the
        // found view is not of the field's type. The quoted field name is the text used in those
        // error messages, and the two ids passed on each line must match.
        target.mainLayout = finder.castView(finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'"), R.id.main_layout, "field 'mainLayout'");
        target.itemIcon = finder.castView(finder.findRequiredView(source, R.id.property_item_icon, "field 'itemIcon'"), R.id.property_item_icon, "field 'itemIcon'");
        target.hammerIndicator = finder.castView(finder.findRequiredView(source, R.id.hammer_indicator, "field 'hammerIndicator'"), R.id.hammer_indicator, "field 'hammerIndicator'");
        target.itemName = finder.castView(finder.findRequiredView(source, R.id.property_item_name, "field 'itemName'"), R.id.property_item_name, "field 'itemName'");
        target.ownedPercent = finder.castView(finder.findRequiredView(source, R.id.percent_of_owned, "field 'ownedPercent'"), R.id.percent_of_owned, "field 'ownedPercent'");
        target.ownedValue = finder.castView(finder.findRequiredView(source, R.id.portfolio_item_owned_value, "field 'ownedValue'"), R.id.portfolio_item_owned_value, "field 'ownedValue'");
        target.rentValueLabel = finder.castView(finder.findRequiredView(source, R.id.portfolio_item_last_rent_label, "field 'rentValueLabel'"), R.id.portfolio_item_last_rent_label, "field 'rentValueLabel'");
        target.costsValueLabel = finder.castView(finder.findRequiredView(source, R.id.portfolio_item_last_costs_label, "field 'costsValueLabel'"), R.id.portfolio_item_last_costs_label, "field 'costsValueLabel'");
        target.totalEarningsLabel = finder.castView(finder.findRequiredView(source, R.id.portfolio_item_total_earnings_label, "field 'totalEarningsLabel'"), R.id.portfolio_item_total_earnings_label, "field 'totalEarningsLabel'");
        target.rentValue = finder.castView(finder.findRequiredView(source, R.id.portfolio_item_last_rent, "field 'rentValue'"), R.id.portfolio_item_last_rent, "field 'rentValue'");
        target.costsValue = finder.castView(finder.findRequiredView(source, R.id.portfolio_item_last_costs, "field 'costsValue'"), R.id.portfolio_item_last_costs, "field 'costsValue'");
        // totalEarnings is a TimerTextView, so the view with id portfolio_item_total_earnings must
        // be that class or a subclass for the cast to succeed.
        target.totalEarnings = finder.castView(finder.findRequiredView(source, R.id.portfolio_item_total_earnings, "field 'totalEarnings'"), R.id.portfolio_item_total_earnings, "field 'totalEarnings'");
        // constructionOverlay is a ConstructionOverlay, so a plain view under the construction id
        // would fail the cast here.
        target.constructionOverlay = finder.castView(finder.findRequiredView(source, R.id.construction, "field 'constructionOverlay'"), R.id.construction, "field 'constructionOverlay'");
        target.address = finder.castView(finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
    }

    @Override
    public void reset(final T target) {
        // Clearing every field drops the references to child views. Any use of these fields after
        // reset and before another inject hits null.
        target.mainLayout = null;
        target.itemIcon = null;
        target.hammerIndicator = null;
        target.itemName = null;
        target.ownedPercent = null;
        target.ownedValue = null;
        target.rentValueLabel = null;
        target.costsValueLabel = null;
        target.totalEarningsLabel = null;
        target.rentValue = null;
        target.costsValue = null;
        target.totalEarnings = null;
        target.constructionOverlay = null;
        target.address = null;
    }
}
