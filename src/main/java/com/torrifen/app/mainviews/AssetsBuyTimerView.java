/*
 * Shows the waiting period after an asset purchase, with a countdown and a button to finish early.
 * bind stores the asset and the timer model, then fills the banner, the purchase text and the
 * finish-now label. It also asks the presenter to start the timer and listens for ticks and for
 * the end of the countdown. The presenter calls back through updateTimer, showPaperworkFinished
 * and openAssetUpgrade. The tutorial status preference decides both whether the tutorial overlay
 * appears and whether finishing costs anything.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.customviews.AssetBanner;
import com.torrifen.app.customviews.TimerTextView;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.AssetsBuyTimerPresenter;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.CountHolder2;
import com.torrifen.app.foo.bar.EmptyModelR;
import com.torrifen.app.foo.bar.EventBus;
import com.torrifen.app.foo.bar.IntentFactory;
import com.torrifen.app.foo.bar.MessageView;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

public class AssetsBuyTimerView extends BaseLoadingView {

	@InjectView(R.id.asset_banner)
	AssetBanner assetBanner;
	@InjectView(R.id.purchase_info)
	TextView purchaseInfoTextView;
	@InjectView(R.id.timer_text_view)
	TimerTextView timerTextView;
	@InjectView(R.id.finishNow)
	TextView finishNowButton;
	@InjectView(R.id.turorial)
	TutorialView tutorialView;

	private AssetTimerModel timerModel;
	private AssetItem asset;

	@Override
	protected ViewPresenter createPresenter() {
		return newPresenter();
	}

	public AssetsBuyTimerView(Context context) {
		this(context, null);
	}

	public AssetsBuyTimerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AssetsBuyTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_assets_timer;
	}

	@Override
	protected void initViews() {
		showTutorialIfNeeded();
	}

	/**
	 * Puts the finish-now title and its " ! " separator first and the given text after them. Only
	 * the title part is shrunk to 80%, so the cost or "free" text stays at full size.
	 */
	private void setFinishNowText(String text) {
		String title = getString(R.string.global_finish_now) + " ! ";
		final int dotsCount = title.length();
		title = title + text;
		SpannableStringBuilder builder = new SpannableStringBuilder(title);
		builder.setSpan(new RelativeSizeSpan(0.8f), 0, dotsCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		finishNowButton.setText(builder);
	}

	private void showTutorialIfNeeded() {
		long tutorialStatus = PreferenceStore.getLong(PreferenceKey.TUTORIAL_STATUS);
		// Step 3 shows the overlay and moves the status to 4, so the overlay appears only once.
		// Finishing stays free at both steps.
		if (tutorialStatus == 3L) {
			tutorialView.setVisibility(VISIBLE);
			tutorialView.setButtonIcon();
			tutorialView.setTexts(getString(R.string.tutorial_good_investment_message),
					String.format("%s!", getString(R.string.global_finish_now)));
			tutorialView.setUpText(getString(R.string.tutorial_good_investment_title));
			PreferenceStore.putInt(PreferenceKey.TUTORIAL_STATUS, 4);
			honeytracksManager.trackTutorial(4);
		}
	}

	/**
	 * Must run before finishNow or openAssetUpgrade, because they read the asset and timerModel
	 * set here.
	 */
	public void bind(AssetItem asset, AssetTimerModel timerModel) {
		this.asset = asset;
		this.timerModel = timerModel;
		assetBanner.setAsset(asset);
		if(!isFinishFree()) {
			updateFinishNowCost();
		} else {
			setFinishNowText(getString(R.string.global_free));
		}
		setPurchaseInfo(timerModel.getPrice());
		((AssetsBuyTimerPresenter) presenter).updateTimer(timerModel.getUnderConstructionRemainingTime());
		timerTextView.setListener(new TimerTextView.TimerListener() {
			@Override
			public void onFinish(TimerTextView timerTextView) {
				// Requires the view to sit in an Activity; when the countdown ends, that activity
				// returns RESULT_OK and closes.
				Activity ctx = (Activity) getContext();
				ctx.setResult(Activity.RESULT_OK, new Intent());
				ctx.finish();
			}

			@Override
			public void onTick(TimerTextView timerTextView) {
				// Outside tutorial steps 3 and 4, the cost is recalculated on every tick, so it falls as time runs down.
				if (!isFinishFree()) {
					updateFinishNowCost();
				}
			}
		});
	}

	/** True during tutorial steps 3 and 4, when finishing the paperwork is free. */
	private static boolean isFinishFree() {
		long status = PreferenceStore.getLong(PreferenceKey.TUTORIAL_STATUS);
		return status == 3L || status == 4L;
	}

	private void setPurchaseInfo(long price) {
		purchaseInfoTextView.setText(getString(R.string.post_purchase_pay_costs_until_paperwork_finished, AppUtils.formatMoney(price)));
	}

	public void updateTimer(long underConstructionRemainingTime) {
		timerTextView.setTime(underConstructionRemainingTime, false);
		timerTextView.toggle();

	}

	protected AssetsBuyTimerPresenter newPresenter() {
		return new AssetsBuyTimerPresenter(this);
	}

	@OnClick(R.id.finishNow)
	public void finishNow() {
		((AssetsBuyTimerPresenter) presenter).finishPaperwork(asset.getVenue().getId());
	}

	@OnClick(R.id.boostRent)
	public void boostRent() {
		((AssetsBuyTimerPresenter) presenter).dismiss();
	}

	@OnClick(R.id.tutorialButton)
	public void tutorial() {
        // Hides the overlay and sends the same paperwork request as the finish-now button, then
        // posts two bus events, one of them with a zero count.
        tutorialView.setVisibility(GONE);
        finishNow();
		EventBus.getDefault().post(new EmptyModelR());
		EventBus.getDefault().post(new CountHolder2(0));
    }

	public void openAssetUpgrade() {
		getContext().startActivity(IntentFactory.createAssetUpgradeIntent(asset, timerModel, getContext()));
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Pauses the countdown when the view leaves the window, so its ticks stop updating a
		// detached view.
		timerTextView.pause();
	}

	public void showPaperworkFinished() {
		showToast(R.string.alert_message_lawyers_finished, MessageView.ToastLength.LENGTH_LONG);
		EventBus.getDefault().post(new EmptyModelR());
	}

	private void updateFinishNowCost() {
		// Divides by 1000 and drops the sign, so an overdue timer still gives a non-negative cost.
		long remainingTime = Math.abs(timerModel.getUnderConstructionRemainingTime() / 1000);
		long decreaseInterval = timerModel.getDecreaseInterval();
		if (decreaseInterval > 0) {
			// Ceiling division: 125 with an interval of 60 gives 2 remainder 5, so the cost
			// becomes 3, while exactly 120 stays at 2.
			long cost = remainingTime / decreaseInterval;
			if (remainingTime % decreaseInterval > 0) {
				cost++;
			}
			setFinishNowText(String.valueOf(cost));
		} else {
			// A zero or negative interval cannot divide, so the model's fixed instant-construction
			// coin amount is shown instead.
			setFinishNowText(String.valueOf(timerModel.getInstantConstructionCoins()));
		}
	}

}
