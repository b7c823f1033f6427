/*
 * Lets the player choose, with a seek bar, what percentage of an asset to buy, and shows the
 * matching price, coins, rent, charges and profit. setAsset shows the banner and asks an
 * AssetsValuationPresenter for the valuation. setValuation stores the whole-asset figures, then
 * bindAsset sizes the seek bar to the largest affordable share and updateEstimates scales every
 * figure to the current step. Moving the seek bar calls updateEstimates again, and the buy button
 * sends the chosen percentage times ten to the presenter. A tutorial card appears when the stored
 * tutorial status is 2.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.backend.models.helpermodels.AssetsValuationModel;
import com.torrifen.app.customviews.AssetBanner;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.AssetsValuationPresenter;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.IntentFactory;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

public class AssetsValuationView extends BaseLoadingView implements SeekBar.OnSeekBarChangeListener {

	// region UI bindings
	@InjectView(R.id.purchase_percent)
	TextView purchasePercentTextView;

	@InjectView(R.id.daily_rent)
	TextView dailyRentTextView;

	@InjectView(R.id.price_properties)
	TextView priceProperties;

	@InjectView(R.id.coins_properties)
	TextView coinsProperties;

	@InjectView(R.id.coins_label)
	TextView coinsLabel;

	@InjectView(R.id.price_inc_tax)
	TextView priceIncTaxTextView;

	@InjectView(R.id.daily_charge)
	TextView dailyChargeTextView;

	@InjectView(R.id.estimation_daily_profit)
	TextView expectedDailyProfitTextView;

	@InjectView(R.id.seek_bar)
	SeekBar seekBar;

	@InjectView(R.id.container_bottom)
	ViewGroup containerBottom;

	@InjectView(R.id.asset_banner)
	AssetBanner bannerView;

	@InjectView(R.id.turorial)
	TutorialView tutorialView;

	@InjectView(R.id.button_buy)
	CardView buyButton;

	@InjectView(R.id.cash_balance)
	TextView cashBalance;

	@InjectView(R.id.asset_valuation_scroll)
	ScrollView scrollView;

	@InjectView(R.id.textView)
	TextView label;

	@InjectView(R.id.tooExpensive)
	TextView tooExpensive;
	// endregion

	private long dailyCharge;

	/**
	 * dailyRent, dailyCharge, dailyProfit, coins and price hold whole-asset values from
	 * setValuation. updateEstimates shows each one scaled to the chosen percentage.
	 */
	private long dailyRent;
	private long dailyProfit;

	private long coins;

	private long price;

	private AssetItem assetItem;

	/**
	 * In the range of 10 or more, this is the tenths digit of the largest affordable percentage,
	 * which the seek bar's extra last step stands for. It is 0 in the low range or when that digit
	 * is 0.
	 */
	private int extraTenths;

	/**
	 * True when less than 10 can be bought, so the seek bar moves in tenths.
	 */
	private boolean lowPriceRange;

	/**
	 * True only while the seek bar sits on that extra last step, so that onClick sends the whole
	 * steps plus the tenths.
	 */
	private boolean exceedsLimit;

	private AssetsValuationModel valuationModel;

	@Override
	protected ViewPresenter createPresenter() {
		return newPresenter();
	}

	public AssetsValuationView(Context context) {
		this(context, null);
	}

	public AssetsValuationView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AssetsValuationView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Runs inside the constructor, so tutorialView must already be bound when the super
		// constructor returns.
		showTutorialIfNeeded();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_assets_valuation_layout;
	}

	private void showTutorialIfNeeded() {
		// Status 2 shows the card and advances the stored status to 3, so the card is not shown
		// again from this check.
		if (PreferenceStore.getLong(PreferenceKey.TUTORIAL_STATUS) == 2L) {
			tutorialView.setVisibility(VISIBLE);
			tutorialView.setTutorialText(getString(R.string.tutorial_card_evaluate_venue));
			PreferenceStore.put(PreferenceKey.TUTORIAL_STATUS, 3);
			honeytracksManager.trackTutorial(3);
		}
	}

	@Override
	protected void initViews() {
		initProgressBar();
		seekBar.setOnSeekBarChangeListener(this);
		// Buying stays disabled and the coin figures stay hidden until a valuation arrives.
		setBuyEnabled(false);
		cashBalance.setText(AppUtils.formatMoney(PreferenceStore.getLong(PreferenceKey.CASH_BALANCE)));
		coinsProperties.setVisibility(GONE);
		coinsLabel.setVisibility(GONE);
		scrollView.setOverScrollMode(OVER_SCROLL_IF_CONTENT_SCROLLS);

		honeytracksManager.trackScreen("Buy Property");
	}

	private void updateEstimates(int step) {
		final float maxPercent = (1000L - assetItem.getOwned().getOthers() - assetItem.getOwned().getSelf()) / 10f;

		float percent = step;
		exceedsLimit = false;
		// With extra tenths, the last step counts as the whole units below it plus the
		// tenths. For example, step 13 with extraTenths 3 gives 13 + 0.3 - 1 = 12.3.
		if (extraTenths > 0 && step == seekBar.getMax()){
			// The last step only adds the extra tenths
			percent += extraTenths*0.1f-1;
			// On that extra step with extraTenths 5 and a max of 13, the percentage becomes 13 +
			// 0.5 - 1 = 12.5.
			exceedsLimit = true;
		}
		// In the low range each step is a tenth: with a max of 43, step 43 shows 4.3 percent, and
		// step 0 shows 0, which disables buying.
		if (lowPriceRange) {
			percent = percent / 10.0f;
		}

		purchasePercentTextView.setText(AppUtils.formatPercent(percent));

		// Each figure is its whole-asset value scaled by the percentage through
		// computation.getPercentOf.
		expectedDailyProfitTextView.setText(AppUtils.formatMoney(computation.getPercentOf(dailyProfit, percent)));
		dailyChargeTextView.setText(AppUtils.formatMoney(computation.getPercentOf(dailyCharge, percent)));
		dailyRentTextView.setText(AppUtils.formatMoney(computation.getPercentOf(dailyRent, percent)));
		priceProperties.setText(AppUtils.formatMoney(computation.getPercentOf(price, percent)));
		coinsProperties.setText(AppUtils.formatLongNumber(computation.getPercentOf(coins, percent)));

		// enable buying
		setBuyEnabled(percent > 0);
	}

	/**
	 * Besides enabling the card, the enabled state sets its elevation and colour; a disabled
	 * button is flat and gray.
	 */
	final void setBuyEnabled(boolean enabled) {
		buyButton.setEnabled(enabled);
		if (enabled) {
			buyButton.setCardElevation(getResources().getDimension(R.dimen.cardview_elevation));
			buyButton.setCardBackgroundColor(getResources().getColor(R.color.button));
		} else {
			buyButton.setCardElevation(0);
			buyButton.setCardBackgroundColor(getResources().getColor(R.color.app_gray));
		}
	}

	/**
	 * Must run before setValuation is given a non-null model, because bindAsset reads assetItem's
	 * venue.
	 */
	public void setAsset(AssetItem item) {
		assetItem = item;
		bannerView.setAsset(item);
		((AssetsValuationPresenter) presenter).loadValuation(item.getVenue().getId());
	}

	public void setValuation(AssetsValuationModel model) {
		// A null model keeps the earlier values and only redraws the estimates for the current
		// step.
		if(model != null) {
			this.valuationModel = model;

			price = model.getValuation().getValuation();
			// The coin figures are shown only when the coin price is above zero.
			coins = computation.getCoinsPrice(model);
			if (coins > 0) {
				coinsProperties.setVisibility(VISIBLE);
				coinsLabel.setVisibility(VISIBLE);
			} else {
				coinsProperties.setVisibility(GONE);
				coinsLabel.setVisibility(GONE);
			}
			priceIncTaxTextView.setText(getString(R.string.card_price_with_tax, AppUtils.formatMoney(computation.getTaxedValuation(model))));

			// These are stored before bindAsset runs, because its cannot-buy branch displays them.
			dailyRent = computation.getValuationRent(model);
			dailyCharge = computation.getValuationCosts(model);
			dailyProfit = computation.getNetRent(model);

			// updateEstimates is also called directly here, because setProgress inside bindAsset
			// notifies the listener only when the progress actually changes.
			if(bindAsset(assetItem, this.valuationModel)){
				updateEstimates(seekBar.getProgress());
			}
		}else{
			updateEstimates(seekBar.getProgress());
		}
	}

	private boolean bindAsset(AssetItem item, AssetsValuationModel model) {
		containerBottom.setBackgroundColor(Color.parseColor(item.getVenue().getCategory().getColour()));


		// Largest purchase affordable with the larger of cash limit and cash balance

		final long cashLimit = PreferenceStore.getLong(PreferenceKey.CASH_LIMIT);
		final long cashBalance = PreferenceStore.getLong(PreferenceKey.CASH_BALANCE);
		// The share is sized against the larger of the cash limit and the balance, so with a limit
		// of 0 the balance alone decides.
		long maxValuation = Math.max(cashLimit, cashBalance);
		float maxPurchase = computation.getAssetSellPercent(item, model, maxValuation);

		lowPriceRange = maxPurchase < 10.0f; // below 10 the steps are tenths

		exceedsLimit = false;
		extraTenths = 0;
		if (lowPriceRange) {
			// For example, maxPurchase 4.37 gives a max of 43 tenth-steps.
			seekBar.setMax((int) (maxPurchase * 10));
		} else {
			// For example, maxPurchase 12.5 gives extraTenths 5 and a max of 13: steps 1 to 12 are
			// whole percents, and step 13 stands for 12.5.
			extraTenths = (int) (maxPurchase * 10 % 10);
			if (extraTenths > 0) {
				// add an extra step for the remaining tenths
				seekBar.setMax((int) (maxPurchase + 1));
			} else {
				seekBar.setMax((int) (maxPurchase));
			}
		}
		// Starting on the top step preselects the largest affordable share.
		seekBar.setProgress(seekBar.getMax());


		// A share of zero or less means nothing is affordable.
		boolean buy = maxPurchase > 0;

		// enable buying
		setBuyEnabled(buy);

		this.cashBalance.setText(AppUtils.formatMoney(PreferenceStore.getLong(PreferenceKey.CASH_BALANCE)));

		// show different labels depending on if we can buy something or not
		if (buy) {
			tooExpensive.setVisibility(INVISIBLE);
			label.setVisibility(VISIBLE);
			seekBar.setVisibility(VISIBLE);
			purchasePercentTextView.setVisibility(VISIBLE);
		} else {
			tooExpensive.setVisibility(VISIBLE);
			label.setVisibility(INVISIBLE);
			seekBar.setVisibility(INVISIBLE);
			purchasePercentTextView.setVisibility(INVISIBLE);

			// When maxPurchase is at or below zero, lowPriceRange is true, so the factor is 0.1
			// and the figures show the cost of the smallest step.
			float factor = lowPriceRange ? 0.1f : 1.0f;

			expectedDailyProfitTextView.setText(AppUtils.formatMoney(computation.getPercentOf(dailyProfit, factor)));
			dailyChargeTextView.setText(AppUtils.formatMoney(computation.getPercentOf(dailyCharge, factor)));
			dailyRentTextView.setText(AppUtils.formatMoney(computation.getPercentOf(dailyRent, factor)));
			priceProperties.setText(AppUtils.formatMoney(computation.getPercentOf(price, factor)));
			coinsProperties.setText(AppUtils.formatLongNumber(computation.getPercentOf(coins, factor)));
		}

		return buy;
	}

	protected AssetsValuationPresenter newPresenter() {
		return new AssetsValuationPresenter(this);
	}

	@OnClick({R.id.button_buy, R.id.tutorialButton})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_buy:
				// Without a valuation, the tap does nothing.
				if(valuationModel != null){
					// Each branch sends the percentage times ten. Low-range step 43 sends 43 (4.3
					// percent), upper-range step 7 sends 70, and the extra step 13 with
					// extraTenths 5 sends (13 + 0.5 - 1) * 10 = 125.
					if (!exceedsLimit){
						((AssetsValuationPresenter) presenter).buyVenue(valuationModel.getVenueId(), lowPriceRange ? seekBar.getProgress() : seekBar.getProgress() * 10);
					} else {
						((AssetsValuationPresenter) presenter).buyVenue(valuationModel.getVenueId(), (int)((seekBar.getProgress()+extraTenths*0.1f-1)*10));
					}
				}
				break;
			case R.id.tutorialButton:
				tutorialView.setVisibility(GONE);
				break;
		}
	}

	public void startPurchase(AssetTimerModel assetTimer) {
		// The view's context must be an Activity. The timer screen starts with request code 1, so
		// its result returns to that activity.
		final Activity mainActivity = (Activity) getContext();
		mainActivity.startActivityForResult(IntentFactory.createAssetBuyTimerIntent(assetItem, assetTimer, mainActivity), 1);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// User drags and programmatic setProgress changes both arrive here.
		updateEstimates(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}
}
