/*
 * ButterKnife binder for ActivityView. inject finds the recycler and progress bar by id in the
 * source, casts each one and assigns it to the target. It fails if the layout lacks either id.
 * reset clears both fields.
 */
package com.torrifen.app.mainviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class ActivityView$$ViewInjector<T extends ActivityView> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        target.recycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        target.progressBar = (CircularProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");

    }

    @Override
    public void reset(T target) {

        // Dropping the view references on reset keeps the target from holding on to a discarded
        // layout.
        target.recycler = null;
        target.progressBar = null;

    }
}
