/*
 * A list item view for one upgrade entry that shows the venue name, the price on a buy button and
 * an icon for the item's category. setData casts the item and hands it to bind. bind also tags the
 * button with the venue id and the price, so a click handler set through setOnClickListener can
 * read them. The icon is found through categoryManager and loaded with Picasso, with a gray
 * placeholder until it arrives.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.AssetCategory;
import com.torrifen.app.backend.models.helpermodels.UpgradeDetailsItem;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.talratro.trumpet.R;

public class UpgradeDetailsItemView extends BaseTypedView {

    @InjectView(R.id.upgrade_details_name) TextView name;
    @InjectView(R.id.upgrade_details_icon) ImageView icon;
    @InjectView(R.id.buy_button) LinearLayout button;
    @InjectView(R.id.buy_button_text) TextView buyButtonText;

    @Override
    public void setData(int position, Object item) {
        // The cast throws ClassCastException if the caller passes anything other than an
        // UpgradeDetailsItem.
        bind(position, (UpgradeDetailsItem) item);
    }

    public UpgradeDetailsItemView(Context context) {
        this(context, null);
    }

    public UpgradeDetailsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradeDetailsItemView(Context context, AttributeSet attrs, int styleAttr) {
        super(context, attrs, styleAttr);

        ButterKnife.inject(this);
    }

    @Override
    protected int contentView() {
        return R.layout.view_upgrade_details_item;
    }


    public void bind(int position, UpgradeDetailsItem item) {
        name.setText(item.getVenueName());
        final long price = item.getPrice();
        // The price is shown as a plain number with no grouping: 1500 appears as "1500".
        buyButtonText.setText(String.valueOf(price));
        // The venue id goes under position_tag and the price under cost_tag, the same keys
        // SkillProgressView uses on its buy button.
        button.setTag(R.string.position_tag, item.getFsVenueId() );
        button.setTag(R.string.cost_tag, price );

        loadIcon(item);
    }

    private void loadIcon(UpgradeDetailsItem item){
        // findCategory's result is used without a null check, so the item's category must be one
        // the manager can find.
        AssetCategory defaultAssetCategory = categoryManager.findCategory(item.getCategory());
        AppController.getInstance().picasso()
                .load(defaultAssetCategory.getIcon().getFullUrl())
                .fit()
                .placeholder(R.drawable.ic_placeholder_gray)
                .into(icon);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Clicks are taken only on the buy button, not on the whole row.
        button.setOnClickListener(listener);
    }
}
