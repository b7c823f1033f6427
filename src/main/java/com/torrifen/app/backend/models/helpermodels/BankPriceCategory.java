/*
 * A header entry for the store list, whose title is chosen from the category marker.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;
import com.talratro.trumpet.R;

public class BankPriceCategory extends BankPrice {

    /**
     * Hides the parent's private categoryTitle. getCategoryTitle reads this field, which is set
     * only in the constructor.
     */
    private String categoryTitle;

    public BankPriceCategory(int catType) {
        setCategoryMarkerNo(catType);
        // Any marker other than BUY_COINS_MARKER, including BUY_CASH_MARKER, gets the buy-cash
        // title.
        if (catType == BUY_COINS_MARKER) {
            categoryTitle = AppUtils.getString(R.string.dashboard_buy_coins);
        } else {
            categoryTitle = AppUtils.getString(R.string.bank_buy_cash);
        }
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

}
