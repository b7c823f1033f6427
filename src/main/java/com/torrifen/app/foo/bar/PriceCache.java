package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.helpermodels.BankPrice;

import java.util.List;

/**
 * The bank prices and refill items last loaded from the server, kept for the process so that a
 * store opened again skips both requests.
 */
public class PriceCache {
    private static final PriceCache INSTANCE = new PriceCache();

    private List<BankPrice> prices;
    private List<BankPrice> items;

    public static PriceCache getInstance() {
        return INSTANCE;
    }

    public List<BankPrice> getPrices() {
        return prices;
    }

    public void setPrices(List<BankPrice> prices) {
        this.prices = prices;
    }

    public List<BankPrice> getItems() {
        return items;
    }

    public void setItems(List<BankPrice> items) {
        this.items = items;
    }
}
