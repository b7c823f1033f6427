/*
 * Wraps the bank's price list, with no default for a missing list.
 */
package com.torrifen.app.backend.models.helpermodels;

import java.util.List;

/**
 * The bank's price list.
 */
public class BankPrices {

    private List<BankPrice> prices;

    public List<BankPrice> getPrices() {
        // Returns null if the answer had no prices.
        return prices;
    }
}
