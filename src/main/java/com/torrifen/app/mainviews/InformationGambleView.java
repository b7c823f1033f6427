/*
 * Gambling information screen. Tapping the gamble button shows a progress dialog, posts the stored
 * lottery result on EventBus, and hides the dialog after 400 ms through the view's own run method.
 * Detaching cancels that pending hide and hides the dialog at once.
 */
package com.torrifen.app.mainviews;

import android.content.Context;

import butterknife.OnClick;

import com.torrifen.app.backend.models.LotteryResult;
import com.torrifen.app.foo.bar.EventBus;
import com.torrifen.app.foo.bar.LotteryResultHolder;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

public class InformationGambleView extends BaseLoadingView<ViewPresenter> implements Runnable {

    private LotteryResult lotteryResult;

    public InformationGambleView(Context context) {
        super(context);
    }

    /**
     * Returns this for chaining; if it is never called, the posted holder carries null.
     */
    public InformationGambleView setLotteryResult(LotteryResult lotteryResult) {
        this.lotteryResult = lotteryResult;

        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_gamble_information;
    }

    @OnClick(R.id.gamble_button)
    public void onGambleButtonClick() {
        showProgressDialog();
        EventBus.getInstance().post(new LotteryResultHolder(lotteryResult));
        // The view itself is the Runnable, and each click schedules its own hide.
        postDelayed(this, 400);
    }

    @Override
    protected ViewPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // removeCallbacks drops a hide that is still pending, and the dialog is hidden here
        // instead, so it does not outlive the view.
        removeCallbacks(this);
        hideProgressDialog();
    }

    @Override
    public void run() {
        hideProgressDialog();
    }
}
