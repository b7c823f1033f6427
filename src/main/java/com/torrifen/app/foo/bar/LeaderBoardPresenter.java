/*
 * Opens a friend's portfolio screen from the leaderboard. The method tracks the action, starts the
 * intent from IntentFactory through the view's context and returns that intent.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.content.Intent;

import com.torrifen.app.mainviews.LeaderBoardView;

public class LeaderBoardPresenter extends ViewPresenter<LeaderBoardView> {
  public LeaderBoardPresenter(LeaderBoardView view) {
    super(view);
  }

  public Intent openFriendProfile(String id, String username, Boolean followButtonVisible) {
    feedback.trackEvent("friend", "see");

    Context context = view.getContext();
    Intent intent = IntentFactory.createPlayersPortfolioIntent(context, id, username, followButtonVisible);
    context.startActivity(intent);
    return intent;
  }
}
