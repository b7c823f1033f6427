package com.torrifen.app.foo.bar;

/**
 * Asks the leaderboard to open the add-friends screen.
 */
public class OpenAddFriendsEvent {
}
