/*
 * Binds the watch-video view and the watch button onto a WatchVideoActivity, after the parent
 * injector has bound the base activity's own fields. Reset clears the view field again. Button
 * clicks pass through a debouncing listener that forwards them to the activity's clicked method.
 */
package com.torrifen.app.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talratro.trumpet.R;

public class WatchVideoActivity$$ViewInjector<T extends com.torrifen.app.activities.WatchVideoActivity> extends com.torrifen.app.activities.BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The parent bindings run first, so the base class fields are set before this class's fields
    // are.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.watchVideoView, "field 'view'");
    target.view = finder.castView(view, R.id.watchVideoView, "field 'view'");
    view = finder.findRequiredView(source, R.id.watch_video_btn, "method 'clicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.clicked(clickedView);
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.view = null;
  }
}
