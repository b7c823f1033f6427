/*
 * Header row of the bank list, built from bank_item_category. A BankPriceCategory shows its own
 * title, and any other BankPrice shows the dashboard buy-coins string.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.widget.TextView;

import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.backend.models.helpermodels.BankPriceCategory;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.talratro.trumpet.R;

/**
 * Header of the bank list: a category's title, else the coins title (the list holds coin bundles).
 */
public class BankItemCategoryView extends BaseTypedView<BankPrice> {

    private TextView title;

    public BankItemCategoryView(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.bank_item_category;
    }

    @Override
    protected void afterInflate() {
        title = (TextView) findViewById(R.id.bank_item_title);
    }

    @Override
    public void setData(int position, BankPrice item) {
        title.setText(item instanceof BankPriceCategory ? ((BankPriceCategory) item).getCategoryTitle()
                : getString(R.string.dashboard_buy_coins));
        // Only the position is tagged here, under position_tag. Unlike the refill rows, no item
        // tag is set, so a listener reading item_tag from a header gets nothing.
        setTag(R.string.position_tag, position);
    }
}
