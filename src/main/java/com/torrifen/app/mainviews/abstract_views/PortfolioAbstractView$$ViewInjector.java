/*
 * Binds PortfolioAbstractView's recycler, progress bar and map view from the inflated layout, and
 * routes taps on the map view to mapClick. reset sets the same three fields back to null.
 */
package com.torrifen.app.mainviews.abstract_views;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talratro.trumpet.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class PortfolioAbstractView$$ViewInjector<T extends com.torrifen.app.mainviews.abstract_views.PortfolioAbstractView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so the layout must contain
    // recycler, progress_bar and map; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.map, "field 'mapView' and method 'mapClick'");
    target.mapView = view;
    // The debouncing listener ignores clicks that follow each other too closely, so a quick double
    // tap runs mapClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.mapClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.recycler = null;
    target.progressBar = null;
    target.mapView = null;
  }
}
