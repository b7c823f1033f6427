/*
 * Binds the recycler field of a SpecialOffersView to the view with id recycler in the given
 * source, failing if no such view exists, and sets that field back to null on reset.
 */
package com.torrifen.app.mainviews;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class SpecialOffersView$$ViewInjector<T extends SpecialOffersView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.recycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
    }

    @Override 
    public void reset(T target) {
        target.recycler = null;
    }
}
