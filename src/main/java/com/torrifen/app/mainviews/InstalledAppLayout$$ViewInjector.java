/*
 * Binds InstalledAppLayout's icon and title views through ButterKnife and nulls them on reset.
 */
package com.torrifen.app.mainviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class InstalledAppLayout$$ViewInjector<T extends InstalledAppLayout> implements ButterKnife.Injector<T> {
  /**
   * target is not final because no click listener captures it; a missing id makes findRequiredView
   * throw.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.installed_app_icon, "field 'appIcon'");
    target.appIcon = finder.castView(view, R.id.installed_app_icon, "field 'appIcon'");
    view = finder.findRequiredView(source, R.id.installed_app_title, "field 'appTitle'");
    target.appTitle = finder.castView(view, R.id.installed_app_title, "field 'appTitle'");
  }

  @Override public void reset(T target) {
    target.appIcon = null;
    target.appTitle = null;
  }
}
