/*
 * Carries one BankPrice, marked @NonNull, with no getter; its only output is toString, which
 * prints BankPriceRefilled{price=...} using the price's own toString.
 */
package com.torrifen.app.foo.bar;

import android.support.annotation.NonNull;

import com.torrifen.app.backend.models.helpermodels.BankPrice;

public final class BankPriceRefilled {

    private final BankPrice price;

    public BankPriceRefilled(@NonNull BankPrice price) {
        this.price = price;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("BankPriceRefilled{");
        sb.append("price=").append(price);
        sb.append('}');
        return sb.toString();
    }
}
