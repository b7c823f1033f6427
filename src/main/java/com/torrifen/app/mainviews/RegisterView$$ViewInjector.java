/*
 * Binds RegisterView's title, background and guest-frame fields to views found by id in source,
 * and connects four buttons to the target's Google, guest, Foursquare and Facebook methods. Every
 * lookup uses findRequiredView, which fails with the quoted description when the id is absent from
 * the layout. Each click goes through a DebouncingOnClickListener, which drops rapid repeated
 * clicks. reset clears only the three fields.
 */
package com.torrifen.app.mainviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talratro.trumpet.R;

public class RegisterView$$ViewInjector<T extends com.torrifen.app.mainviews.RegisterView> implements ButterKnife.Injector<T> {
  /**
   * target is final because each anonymous listener below captures it and calls back into it on
   * click.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.guest_frame, "field 'guestButton'");
    // castView converts the view to the field's declared type; a view of another type fails with
    // the same field description.
    target.guestButton = finder.castView(view, R.id.guest_frame, "field 'guestButton'");
    view = finder.findRequiredView(source, R.id.background, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.background, "field 'backgroundImageView'");
    view = finder.findRequiredView(source, android.support.design.R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, android.support.design.R.id.title, "field 'titleView'");
    // This button has no matching field, so only a listener is attached and reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.connect_google, "method 'connectGoogle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.connectGoogle();
        }
      });
    view = finder.findRequiredView(source, R.id.sign_up_guest, "method 'signupGuest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.signupGuest();
        }
      });
    view = finder.findRequiredView(source, R.id.connect_forsquare, "method 'connectFoursquare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.connectFoursquare();
        }
      });
    view = finder.findRequiredView(source, R.id.connect_facebook, "method 'connectFacebook'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.connectFacebook();
        }
      });
  }

  /**
   * The click listeners stay attached to their views; only the field references are dropped.
   */
  @Override public void reset(T target) {
    target.guestButton = null;
    target.backgroundImageView = null;
    target.titleView = null;
  }
}
