/*
 * Binds OfferDetailsView's five display fields and wires its three buttons. Each view is found
 * with findRequiredView, and the typed ones go through castView. The buttons are not stored; each
 * gets a DebouncingOnClickListener whose doClick calls the matching handler on the target, which
 * is declared final so the listeners can capture it. reset nulls only the five fields and leaves
 * the click listeners on the buttons.
 */
package com.torrifen.app.mainviews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.customviews.BannerView;
import com.talratro.trumpet.R;

public class OfferDetailsView$$ViewInjector<T extends com.torrifen.app.mainviews.OfferDetailsView> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		target.bannerView = finder.castView(finder.findRequiredView(source, R.id.banner, "field 'bannerView'"), R.id.banner, "field 'bannerView'");
		target.userIcon = finder.castView(finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'"), R.id.user_icon, "field 'userIcon'");
		target.userName = finder.castView(finder.findRequiredView(source, R.id.user_name, "field 'userName'"), R.id.user_name, "field 'userName'");
		target.offerForAmount = finder.castView(finder.findRequiredView(source, R.id.property_offer_for_amount, "field 'offerForAmount'"), R.id.property_offer_for_amount, "field 'offerForAmount'");
		target.getOfferForAmountValue = finder.castView(finder.findRequiredView(source, R.id.property_item_offer_for_amount_value, "field 'getOfferForAmountValue'"), R.id.property_item_offer_for_amount_value, "field 'getOfferForAmountValue'");
		((View) finder.findRequiredView(source, R.id.users_portfolio_button, "method 'onViewUserPortfolio'")).setOnClickListener(new DebouncingOnClickListener() {
			// ButterKnife's debouncing listener ignores rapid repeat clicks before handing the
			// click to doClick.
			@Override
			public void doClick(View view) {
				target.onViewUserPortfolio();
			}
		});
		((View) finder.findRequiredView(source, R.id.accept_offer_button, "method 'onAcceptOfferClick'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onAcceptOfferClick();
			}
		});
		((View) finder.findRequiredView(source, R.id.reject_offer_button, "method 'onRejectOfferClick'")).setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onRejectOfferClick();
			}
		});
	}

	@Override
	public void reset(T target) {
		target.bannerView = null;
		target.userIcon = null;
		target.userName = null;
		target.offerForAmount = null;
		target.getOfferForAmountValue = null;
	}
}
