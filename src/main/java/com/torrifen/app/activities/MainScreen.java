package com.torrifen.app.activities;

/**
 * The screens of MainActivity's drawer, one drawer row each; DASHBOARD is shown first.
 */
public enum MainScreen {
    DASHBOARD,
    BUY_PROPERTIES,
    PORTFOLIO,
    MARKETPLACE,
    OFFERS,
    LEADERBOARD,
    ACTIVITY,
    ANNOUNCEMENTS,
    BANK,
    SPECIAL_OFFER,
    INVITE_FRIENDS,
    UPGRADES,
    ABOUT
}
