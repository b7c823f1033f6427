/*
 * Shows an upgrade as a list card holding only its icon, filled through setData with an
 * UpgradeItem.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.talratro.trumpet.R;

public class PropertyUpgradeItemView extends BaseTypedView {

    @InjectView(R.id.upgrade_icon)
    ImageView upgradeIcon;

    public PropertyUpgradeItemView(Context context) {
        this(context, null);
    }

    public PropertyUpgradeItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertyUpgradeItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int contentView() {
        return R.layout.view_property_upgrade_item;
    }

    @Override
    public void setData(int itemPosition, Object data) {
        // Any data other than an UpgradeItem throws ClassCastException on the cast.
        bindUpgrade(itemPosition, (UpgradeItem) data);
    }

    public void bindUpgrade(final int itemPosition, final UpgradeItem upgradeItem) {
        loadUpgradeIcon(upgradeItem);
    }

    /**
     * The icon address is a fixed image host with the item's icon value appended as the path. The
     * image is scaled to fit and shown over a grey placeholder until it arrives.
     */
    private void loadUpgradeIcon(final UpgradeItem upgradeItem) {
        AppController.getInstance()
                .picasso()
                .load("http://img.estates.example/" + upgradeItem.getIcon())
                .fit()
                .placeholder(R.drawable.ic_placeholder_gray)
                .into(upgradeIcon);
    }

}
