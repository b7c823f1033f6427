/*
 * Shows one offer on a property: the venue banner, the buyer's name and photo, the offered share
 * and the amount. setOffer must be called before any button is tapped, because the three click
 * handlers, wired by ButterKnife.inject in the constructor, read the stored offer. The portfolio
 * button opens the buyer's portfolio through IntentFactory. Accept and reject wrap the offer in an
 * AcceptRejectOffer and hand it to the OfferDetailsPresenter.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.backend.models.requests.AcceptRejectOffer;
import com.torrifen.app.customviews.BannerView;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.CircleTransform;
import com.torrifen.app.foo.bar.IntentFactory;
import com.torrifen.app.foo.bar.OfferDetailsPresenter;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

public class OfferDetailsView extends BaseLoadingView {

	@InjectView(R.id.banner)
	BannerView bannerView;

	@InjectView(R.id.user_icon)
	ImageView userIcon;

	@InjectView(R.id.user_name)
	TextView userName;

	@InjectView(R.id.property_offer_for_amount)
	TextView offerForAmount;

	@InjectView(R.id.property_item_offer_for_amount_value)
	TextView getOfferForAmountValue;

	private PropertyOfferItem offer;

	@Override
	protected ViewPresenter createPresenter() {
		return newPresenter();
	}

	public OfferDetailsView(Context context) {
		this(context, null);
	}

	public OfferDetailsView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OfferDetailsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Runs OfferDetailsView$$ViewInjector, which looks the views up under this view, so they
		// must exist once the superclass constructor returns.
		ButterKnife.inject(this);
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_property_offer_details;
	}

	protected OfferDetailsPresenter newPresenter() {
		return new OfferDetailsPresenter(this);
	}

	/**
	 * Keeps the offer for the click handlers and binds it. The offer must carry a property item
	 * with a venue, since both binders dereference it.
	 */
	public void setOffer(PropertyOfferItem offer) {
		this.offer = offer;
		bindBanner(offer);
		bindOffer(offer);
	}

	private void bindOffer(PropertyOfferItem offer) {
		// raw is the share percentage computed for this offer; it is formatted with
		// AppUtils.formatNumber into global_offer_for_x.
		float raw = computation.getOfferSharePercent(offer);
		userName.setText(offer.getBuyerName());
		loadBuyerPhoto(offer.getBuyerPhoto());

		offerForAmount.setText(offer.getPropertyItem().getVenue().getName());
		offerForAmount.setText(getString(R.string.global_offer_for_x, AppUtils.formatNumber(raw)));
		getOfferForAmountValue.setText(AppUtils.formatMoney(offer.getAmount()));
	}

	private void loadBuyerPhoto(String photoUrl) {
		// Loads through the shared Picasso instance, showing the white placeholder until the photo
		// arrives and passing the image through CircleTransform.
		AppController.getInstance().picasso()
				.load(photoUrl)
				.placeholder(R.drawable.ic_placeholder_white)
				.transform(new CircleTransform())
				.into(userIcon);
	}

	private void bindBanner(PropertyOfferItem offer) {
		bannerView.setVenue(offer.getPropertyItem().getVenue().getCategory(), offer.getPropertyItem().getVenue().getName());
	}

	@OnClick(R.id.users_portfolio_button)
	void onViewUserPortfolio() {
		// Uses the buyer's id and name from the stored offer, so setOffer must have run; the last
		// argument is passed as null.
		Intent intent = IntentFactory.createPlayersPortfolioIntent(getContext(), offer.getBuyerId(), offer.getBuyerName(), null);
		getContext().startActivity(intent);
	}

	@OnClick(R.id.accept_offer_button)
	void onAcceptOfferClick() {
		// Accept and reject send the same AcceptRejectOffer request built from the stored offer;
		// only the presenter method differs.
		AcceptRejectOffer acceptRejectOffer = new AcceptRejectOffer(offer);
		((OfferDetailsPresenter) presenter).acceptOffer(acceptRejectOffer);
	}

	@OnClick(R.id.reject_offer_button)
	void onRejectOfferClick() {
		AcceptRejectOffer acceptRejectOffer = new AcceptRejectOffer(offer);
		((OfferDetailsPresenter) presenter).rejectOffer(acceptRejectOffer);
	}

}
