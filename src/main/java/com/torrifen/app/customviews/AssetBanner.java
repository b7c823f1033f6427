/*
 * Fills the banner from an AssetItem's Venue. A tap on the map button turns the venue's
 * geolocation into a LatLng and posts it on the default EventBus. setAsset stores the asset that
 * onClick later reads, so a click before setAsset, or after setAsset(null), posts nothing.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.Venue;
import com.torrifen.app.foo.bar.EventBus;
import com.torrifen.app.foo.bar.MapMarker;
import com.talratro.trumpet.R;

/**
 * The head of the asset screens: the venue's name, category and address on its category colour.
 * Its map button posts a {@link MapMarker} for the asset, which the host opens on the map.
 */
public class AssetBanner extends LinearLayout implements View.OnClickListener {

    private AssetItem asset;

    public AssetBanner(Context context) {
        this(context, null);
    }

    public AssetBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_asset_banner, this);
        // The banner listens to its own map button, and onClick is its only handler.
        findViewById(R.id.banner_map).setOnClickListener(this);
    }

    public void setAsset(AssetItem asset) {
        this.asset = asset;
        // A null asset is still stored, which stops the map post, but the texts keep the previous
        // venue's values.
        if (asset == null) {
            return;
        }
        Venue venue = asset.getVenue();
        ((TextView) findViewById(R.id.name)).setText(venue.getName());
        ((TextView) findViewById(R.id.category)).setText(venue.getCategory().getName());
        ((TextView) findViewById(R.id.address)).setText(venue.getAddress().getDisplay());
        // Without a colour the background keeps its current colour. Color.parseColor throws
        // IllegalArgumentException on a colour string it cannot parse.
        if (venue.getCategory().getColour() != null) {
            findViewById(R.id.banner_background).setBackgroundColor(Color.parseColor(venue.getCategory().getColour()));
        }
    }

    @Override
    public void onClick(View v) {
        if (asset != null) {
            Venue venue = asset.getVenue();
            // The marker position is built from the venue's geolocation, not from the asset
            // itself.
            LatLng position = new LatLng(venue.getGeoLocation().getLat(), venue.getGeoLocation().getLon());
            EventBus.getDefault().post(new MapMarker(asset, position));
        }
    }
}
