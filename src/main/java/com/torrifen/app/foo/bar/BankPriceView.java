/*
 * Contract for a screen that lists bank prices, taking two lists at once, and toggles an empty
 * state and a loading indicator on top of the MessageView messages.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.helpermodels.BankPrice;

import java.util.List;

public interface BankPriceView extends MessageView {

    void onBankSelected();

    void showBankPrices(List<BankPrice> properties, List<BankPrice> bankProperties);


    void hideBankPrices();

    void showEmptyState();

    void hideEmptyState();

    void setLoading(boolean show);
}
