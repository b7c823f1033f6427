/*
 * List item that only inflates an attribution layout and ignores any position or data passed to
 * setData.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;

import com.talratro.trumpet.R;

public class FoursquareAttributionView extends BaseTypedView {

    public FoursquareAttributionView(Context context) {
        super(context);
    }

    @Override
    public int contentView() {
        return R.layout.view_foursquare_attribution;
    }

    @Override
    public void setData(int position, Object data) {

    }
}
