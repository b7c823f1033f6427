/*
 * Wires AssetOfferView to its layout: inject looks up each required view by id, casts it to the
 * field's type and assigns it, and reset sets those same nine fields back to null. The make_offer
 * view is found once and used twice: it is stored as the makeOffer field and given a click
 * listener that calls target.makeOffer. Because that listener is a DebouncingOnClickListener, a
 * quick burst of taps is collapsed so that makeOffer is not fired several times in a row.
 */
package com.torrifen.app.mainviews;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.customviews.AssetBanner;
import com.torrifen.app.customviews.ButtonTitleNumberIcon;
import com.torrifen.app.customviews.CustomSeekBar;
import com.torrifen.app.customviews.UserOfferView;
import com.talratro.trumpet.R;

public class AssetOfferView$$ViewInjector<T extends AssetOfferView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Holds the make_offer lookup so the same instance can be cast into a field and also given a
    // listener.
    View view;
    target.assetBanner = finder.castView(finder.findRequiredView(source, R.id.asset_banner, "field 'assetBanner'"), R.id.asset_banner, "field 'assetBanner'");
    target.userView = finder.castView(finder.findRequiredView(source, R.id.view_user_offer, "field 'userView'"), R.id.view_user_offer, "field 'userView'");
    target.customSeekBar = finder.castView(finder.findRequiredView(source, R.id.seek_b, "field 'customSeekBar'"), R.id.seek_b, "field 'customSeekBar'");
    target.offerEditText = finder.castView(finder.findRequiredView(source, R.id.offer_edit_text, "field 'offerEditText'"), R.id.offer_edit_text, "field 'offerEditText'");
    target.offerPercentTextView = finder.castView(finder.findRequiredView(source, R.id.offer_percent, "field 'offerPercentTextView'"), R.id.offer_percent, "field 'offerPercentTextView'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.make_offer, "field 'makeOffer' and method 'makeOffer'");
    target.makeOffer = finder.castView(view, R.id.make_offer, "field 'makeOffer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          // target is final so this anonymous listener can reach it. reset does not remove the
          // listener, so clicks keep calling makeOffer for as long as the view itself lives.
          target.makeOffer();
        }
      });
    target.makeOfferLabel = finder.castView(finder.findRequiredView(source, R.id.make_offer_button, "field 'makeOfferLabel'"), R.id.make_offer_button, "field 'makeOfferLabel'");
    target.cashBalance = finder.castView(finder.findRequiredView(source, R.id.cash_balance, "field 'cashBalance'"), R.id.cash_balance, "field 'cashBalance'");
  }

  @Override public void reset(T target) {
    target.assetBanner = null;
    target.userView = null;
    target.customSeekBar = null;
    target.offerEditText = null;
    target.offerPercentTextView = null;
    target.scrollView = null;
    target.makeOffer = null;
    target.makeOfferLabel = null;
    target.cashBalance = null;
  }
}
