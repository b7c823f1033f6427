package com.torrifen.app.foo.bar;

/**
 * A leaderboard row was tapped: the player to show, and whether the row is a friend's (null on a
 * ranking page), which the player's portfolio turns into its follow or unfollow action.
 */
public class PageSelectedEvent {
    private final String playerId;
    private final String playerName;
    private final Boolean removeFriend;

    public PageSelectedEvent(String playerId, String playerName, Boolean removeFriend) {
        this.playerId = playerId;
        this.playerName = playerName;
        this.removeFriend = removeFriend;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public Boolean getPlayerAvatar() {
        return removeFriend;
    }
}
