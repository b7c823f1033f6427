/*
 * Binds the recycler, stats header, tutorial and map fields of a BuyPropertiesView, and wires
 * click handlers. The map view is both a field and the source of mapClick. The tutorial button is
 * bound only for its click, which calls clicked with the tapped view. Both listeners are
 * DebouncingOnClickListener instances, which drop repeated taps that arrive before the previous
 * click has been released. reset clears the four fields but leaves the listeners set on their
 * views.
 */
package com.torrifen.app.mainviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.customviews.PropertiesStatsHeaderView;
import com.torrifen.app.customviews.TutorialView;
import com.talratro.trumpet.R;

public class BuyPropertiesView$$ViewInjector<T extends com.torrifen.app.mainviews.BuyPropertiesView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup in turn.
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.psh, "field 'headerView'");
    target.headerView = (PropertiesStatsHeaderView) finder.castView(view, R.id.psh, "field 'headerView'");
    view = finder.findRequiredView(source, R.id.turorial, "field 'tutorialView'");
    target.tutorialView = (TutorialView) finder.castView(view, R.id.turorial, "field 'tutorialView'");
    // The description names both the field and the method, so a missing map view reports both
    // bindings.
    view = finder.findRequiredView(source, R.id.map, "field 'mapView' and method 'mapClick'");
    target.mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.mapClick();
      }
    });
    // No field is stored for the tutorial button, which is why reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tutorialButton, "method 'clicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.clicked(v);
      }
    });
  }

  @Override public void reset(T target) {
    target.recycler = null;
    target.headerView = null;
    target.tutorialView = null;
    target.mapView = null;
  }
}
