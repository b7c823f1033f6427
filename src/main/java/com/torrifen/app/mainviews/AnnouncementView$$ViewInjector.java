/*
 * Binds the required recycler view from the layout onto the target AnnouncementView's recycler
 * field when inject runs, and reset sets that field back to null.
 */
package com.torrifen.app.mainviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class AnnouncementView$$ViewInjector<T extends AnnouncementView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.recycler = finder.castView(finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
  }

  @Override public void reset(T target) {
    target.recycler = null;
  }
}
