/*
 * Holds the player's balances and rent and cost totals as longs read straight from the server.
 * Nothing here derives one value from another. For example, net is sent by the server, not
 * computed from assets and cash.
 */
package com.torrifen.app.backend.models.helpermodels;

/**
 * The player's money: balances and the rent and costs of the last 24 hours and 7 days.
 */
public class Statement extends BaseModel {

    private long assets;
    private long net;
    private long cash;
    private long coins;
    /**
     * Without a suffix these cover the shorter period, and the 7d fields cover the week. Cost is
     * singular in these names, unlike the plural costs used in PortfolioDetails.
     */
    private long recentRent;
    private long recentCost;
    private long recentRent7d;
    private long recentCost7d;

    public long getAssets() {
        return assets;
    }

    public long getNet() {
        return net;
    }

    public long getCash() {
        return cash;
    }

    public long getCoins() {
        return coins;
    }

    public long getRecentRent() {
        return recentRent;
    }

    public long getRecentCost() {
        return recentCost;
    }

    public long getRecentRent7d() {
        return recentRent7d;
    }

    public long getRecentCost7d() {
        return recentCost7d;
    }
}
