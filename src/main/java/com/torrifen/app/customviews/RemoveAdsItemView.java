/*
 * Fills a button and its label from a BankPrice item, and routes click listeners for the card to
 * that button instead of to the view itself.
 */
package com.torrifen.app.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.talratro.trumpet.R;

/**
 * View created in order to show remove ads price in Bank
 */
public class RemoveAdsItemView extends BaseTypedView {

    @InjectView(R.id.button_number)
    View removeAddsButton;

    @InjectView(R.id.button_number_label)
    TextView removeAddsButtonLabel;

    @Override
    public void setData(int itemPosition, Object data) {
        bindPrice(itemPosition, (BankPrice) data);
    }

    @Override
    protected int contentView() {
        return R.layout.bank_item_remove_ads;
    }

    public void bindPrice(final int itemPosition, final BankPrice item) {
        // The numeric price is cast to long before formatting, so any fractional part is dropped,
        // for example 4.99 becomes 4. The formatted number becomes the button's content
        // description.
        removeAddsButton.setContentDescription(AppUtils.formatLongNumber((long) item.getPrice()));
        removeAddsButtonLabel.setText(item.getGooglePrice());
        // The button carries the list position under position_tag, so a shared click listener can
        // tell which item was pressed.
        removeAddsButton.setTag(R.string.position_tag, itemPosition);
    }

    @Override
    public void setOnClickListener(final OnClickListener onClickListener) {
        removeAddsButton.setOnClickListener(onClickListener);
    }

    protected RemoveAdsItemView() {
        super(null);
    }

}
