/*
 * Binds RankingsAbstractView's recycler and progress bar from the inflated layout and nulls both
 * in reset; it attaches no click handlers.
 */
package com.torrifen.app.mainviews.abstract_views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class RankingsAbstractView$$ViewInjector<T extends com.torrifen.app.mainviews.abstract_views.RankingsAbstractView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so a layout missing either id makes inject throw.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override public void reset(T target) {
    target.recycler = null;
    target.progressBar = null;
  }
}
