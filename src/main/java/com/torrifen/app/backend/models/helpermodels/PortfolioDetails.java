/*
 * Holds the server's state for one owned property. The valuation and marketplace getters return
 * empty objects instead of null. The counters are plain longs that default to 0.
 */
package com.torrifen.app.backend.models.helpermodels;

/**
 * The state of an owned property: value, earnings, construction (times in seconds) and auction.
 */
public class PortfolioDetails extends BaseModel {

    private Valuation valuation;
    private PortfolioMarketplace marketplace;
    /**
     * The construction flag and the remaining time are separate fields, and nothing here keeps
     * them in line. One can be set while the other is not.
     */
    private boolean underConstruction;
    private long underConstructionRemainingTime;
    /**
     * The coin price to finish construction at once, sent by the server. It is not derived from
     * the remaining time.
     */
    private long instantConstructionCoins;
    private long decreaseInterval;
    private long perCheckin;
    /**
     * The totals and the recent figures are both taken from the server. Neither is computed from
     * the other here.
     */
    private long totalRent;
    private long totalCosts;
    private long recentRent;
    private long recentCosts;

    public Valuation getValuation() {
        return valuation != null ? valuation : new Valuation();
    }

    public PortfolioMarketplace getMarketplace() {
        return marketplace != null ? marketplace : new PortfolioMarketplace();
    }

    public boolean isUnderConstruction() {
        return underConstruction;
    }

    public long getUnderConstructionRemainingTime() {
        return underConstructionRemainingTime;
    }

    public long getInstantConstructionCoins() {
        return instantConstructionCoins;
    }

    public long getDecreaseInterval() {
        return decreaseInterval;
    }

    public long getPerCheckin() {
        return perCheckin;
    }

    public long getTotalRent() {
        return totalRent;
    }

    public long getTotalCosts() {
        return totalCosts;
    }

    public long getRecentRent() {
        return recentRent;
    }

    public long getRecentCosts() {
        return recentCosts;
    }
}
