/*
 * Binds the construction overlay's views from a layout source. It looks up the timer and
 * finish-cost views by id, casts them into the target's fields, and wires the finish-now button to
 * call the target's finishNow. reset nulls only the two view fields; the button's click listener
 * stays attached.
 */
package com.torrifen.app.customviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talratro.trumpet.R;

public class ConstructionOverlay$$ViewInjector<T extends ConstructionOverlay> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from source, quoting the field name in its
        // message, so the layout must contain each of these ids.
        view = finder.findRequiredView(source, R.id.timer_text_view, "field 'timerView'");
        target.timerView = finder.castView(view, R.id.timer_text_view, "field 'timerView'");
        view = finder.findRequiredView(source, R.id.finish_cost, "field 'finishCost'");
        target.finishCost = finder.castView(view, R.id.finish_cost, "field 'finishCost'");
        view = finder.findRequiredView(source, R.id.finish_now_button, "method 'finishNow'");
        // A DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap reaches
        // finishNow once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View clickedView
            ) {
                target.finishNow();
            }
        });
    }

    @Override public void reset(T target) {
        target.timerView = null;
        target.finishCost = null;
    }
}
