/*
 * A shareholder list row showing the money value of a user's holding, their name, ownership
 * percentage and round photo. The signed-in player's row is highlighted. setData casts its payload
 * and passes it to bindUser. setTotalShares should be called before bindUser, because the value
 * calculation uses totalShares and sees 0 until it is set. UserOfferView reuses this binding with
 * a different layout.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.ShareHoldersOwners;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.torrifen.app.foo.bar.CircleTransform;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.talratro.trumpet.R;

public class UserShareHolderItem extends BaseTypedView {

    @InjectView(R.id.user)
    ViewGroup background;
    @InjectView(R.id.user_position)
    TextView  userPosition;
    @InjectView(R.id.user_name)
    TextView  userName;
    @InjectView(R.id.user_icon)
    ImageView userIcon;
    @InjectView(R.id.user_amount)
    TextView  userAmount;

    /**
     * Starts at 0 and is passed to getShareholderValue together with the user.
     */
    private long totalShares = 0;

    @Override
    public void setData(int position, Object data) {
        bindUser(position, (ShareHoldersOwners.ShareHolderUser) data);
    }

    public UserShareHolderItem(Context context) {
        // Calls the two-argument super constructor directly, while the other two constructors
        // reach the three-argument one.
        super(context, null);
    }

    public UserShareHolderItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UserShareHolderItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected int contentView() {
        return R.layout.view_user_item;
    }

    public void setTotalShares(long totalShares) {
        this.totalShares = totalShares;
    }

    public void bindUser(int position, ShareHoldersOwners.ShareHolderUser user) {

        userAmount.setText(AppUtils.formatMoney(computation.getShareholderValue(user, totalShares)));
        userName.setText(user.getName());
        // The field named userPosition holds the ownership percentage in this row.
        userPosition.setText(AppUtils.formatPercent(computation.getShareholderPercent(user)));
        // The variables first hold colour resource ids: black text on rank_others by default, or
        // white text on rank_self when the row belongs to the signed-in player. They are then
        // overwritten with the resolved colour values.
        int  foregroundColor = R.color.text_black;
        int  backgroundColor = R.color.rank_others;
        if (PreferenceStore.getString(PreferenceKey.PLAYER_ID).equals(user.getPlayerId())) {
            foregroundColor = R.color.text_white;
            backgroundColor = R.color.rank_self;
        }
        foregroundColor = color(foregroundColor);
        backgroundColor = color(backgroundColor);
        // The resolved colour is applied with setBackgroundColor, whereas UserItemView passes the
        // resource to setBackgroundResource.
        background.setBackgroundColor(backgroundColor);
        userPosition.setTextColor(foregroundColor);
        userAmount.setTextColor(foregroundColor);
        userName.setTextColor(foregroundColor);

        // The photo is cropped to a circle, fitted to userIcon, and shows a grey placeholder while
        // it loads.
        AppController.getInstance()
                .picasso()
                .load(user.getPhoto())
                .transform(new CircleTransform())
                .fit()
                .placeholder(R.drawable.ic_placeholder_gray)
                .into(userIcon);

    }
}
