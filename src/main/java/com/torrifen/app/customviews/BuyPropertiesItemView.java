package com.torrifen.app.customviews;

import android.content.Context;
import android.graphics.Color;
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

    public BuyPropertiesItemView(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.view_buy_properties_item;
    }

    @Override
    public void setData(int position, AssetItem asset) {
        if (asset == null) {
            return;
        }
        Venue venue = asset.getVenue();
        ((TextView) findViewById(R.id.name)).setText(venue.getName());
        ((TextView) findViewById(R.id.address)).setText(venue.getAddress().getDisplay());
        ((TextView) findViewById(R.id.owned)).setText(AppUtils.formatPercent(computation.getAssetOwnedPercent(asset)));
        findViewById(R.id.category_colour).setBackgroundColor(Color.parseColor(venue.getCategory().getColour()));
    }
}
