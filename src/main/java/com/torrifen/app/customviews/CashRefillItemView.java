package com.torrifen.app.customviews;

import android.content.Context;

/**
 * A cash refill on the dashboard: the bank's refill row.
 */
public class CashRefillItemView extends BankFillStorageItemView {

    public CashRefillItemView(Context context) {
        super(context);
    }
}
