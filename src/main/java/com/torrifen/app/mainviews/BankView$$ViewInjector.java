/*
 * Binds the recycler and progress-bar fields of a BankView to the views with matching ids in the
 * given source, and clears both fields again on reset.
 */
package com.torrifen.app.mainviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class BankView$$ViewInjector<T extends com.torrifen.app.mainviews.BankView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // checks the view is a RecyclerView before assignment.
    target.recycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
    target.progressBar = (CircularProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
  }

  /**
   * Nulling the fields lets the target drop its view references once it is unbound.
   */
  @Override public void reset(T target) {
    target.recycler = null;
    target.progressBar = null;
  }
}
