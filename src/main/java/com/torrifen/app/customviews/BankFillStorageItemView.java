package com.torrifen.app.customviews;

import android.content.Context;
import android.widget.TextView;

import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.talratro.trumpet.R;

/**
 * A cash refill: the cash it fills and its price in coins. Tagged with its position (bank list)
 * and its price (dashboard refills) for the click listeners.
 */
public class BankFillStorageItemView extends BaseTypedView<BankPrice> {

    private TextView amount;
    private TextView coinPrice;

    public BankFillStorageItemView(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.bank_item_fill_storage;
    }

    @Override
    protected void afterInflate() {
        amount = (TextView) findViewById(R.id.bank_item_reward);
        coinPrice = (TextView) findViewById(R.id.bank_item_price);
    }

    @Override
    public void setData(int position, BankPrice item) {
        amount.setText(AppUtils.formatMoney(item.getAmount()));
        coinPrice.setText(AppUtils.formatLongNumber(item.getCoinPrice()));
        setTag(R.string.position_tag, position);
        setTag(R.string.item_tag, item);
    }
}
