/*
 * Binds the five view fields of a UserShareHolderItem to the children of its layout, and clears
 * them. inject looks each id up with findRequiredView, which fails and names the field if the id
 * is absent, and casts the view to the field's declared type. reset nulls the same five fields.
 */
package com.torrifen.app.customviews;

import android.view.View;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class UserShareHolderItem$$ViewInjector<T extends UserShareHolderItem> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Unlike the ranking row, this container gets no click listener here.
    view = finder.findRequiredView(source, R.id.user, "field 'background'");
    target.background = finder.castView(view, R.id.user, "field 'background'");
    view = finder.findRequiredView(source, R.id.user_position, "field 'userPosition'");
    target.userPosition = finder.castView(view, R.id.user_position, "field 'userPosition'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.user_amount, "field 'userAmount'");
    target.userAmount = finder.castView(view, R.id.user_amount, "field 'userAmount'");
  }

  @Override public void reset(T target) {
    target.background = null;
    target.userPosition = null;
    target.userName = null;
    target.userIcon = null;
    target.userAmount = null;
  }
}
