/*
 * Binds the header, the self-portfolio content and the tutorial views of a PortfolioView to its
 * fields, and attaches a debounced click listener to the tutorial button. `reset` clears the three
 * field references.
 */
package com.torrifen.app.mainviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talratro.trumpet.R;

public class PortfolioView$$ViewInjector<T extends PortfolioView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.psh, "field 'headerView'");
        target.headerView = finder.castView(view, R.id.psh, "field 'headerView'");
        view = finder.findRequiredView(source, R.id.self_portfolio, "field 'contentView'");
        target.contentView = finder.castView(view, R.id.self_portfolio, "field 'contentView'");
        view = finder.findRequiredView(source, R.id.turorial, "field 'tutorialView'");
        target.tutorialView = finder.castView(view, R.id.turorial, "field 'tutorialView'");
        // The tutorial button has no field. Only its click is forwarded, to `tutorialClick`.
        view = finder.findRequiredView(source, R.id.tutorialButton, "method 'tutorialClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tutorialClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.headerView = null;
        target.contentView = null;
        target.tutorialView = null;
    }
}
