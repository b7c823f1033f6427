/*
 * Read-only valuation data for a venue: tax rate, balance, level, whole-asset prices in coins and
 * money, and whether it fits the user's level. Only the venue id and the nested Valuation get
 * fallbacks.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

public class AssetsValuationModel {

    private Valuation valuation;
    private long taxRate;
    private long balance;
    private String venueId;
    private long coinsPriceForWhole;
    private long moneyPriceForWhole;
    private boolean inScopeOfUserLevel;
    private long level;

    public long getMoneyPriceForWhole() {
        return moneyPriceForWhole;
    }

    public boolean isInScopeOfUserLevel() {
        return inScopeOfUserLevel;
    }

    public long getTaxRate() {
        return taxRate;
    }

    public long getBalance() {
        return balance;
    }

    public long getCoinsPriceForWhole() {
        return coinsPriceForWhole;
    }

    public long getLevel() {
        return level;
    }

    public String getVenueId() {
        return AppUtils.orDash(venueId);
    }

    public Valuation getValuation() {
        // A missing Valuation is replaced by a new one that is stored, so repeated calls return
        // the same object.
        if (valuation == null) {
            valuation = new Valuation();
        }
        return valuation;
    }
}
