/*
 * Binds one AssetItem into a buy-properties row: name, address, the owned share as a percent, and
 * a strip in the category colour. The owned share is computed through the inherited computation
 * object on every bind and formatted by AppUtils.formatPercent.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.Venue;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.talratro.trumpet.R;

/**
 * One nearby venue in the buy-properties list: its category colour, name, address and the share
 * already owned.
 */
public class BuyPropertiesItemView extends BaseTypedView<AssetItem> {
    private TextView name;
    private TextView address;
    private TextView owned;
    private View categoryColour;

    public BuyPropertiesItemView(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.view_buy_properties_item;
    }

    @Override
    protected void afterInflate() {
        name = (TextView) findViewById(R.id.name);
        address = (TextView) findViewById(R.id.address);
        owned = (TextView) findViewById(R.id.owned);
        categoryColour = findViewById(R.id.category_colour);
    }

    @Override
    public void setData(int position, AssetItem asset) {
        // A null asset returns early, so the row keeps showing whatever it held before.
        if (asset == null) {
            return;
        }
        Venue venue = asset.getVenue();
        name.setText(venue.getName());
        address.setText(venue.getAddress().getDisplay());
        // The share is worked out from the asset at bind time rather than stored in the row.
        owned.setText(AppUtils.formatPercent(computation.getAssetOwnedPercent(asset)));
        // The category colour must be a string Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        categoryColour.setBackgroundColor(Color.parseColor(venue.getCategory().getColour()));
    }
}
