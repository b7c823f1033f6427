/*
 * Binds the remove-ads button and its label in a RemoveAdsItemView, and clears both in reset.
 */
package com.torrifen.app.customviews;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

/**
 * View injector class
 */
public class RemoveAdsItemView$$ViewInjector<T extends RemoveAdsItemView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        // The button field is a plain View, so the found view is assigned without castView. Only
        // the label must be a TextView.
        target.removeAddsButton = finder.findRequiredView(source, R.id.button_number, "field 'removeAddsButton'");
        target.removeAddsButtonLabel = finder.castView(finder.findRequiredView(source, R.id.button_number_label, "field 'removeAddsButtonLabel'"), R.id.button_number_label, "field 'removeAddsButtonLabel'");
    }

    @Override
    public void reset(final T target) {
        target.removeAddsButton = null;
        target.removeAddsButtonLabel = null;
    }
}
