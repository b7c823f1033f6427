/*
 * Draws one navigation drawer row from a PurchaseItem: icon, label, selection indicator,
 * background colour and an optional count badge. setData takes an untyped object, casts it to
 * PurchaseItem and passes it to bind. The view fields are bound by id from the layout that
 * contentView returns. Each bind call sets every visual state again, so a reused row does not keep
 * the previous item's look.
 */
package com.torrifen.app.navdrawer;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.foo.bar.BaseTypedView;
import com.torrifen.app.foo.bar.PurchaseItem;
import com.talratro.trumpet.R;

/**
 * A View that represents a single item in the navigation drawer.
 */
public class NavDrawerItemView  extends BaseTypedView {

    @InjectView(R.id.rate_text)
    public TextView itemTitle;

    @InjectView(R.id.indicator_count)
    TextView indicatorCount;

    @InjectView(R.id.rate_icon)
    ImageView itemIcon;

    @InjectView(R.id.indicator)
    View indicatorView;

    @InjectView(R.id.background)
    View background;

    @Override
    public void setData(int position, Object object) {
        // Throws ClassCastException if the object is not a PurchaseItem.
        PurchaseItem srcItem = (PurchaseItem) object;
        bind(position, srcItem);
    }

    public NavDrawerItemView(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.view_navdrawer_item;
    }

    public void bind(int position, PurchaseItem item) {
        clearTitle();
        // Stores the item's screen under the item_tag key, so code that has only the view can read
        // it with getTag(R.string.item_tag).
        setTag(R.string.item_tag, item.getScreen());
        // The value of getAmount() is used directly as the icon's drawable resource id.
        itemIcon.setImageResource(item.getAmount());
        itemTitle.setText(item.getLabel());

        // Selection controls the indicator and the icon tint; the enabled flag picks the "extra"
        // background colour. Both selected branches use the same text colour, and both unselected
        // branches use white.
        if (item.isSelected()) {
            indicatorView.setVisibility(View.VISIBLE);

            if (item.isEnabled()) {
                background.setBackgroundResource(R.color.background_drawer_extra_selected);
                itemTitle.setTextColor(getResources().getColor(R.color.text_drawer_extra));
            } else {
                background.setBackgroundResource(R.color.background_drawer_selected);
                itemTitle.setTextColor(getResources().getColor(R.color.text_drawer_extra));
            }

            // MULTIPLY tints the icon drawable. The unselected branch clears the filter, so a
            // reused row does not stay tinted.
            itemIcon.getDrawable().setColorFilter(color(R.color.background_drawer_selected_icon), PorterDuff.Mode.MULTIPLY);
        } else {
            // INVISIBLE, not GONE, keeps the indicator's space, so the row layout does not shift
            // between the two states.
            indicatorView.setVisibility(View.INVISIBLE);

            if (item.isEnabled()) {
                background.setBackgroundResource(R.color.background_drawer_extra);
                itemTitle.setTextColor(getResources().getColor(R.color.text_white));
            } else {
                background.setBackgroundResource(R.color.background_drawer);
                itemTitle.setTextColor(getResources().getColor(R.color.text_white));
            }

            itemIcon.getDrawable().setColorFilter(null);
        }

        // The badge shows only positive quantities; for example, 3 is shown as "3". Zero or a
        // negative value hides it with GONE, which frees its space.
        if (item.getQuantity() > 0) {
            indicatorCount.setVisibility(View.VISIBLE);
            indicatorCount.setText(String.valueOf(item.getQuantity()));
        } else {
            indicatorCount.setVisibility(View.GONE);
        }
    }

    private void clearTitle() {
        itemTitle.setText("");
    }
}
