/*
 * Binds a venue's name and AssetCategory into the view_banner layout. setVenue(Venue) and
 * bindVenue both end in setVenue(AssetCategory, String). That method sets the two texts, paints
 * the background from the category colour and loads the category icon's full URL through Picasso.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.AssetCategory;
import com.torrifen.app.backend.models.helpermodels.Venue;
import com.talratro.trumpet.R;

/**
 * Banner over a detail screen: the venue's name and category on the category's colour, with the
 * category's icon.
 */
public class BannerView extends LinearLayout {

    private final View background;
    private final ImageView icon;
    private final TextView name;
    private final TextView category;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_banner, this);
        background = findViewById(R.id.banner_background);
        icon = (ImageView) findViewById(R.id.banner_icon);
        name = (TextView) findViewById(R.id.banner_name);
        category = (TextView) findViewById(R.id.banner_category);
    }

    public void setVenue(Venue venue) {
        setVenue(venue.getCategory(), venue.getName());
    }

    /**
     * Same effect as setVenue(Venue); both names lead to the same binding.
     */
    public void bindVenue(Venue venue) {
        setVenue(venue);
    }

    public void setVenue(AssetCategory assetCategory, String venueName) {
        name.setText(venueName);
        category.setText(assetCategory.getName());
        // The category must carry a colour string that Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        background.setBackgroundColor(Color.parseColor(assetCategory.getColour()));
        AppController.getInstance().picasso()
                .load(assetCategory.getIcon().getFullUrl())
                .placeholder(R.drawable.ic_placeholder_white)
                .into(icon);
    }
}
