/*
 * Carries a list of BankPrice values; the list is stored and returned by reference without
 * copying, so changes made by the creator or by getPrices callers are shared.
 */
package com.torrifen.app.foo.bar;

import android.support.annotation.NonNull;

import com.torrifen.app.backend.models.helpermodels.BankPrice;

import java.util.List;

public final class BankPriceRefills {

    private final List<BankPrice> prices;

    public BankPriceRefills(@NonNull List<BankPrice> prices) {
        this.prices = prices;
    }

    public List<BankPrice> getPrices() {
        return prices;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("BankPriceRefills{");
        sb.append("prices=").append(prices);
        sb.append('}');
        return sb.toString();
    }
}
