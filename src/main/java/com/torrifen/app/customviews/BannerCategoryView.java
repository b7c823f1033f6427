/*
 * Shows an UpgradeItem as a centred banner. The upgrade's colour string becomes the whole view's
 * background, and its icon name is appended to a fixed base address and loaded by Picasso into the
 * icon.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.talratro.trumpet.R;

/**
 * Banner of the upgrade details screen: the upgrade's icon on its colour.
 */
public class BannerCategoryView extends LinearLayout {

    private final ImageView icon;

    public BannerCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.view_banner_category, this);
        icon = (ImageView) findViewById(R.id.banner_category_icon);
    }

    public void loadIcon(UpgradeItem upgrade) {
        // The colour must be a string Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        setBackgroundColor(Color.parseColor(upgrade.getColour()));
        // The white placeholder shows until the icon finishes loading.
        AppController.getInstance().picasso().load("http://img.game-assets.example/" + upgrade.getIcon())
                .placeholder(R.drawable.ic_placeholder_white).into(icon);
    }
}
