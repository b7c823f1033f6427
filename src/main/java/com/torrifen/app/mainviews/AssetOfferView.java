/*
 * Builds an offer form for one shareholder's part of an asset, where a seek bar picks the portion
 * and a text field holds the money amount. bindAsset stores the holder's percent, hands the offer
 * data to AssetOfferPresenter and moves the seek bar to its maximum. Each seek bar change turns
 * progress into an offer amount and a fraction through the inherited computation helper. It then
 * refreshes the percent label, the button state and the money hint. makeOffer sends the last seek
 * bar fraction together with the amount parsed from the text field.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.ShareHoldersOwners;
import com.torrifen.app.customviews.AssetBanner;
import com.torrifen.app.customviews.ButtonTitleNumberIcon;
import com.torrifen.app.customviews.CustomSeekBar;
import com.torrifen.app.customviews.UserOfferView;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.AssetOfferPresenter;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

public final class AssetOfferView extends BaseLoadingView {

	@InjectView(R.id.asset_banner)
	AssetBanner assetBanner;
	@InjectView(R.id.view_user_offer)
	UserOfferView userView;
	@InjectView(R.id.seek_b)
	CustomSeekBar customSeekBar;
	@InjectView(R.id.offer_edit_text)
	EditText offerEditText;
	@InjectView(R.id.offer_percent)
	TextView offerPercentTextView;
    @InjectView(R.id.scroll_view)
    ScrollView scrollView;
	@InjectView(R.id.make_offer)
	CardView makeOffer;
    @InjectView(R.id.make_offer_button)
    ButtonTitleNumberIcon makeOfferLabel;
    @InjectView(R.id.cash_balance)
    TextView cashBalance;

    /**
     * Last fraction computed by the seek bar listener. Typing in the text field never changes it,
     * so makeOffer pairs the typed amount with the seek bar's fraction.
     */
    private float offerFraction;
	/**
	 * Holder's percent from bindAsset, which scaleProgress uses to map progress to an offer. It
	 * stays 0 until bindAsset runs.
	 */
	private float shareValue;

	@Override
	public ViewPresenter createPresenter() {
		return newPresenter();
	}

	public AssetOfferView(Context context) {
		this(context, null);
	}

	public AssetOfferView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AssetOfferView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_asset_offer;
	}

	@Override
	public void initViews() {
        // The stored cash balance is read once here, and nothing else in this view updates the
        // field.
        cashBalance.setText(AppUtils.formatMoney(PreferenceStore.getLong(PreferenceKey.CASH_BALANCE)));

		initProgressBar();

		AppUtils.addKeyboardListener(AssetOfferView.this, new AppUtils.KeyboardListener() {
			@Override
			public void onKeyboardShown() {
				// Scrolls to the bottom when the keyboard opens, so the offer field and button
				// stay above it.
				scrollView.fullScroll(View.FOCUS_DOWN);
			}

			@Override
			public void onKeyboardHidden() {

			}
		});

		offerEditText.addTextChangedListener(new TextWatcher() {
			boolean updating = false;
            String previousText;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// setText below fires onTextChanged again; this flag makes that nested call return
				// at once instead of recursing.
				if (updating)
					return;

				updating = true;
				try {
					// Every non-digit is stripped before parsing, so "1a2" becomes 12. If no
					// digits remain, or the digits exceed a long, NumberFormatException is thrown.
					final long i = Long.parseLong(s.toString().replaceAll("[^0-9]", ""));
                    offerEditText.setText(AppUtils.formatLongNumber(i));
				} catch (NumberFormatException e) {
                    // no digits: restore the previous text unless the field was cleared
					if (s.length() != 0) {
                        offerEditText.setText(previousText);
                    }
        		}
                // Rewriting the text moves the cursor, so it is put back at the end after each
                // change.
                offerEditText.setSelection(offerEditText.length());
				updating = false;
			}

			@Override
			public void afterTextChanged(Editable s) {}
		});

		customSeekBar.setSeekListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				long offer = customSeekBar.scaleProgress(shareValue, progress);
                offerFraction = computation.toPercent(offer);
                updateOfferText(offerFraction, offer);
                updateOfferHint(offerFraction);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});
	}

	private void updateOfferText(float fraction, long offer) {
		offerPercentTextView.setText(getString(R.string.marketplace_offer_amount_for_x, AppUtils.formatNumber(fraction)));
        // Enabled only for a positive offer, so a seek bar at zero blocks the button.
        makeOffer.setEnabled(offer > 0);
	}

	private void updateOfferHint(float offerFraction) {
        long shareCount = ((AssetOfferPresenter) presenter).getShareCount();

		String hint = AppUtils.formatMoney(
                computation.getPercentOf(shareCount, offerFraction)
		);
		offerEditText.setHint(hint);
	}

	public AssetOfferPresenter newPresenter() {
		return new AssetOfferPresenter(this);
	}

	public void bindAsset(long assetid, ShareHoldersOwners.ShareHolderUser user, AssetItem asset) {
		shareValue = computation.getShareholderPercent(user);
        ((AssetOfferPresenter) presenter).setOfferData(assetid, user, asset);
        assetBanner.setAsset(asset);

		userView.bindUser(0, user);
		userView.setTotalShares(assetid);
		userView.bindUser(0, user);

		offerEditText.setHint(AppUtils.formatMoney(
                computation.getShareholderValue(user, assetid)
		));
        // shareValue must already be set above, because the seek bar listener scales progress by
        // it.
        updateSeekBar(shareValue);
	}

    private void updateSeekBar(float offerValue) {
        customSeekBar.setValue(offerValue);
        // Starts the slider at its maximum progress, and the right label is set from shareValue.
        customSeekBar.setProgress(customSeekBar.getMax());
        customSeekBar.updateRightLabel(offerValue);
    }

    @OnClick(R.id.make_offer)
	public void makeOffer() {
        float offerFraction = this.offerFraction;
		// The amount comes from the text field, not from the offer the seek bar computed.
		long offerValue = AppUtils.parseMoney(offerEditText.getText());
        ((AssetOfferPresenter) presenter).makeOffer(offerFraction, offerValue);
	}

	public void showError(CharSequence error) {
		offerEditText.setError(error);
	}
}
