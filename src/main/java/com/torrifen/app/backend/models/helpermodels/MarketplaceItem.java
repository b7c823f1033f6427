/*
 * Holds one auction as the server sends it. Its getters replace a missing venue or auction with an
 * empty one. Two comparators sort lists by highest bid or by end time. The end time stays 0 until
 * setTimeEnd has been called, because the server gives the end relative to now.
 */
package com.torrifen.app.backend.models.helpermodels;

import java.util.Comparator;
import java.util.Date;

/**
 * An auction on the marketplace, with the player's standing in it.
 */
public class MarketplaceItem extends BaseModel {

    /**
     * Ascending by highest bid.
     */
    public static final Comparator<MarketplaceItem> bidComparator = new Comparator<MarketplaceItem>() {
        @Override
        public int compare(MarketplaceItem item, MarketplaceItem compare) {
            // Long.compareTo avoids the overflow that subtracting two longs could cause. For
            // example, bids 500 and 1200 give a negative result, so 500 sorts first.
            return Long.valueOf(item.getHighestBid()).compareTo(compare.getHighestBid());
        }
    };
    /**
     * Ascending by the end of the auction.
     */
    public static final Comparator<MarketplaceItem> dateComparator = new Comparator<MarketplaceItem>() {
        @Override
        public int compare(MarketplaceItem item, MarketplaceItem compare) {
            // Items whose setTimeEnd was never called keep timeEnd at 0, so they sort ahead of
            // every item that has a real end.
            return Long.valueOf(item.getTimeEnd()).compareTo(compare.getTimeEnd());
        }
    };

    private Venue venue;
    private Auction auction;
    private long highestBid;
    private long numBids;
    private boolean highestBidder;
    private boolean hasMadeBid;
    private long valuation;
    private long sharesForSale;
    private long timeEnd;

    public Venue getVenue() {
        return venue != null ? venue : new Venue();
    }

    public Auction getAuction() {
        return auction != null ? auction : new Auction();
    }

    public long getHighestBid() {
        return highestBid;
    }

    public long getNumBids() {
        return numBids;
    }

    public boolean isHighestBidder() {
        return highestBidder;
    }

    public boolean isHasMadeBid() {
        return hasMadeBid;
    }

    public long getValuation() {
        return valuation;
    }

    public long getSharesForSale() {
        return sharesForSale;
    }

    /**
     * Turns the auction's relative end into an absolute one (epoch ms), as AssetTimerModel does.
     */
    public void setTimeEnd() {
        // Example: if now is 1,000,000 ms and the auction ends in 60,000 ms, timeEnd becomes
        // 1,060,000. A later call adds the end to the new current time, which moves timeEnd
        // forward by the time that has passed.
        timeEnd = new Date().getTime() + getAuction().getEndInMs();
    }

    public long getTimeEnd() {
        return timeEnd;
    }
}
