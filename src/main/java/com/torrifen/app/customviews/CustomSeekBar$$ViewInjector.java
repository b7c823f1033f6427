/*
 * Binds CustomSeekBar's seek bar and its two percent labels from the inflated layout into the
 * target's fields, and reset nulls those same three fields. The seek bar id comes from the
 * imported Google Play services R class, while the labels use the app's R class, so both ids must
 * resolve to views in the same layout.
 */
package com.torrifen.app.customviews;

import android.view.View;

import butterknife.ButterKnife;

import com.google.android.gms.R;

public class CustomSeekBar$$ViewInjector<T extends CustomSeekBar> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'");
        target.seekBar = finder.castView(view, R.id.seek_bar, "field 'seekBar'");
        view = finder.findRequiredView(source, com.talratro.trumpet.R.id.percent_left, "field 'leftLabel'");
        target.leftLabel = finder.castView(view, com.talratro.trumpet.R.id.percent_left, "field 'leftLabel'");
        view = finder.findRequiredView(source, com.talratro.trumpet.R.id.percent_right, "field 'rightLabel'");
        target.rightLabel = finder.castView(view, com.talratro.trumpet.R.id.percent_right, "field 'rightLabel'");
    }

    @Override public void reset(T target) {
        target.seekBar = null;
        target.leftLabel = null;
        target.rightLabel = null;
    }
}
