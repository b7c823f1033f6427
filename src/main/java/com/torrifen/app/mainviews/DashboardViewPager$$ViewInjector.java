/*
 * Wires DashboardViewPager's pager, tab strip, tutorial view and tutorial button from the inflated
 * layout into its fields through ButterKnife, and clears them again on reset.
 */
package com.torrifen.app.mainviews;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.misc.SlidingTabLayout;
import com.talratro.trumpet.R;

public class DashboardViewPager$$ViewInjector<T extends DashboardViewPager> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so the layout must contain all
    // four ids; castView then casts each view to its field's declared type.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.sliding_tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.sliding_tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.turorial, "field 'tutorialView'");
    target.tutorialView = finder.castView(view, R.id.turorial, "field 'tutorialView'");
    view = finder.findRequiredView(source, R.id.tutorialButton, "field 'tutorialButton'");
    target.tutorialButton = finder.castView(view, R.id.tutorialButton, "field 'tutorialButton'");
  }

  /**
   * Nulls each bound field so the view drops its references to them after teardown.
   */
  @Override public void reset(T target) {
    target.pager = null;
    target.tabLayout = null;
    target.tutorialView = null;
    target.tutorialButton = null;
  }
}
