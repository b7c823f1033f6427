/*
 * Binds the special-offer header's percentage text, timer and label into the target by id, and
 * reset nulls those three fields. castView converts the timer_text_view view to the field's type,
 * TimerTextView. The layout must therefore declare that id with that view class, or injection
 * fails.
 */
package com.torrifen.app.customviews;

import android.view.View;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class HeaderSpecialOfferItemView$$ViewInjector<T extends HeaderSpecialOfferItemView> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.offer_percentage_value, "field 'offerPercentageTextView'");
        target.offerPercentageTextView = finder.castView(view, R.id.offer_percentage_value, "field 'offerPercentageTextView'");
        view = finder.findRequiredView(source, R.id.timer_text_view, "field 'timerTextView'");
        target.timerTextView = finder.castView(view, R.id.timer_text_view, "field 'timerTextView'");
        view = finder.findRequiredView(source, R.id.special_offers_label, "field 'labelView'");
        target.labelView = finder.castView(view, R.id.special_offers_label, "field 'labelView'");
    }

    @Override public void reset(T target) {
        target.offerPercentageTextView = null;
        target.timerTextView = null;
        target.labelView = null;
    }
}
