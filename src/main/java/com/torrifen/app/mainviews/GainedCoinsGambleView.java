/*
 * Same flow as FailCoinGambleView with a gained-coins layout: acknowledging posts an EmptyModelS
 * event.
 */
package com.torrifen.app.mainviews;

import android.content.Context;

import butterknife.OnClick;

import com.torrifen.app.foo.bar.EventBus;
import com.torrifen.app.foo.bar.EmptyModelS;
import com.talratro.trumpet.R;

public class GainedCoinsGambleView extends FailCoinGambleView {

    public GainedCoinsGambleView(Context context) {
        super(context);
    }

    /**
     * This layout must also hold the chance_details and acknowledge ids that the parent injector
     * requires.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.view_gamble_gained_icons;
    }

    @Override
    @OnClick(R.id.acknowledge)
    public void onOk() {
        EventBus.getInstance().post(new EmptyModelS());
    }
}
