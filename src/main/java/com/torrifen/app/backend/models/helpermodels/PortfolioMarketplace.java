package com.torrifen.app.backend.models.helpermodels;

/**
 * The auction of an owned property, if it is on the marketplace (auctionEnds in epoch ms).
 */
public class PortfolioMarketplace extends BaseModel {

    private boolean onMarketplace;
    private long highestBid;
    private long numBids;
    private long shares;
    private long auctionEnds;

    public boolean isOnMarketplace() {
        return onMarketplace;
    }

    public long getHighestBid() {
        return highestBid;
    }

    public long getNumBids() {
        return numBids;
    }

    public long getSharesl() {
        return shares;
    }

    public long getAuctionEnds() {
        return auctionEnds;
    }
}
