/*
 * A list item view that shows one upgrade's name and icon. setData casts the item and hands it to
 * bind, which also tags the whole view with the item under position_tag. The icon is loaded with
 * Picasso from a fixed host prefix joined with the item's icon path, with a gray placeholder shown
 * meanwhile.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.talratro.trumpet.R;

public class UpgradeItemView extends BaseTypedView {

    @InjectView(R.id.upgrade_item_name) TextView upgradeName;
    @InjectView(R.id.upgrade_icon) ImageView upgradeIcon;

    @Override
    public void setData(int position, Object item) {
        // The cast throws ClassCastException if the caller passes anything other than an
        // UpgradeItem.
        bind(position, (UpgradeItem) item);
    }

    public UpgradeItemView(Context context) {
        this(context, null);
    }

    public UpgradeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradeItemView(Context context, AttributeSet attrs, int styleAttr) {
        super(context, attrs, styleAttr);
    }

    @Override
    protected int contentView() {
        return R.layout.view_upgrade_item;
    }

    public void bind(int position, UpgradeItem item) {
        upgradeName.setText(item.getName());
        // The tag goes on this view itself rather than on a child, so a click handler on the whole
        // row can read the item back.
        setTag(R.string.position_tag, item);
        loadIcon(item);
    }

    private void loadIcon(UpgradeItem item){
        AppController.getInstance().picasso()
                .load("http://img.game-assets.example/" + item.getIcon())
                .fit()
                .placeholder(R.drawable.ic_placeholder_gray)
                .into(upgradeIcon);
    }
}
