/*
 * Binds the eight view fields of a PropertyOfferItemView to children with matching ids, and sets
 * them back to null in reset. Every lookup is required, so a missing id or a view of the wrong
 * type makes the finder fail with the quoted field name in the message.
 */
package com.torrifen.app.customviews;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

/**
 * View inject for PropertyOfferItemView
 */
public class PropertyOfferItemView$$ViewInjector<T extends PropertyOfferItemView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        // mainLayout must be a LinearLayout here, while main_layout is cast to a FrameLayout for
        // the portfolio card. Each layout must supply the type its own view declares.
        target.mainLayout = finder.castView(finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'"), R.id.main_layout, "field 'mainLayout'");
        target.itemIcon = finder.castView(finder.findRequiredView(source, R.id.property_item_icon, "field 'itemIcon'"), R.id.property_item_icon, "field 'itemIcon'");
        target.itemName = finder.castView(finder.findRequiredView(source, R.id.property_item_name, "field 'itemName'"), R.id.property_item_name, "field 'itemName'");
        target.offerForAmount = finder.castView(finder.findRequiredView(source, R.id.property_offer_for_amount, "field 'offerForAmount'"), R.id.property_offer_for_amount, "field 'offerForAmount'");
        target.offerForAmountValue = finder.castView(finder.findRequiredView(source, R.id.property_item_offer_for_amount_value, "field 'offerForAmountValue'"), R.id.property_item_offer_for_amount_value, "field 'offerForAmountValue'");
        target.marketValueForAmount = finder.castView(finder.findRequiredView(source, R.id.property_item_market_value_for_amount, "field 'marketValueForAmount'"), R.id.property_item_market_value_for_amount, "field 'marketValueForAmount'");
        target.marketValue = finder.castView(finder.findRequiredView(source, R.id.property_item_market_value, "field 'marketValue'"), R.id.property_item_market_value, "field 'marketValue'");
        // address uses the same id as the portfolio card. The lookup searches only within source,
        // so the same id in different layouts does not clash.
        target.address = finder.castView(finder.findRequiredView(source, R.id.address, "field 'address'"), R.id.address, "field 'address'");
    }

    @Override
    public void reset(final T target) {
        target.mainLayout = null;
        target.itemIcon = null;
        target.itemName = null;
        target.offerForAmount = null;
        target.offerForAmountValue = null;
        target.marketValueForAmount = null;
        target.marketValue = null;
        target.address = null;
    }
}
