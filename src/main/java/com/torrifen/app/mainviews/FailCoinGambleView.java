/*
 * Shows the outcome of a failed gamble as text and, when the user acknowledges, posts an
 * EmptyModelS event on EventBus. It runs without a presenter.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.foo.bar.EventBus;
import com.torrifen.app.foo.bar.EmptyModelS;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

public class FailCoinGambleView extends BaseLoadingView {

    @InjectView(R.id.chance_details)
    TextView content;

    public FailCoinGambleView(Context context) {
        super(context);
    }

    @Override
    protected void initViews() {
        initProgressBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_gamble_fail_gained_coins;
    }

    /**
     * No presenter is created, so this view's only outward action is the event it posts.
     */
    @Override
    protected ViewPresenter createPresenter() {
        return null;
    }

    /**
     * The injector calls onOk on the target, so a subclass override of this method is the one that
     * runs.
     */
    @OnClick(R.id.acknowledge)
    public void onOk() {
        EventBus.getInstance().post(new EmptyModelS());
    }

    /**
     * content is bound only after injection, so this must be called after the layout is inflated
     * and injected.
     */
    public void setContent(String html) {
        content.setText(html);
    }
}
