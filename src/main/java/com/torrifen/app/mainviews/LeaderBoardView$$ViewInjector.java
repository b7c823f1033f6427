/*
 * Binds the pager, tab strip and add-friend view of a LeaderBoardView, and routes clicks on the
 * add-friend view to its onFriendAddClicked; reset clears those three fields again.
 */
package com.torrifen.app.mainviews;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.misc.SlidingTabLayout;
import com.talratro.trumpet.R;

public class LeaderBoardView$$ViewInjector<T extends LeaderBoardView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, if the id is absent from the source, and
    // castView does the same if the found view is not the expected type.
    target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.category_view_pager, "field 'viewPager'"), R.id.category_view_pager, "field 'viewPager'");
    target.tabLayout = (SlidingTabLayout) finder.castView((View) finder.findRequiredView(source, R.id.sliding_tab_layout, "field 'tabLayout'"), R.id.sliding_tab_layout, "field 'tabLayout'");
    // The add-friend view is looked up once and used twice: it is stored in the field and also
    // given the click listener.
    view = (View) finder.findRequiredView(source, R.id.add_friend, "field 'addFriendButton' and method 'onFriendAddClicked'");
    target.addFriendButton = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap does not
    // start the add-friends screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onFriendAddClicked();
      }
    });
  }

  /**
   * Only the field references are dropped here; the click listener stays attached to the view
   * itself.
   */
  @Override public void reset(T target) {
    target.viewPager = null;
    target.tabLayout = null;
    target.addFriendButton = null;
  }
}
