/*
 * Shows one offer on a property as a list card, filled through setData with a PropertyOfferItem.
 * bindOffer takes the share percent from the inherited computation helper and uses it in both the
 * offer caption and the market value caption. It then shows the offered amount beside the market
 * value of those shares, and styles the card by the property's category.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.AssetCategory;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.talratro.trumpet.R;

public class PropertyOfferItemView extends BaseTypedView {

    @InjectView(R.id.main_layout)
    LinearLayout mainLayout;

    @InjectView(R.id.property_item_icon)
    ImageView itemIcon;

    @InjectView(R.id.property_item_name)
    TextView itemName;

    @InjectView(R.id.property_offer_for_amount)
    TextView offerForAmount;

    @InjectView(R.id.property_item_offer_for_amount_value)
    TextView offerForAmountValue;

    @InjectView(R.id.property_item_market_value_for_amount)
    TextView marketValueForAmount;

    @InjectView(R.id.property_item_market_value)
    TextView marketValue;

    @InjectView(R.id.address)
    TextView address;

    public PropertyOfferItemView(Context context) {
        this(context, null);
    }

    public PropertyOfferItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyOfferItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        ButterKnife.inject(this);
    }

    @Override
    protected int contentView() {
        return R.layout.view_property_offer_item;
    }

    @Override
    public void setData(int itemPosition, Object data) {
        // The cast is unchecked, so any other data type throws ClassCastException.
        bindOffer(itemPosition, (PropertyOfferItem) data);
    }

    public void bindOffer(final int itemPosition, final PropertyOfferItem offerItem) {
        // One share figure fills both captions, so the offer and the market value always refer to
        // the same share amount.
        float shares = computation.getOfferSharePercent(offerItem);
        // Stores the offer item itself under position_tag, not a position index.
        setTag(R.string.position_tag, offerItem);
        itemName.setText(offerItem.getPropertyItem().getVenue().getName());
        offerForAmount.setText(getString(R.string.global_offer_for_x, AppUtils.formatNumber(shares)));
        marketValueForAmount.setText(getString(R.string.marketplace_card_market_value_of_x, AppUtils.formatNumber(shares)));
        // The offered amount comes straight from the item, while the market value beside it is
        // computed for the same shares.
        offerForAmountValue.setText(AppUtils.formatMoney(offerItem.getAmount()));
        marketValue.setText(AppUtils.formatMoney(computation.getOfferValue(offerItem)));
        applyCategoryStyle(offerItem);
    }

    private void applyCategoryStyle(final PropertyOfferItem offerItem) {
        // Icon and background both come from the category of the offer's property, so offers on
        // properties of one category look alike.
        AssetCategory category = offerItem.getPropertyItem().getVenue().getCategory();
        AppController.getInstance()
                .picasso()
                .load(category.getIcon().getFullUrl())
                .fit()
                .placeholder(R.drawable.ic_placeholder_gray)
                .into(itemIcon);
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot read.
        mainLayout.setBackgroundColor(Color.parseColor(category.getColour()));
    }

}
