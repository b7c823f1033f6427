/*
 * Typed item view whose content is the bank_item_void layout returned from contentView.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;

import com.talratro.trumpet.R;

public class BankItemView2 extends BaseTypedView {

    public BankItemView2(Context context) {
        super(context);
    }

    @Override
    public void setData(int position, Object item) {

    }

    @Override
    protected int contentView() {
        return R.layout.bank_item_void;
    }

}
