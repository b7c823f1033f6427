package com.torrifen.app.customviews;

import android.content.Context;
import android.widget.TextView;

import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.talratro.trumpet.R;

/**
 * A bundle of the bank: its reward, title and store price, and the promotion bonus while a special
 * offer runs. Tagged with its position for the list's click listener.
 */
public class BankItemView extends BaseTypedView<BankPrice> {

    protected TextView reward;
    private TextView title;
    private TextView price;
    private TextView bonus;

    public BankItemView(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.bank_item;
    }

    @Override
    protected void afterInflate() {
        reward = (TextView) findViewById(R.id.bank_item_reward);
        title = (TextView) findViewById(R.id.bank_item_title);
        price = (TextView) findViewById(R.id.bank_item_price);
        bonus = (TextView) findViewById(R.id.bank_item_bonus);
    }

    @Override
    public void setData(int position, BankPrice item) {
        reward.setText(item.getRewardStrWithCommas());
        title.setText(item.getRewardTitle());
        price.setText(item.getGooglePrice());
        boolean promoted = item.isSpeccialOfert() && item.getPromotionReward() > 0;
        bonus.setVisibility(promoted ? VISIBLE : GONE);
        bonus.setText("+" + item.getPromotionReward());
        setTag(R.string.position_tag, position);
    }
}
