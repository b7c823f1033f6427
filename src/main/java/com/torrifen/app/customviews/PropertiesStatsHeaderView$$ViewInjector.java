/*
 * Binds the four count labels of a PropertiesStatsHeaderView to the children with their ids, and
 * clears them again. inject uses required lookups, so each id must be present in source as a
 * TextView or the finder fails, naming the field in the quoted text. reset sets all four fields to
 * null.
 */
package com.torrifen.app.customviews;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

/**
 * View inject for PropertiesStatsHeaderView
 */
public class PropertiesStatsHeaderView$$ViewInjector<T extends PropertiesStatsHeaderView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        // Each field name is paired with its id exactly as in the view's @InjectView annotations,
        // for example maxPropertiesLabel with max_properties_amount.
        target.maxPropertiesLabel = finder.castView(finder.findRequiredView(source, R.id.max_properties_amount, "field 'maxPropertiesLabel'"), R.id.max_properties_amount, "field 'maxPropertiesLabel'");
        target.paperworksPendingLabel = finder.castView(finder.findRequiredView(source, R.id.paperworks_pending_amount, "field 'paperworksPendingLabel'"), R.id.paperworks_pending_amount, "field 'paperworksPendingLabel'");
        target.maxPaperworkLabel = finder.castView(finder.findRequiredView(source, R.id.max_paperworks_amount, "field 'maxPaperworkLabel'"), R.id.max_paperworks_amount, "field 'maxPaperworkLabel'");
        target.ownedPropertiesLabel = finder.castView(finder.findRequiredView(source, R.id.properties_owned_amount, "field 'ownedPropertiesLabel'"), R.id.properties_owned_amount, "field 'ownedPropertiesLabel'");
    }

    @Override
    public void reset(final T target) {
        target.maxPropertiesLabel = null;
        target.paperworksPendingLabel = null;
        target.maxPaperworkLabel = null;
        target.ownedPropertiesLabel = null;
    }
}
