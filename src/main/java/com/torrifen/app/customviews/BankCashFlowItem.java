package com.torrifen.app.customviews;

import android.content.Context;

import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.foo.bar.AppUtils;

/**
 * A cash bundle of the bank: a bank item whose reward is money.
 */
public class BankCashFlowItem extends BankItemView {

    public BankCashFlowItem(Context context) {
        super(context);
    }

    @Override
    public void setData(int position, BankPrice item) {
        super.setData(position, item);
        reward.setText(AppUtils.formatMoney(item.getReward()));
    }
}
