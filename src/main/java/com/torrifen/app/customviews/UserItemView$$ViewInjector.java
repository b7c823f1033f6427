/*
 * Binds the six view fields of a UserItemView and attaches a click on the row container to
 * seeFriendsPortfolio. inject looks each id up with findRequiredView, which fails and names the
 * field if the id is absent, and then casts the view to the field's type. reset nulls the same six
 * fields.
 */
package com.torrifen.app.customviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.talratro.trumpet.R;

public class UserItemView$$ViewInjector<T extends UserItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user, "field 'background' and method 'seeFriendsPortfolio'");
    target.background = finder.castView(view, R.id.user, "field 'background'");
    // The container with id user is stored in background and also gets a debouncing listener,
    // which ignores further clicks until the current click has been handled on the main thread.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.seeFriendsPortfolio();
        }
      });
    view = finder.findRequiredView(source, R.id.user_position, "field 'userPosition'");
    target.userPosition = finder.castView(view, R.id.user_position, "field 'userPosition'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.user_amount, "field 'userAmount'");
    target.userAmount = finder.castView(view, R.id.user_amount, "field 'userAmount'");
    view = finder.findRequiredView(source, R.id.user_reward, "field 'userReward'");
    target.userReward = finder.castView(view, R.id.user_reward, "field 'userReward'");
  }

  /**
   * Only the field references are cleared here; the click listener set in inject stays on the
   * container view.
   */
  @Override public void reset(T target) {
    target.background = null;
    target.userPosition = null;
    target.userName = null;
    target.userIcon = null;
    target.userAmount = null;
    target.userReward = null;
  }
}
