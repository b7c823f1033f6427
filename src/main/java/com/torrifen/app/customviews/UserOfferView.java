/*
 * A shareholder row that keeps all of UserShareHolderItem's fields and binding but uses the
 * view_user_offer layout. Every constructor chains down to the three-argument one.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.talratro.trumpet.R;

public class UserOfferView extends UserShareHolderItem {

    @Override
    protected int contentView() {
        return R.layout.view_user_offer;
    }

    public UserOfferView(Context context) {
        this(context, null);
    }

    public UserOfferView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserOfferView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
