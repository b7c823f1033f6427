/*
 * Binds the seventeen views that an AssetsValuationView declares from its inflated layout, and
 * wires two buttons to the target's onClick. inject looks up each id in source as a required view,
 * casts it to the field's type and assigns it. The buy button is both stored and given a listener,
 * while the tutorial button only gets a listener. reset nulls the seventeen fields.
 */
package com.torrifen.app.mainviews;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torrifen.app.customviews.AssetBanner;
import com.torrifen.app.customviews.TutorialView;
import com.talratro.trumpet.R;

public class AssetsValuationView$$ViewInjector<T extends AssetsValuationView> implements ButterKnife.Injector<T> {
  /**
   * target is final so that the two anonymous listeners can capture it and forward their clicks.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.purchasePercentTextView = finder.castView((View) finder.findRequiredView(source, R.id.purchase_percent, "field 'purchasePercentTextView'"), R.id.purchase_percent, "field 'purchasePercentTextView'");
    target.dailyRentTextView = finder.castView((View) finder.findRequiredView(source, R.id.daily_rent, "field 'dailyRentTextView'"), R.id.daily_rent, "field 'dailyRentTextView'");
    target.priceProperties = finder.castView((View) finder.findRequiredView(source, R.id.price_properties, "field 'priceProperties'"), R.id.price_properties, "field 'priceProperties'");
    target.coinsProperties = finder.castView((View) finder.findRequiredView(source, R.id.coins_properties, "field 'coinsProperties'"), R.id.coins_properties, "field 'coinsProperties'");
    target.coinsLabel = finder.castView((View) finder.findRequiredView(source, R.id.coins_label, "field 'coinsLabel'"), R.id.coins_label, "field 'coinsLabel'");
    target.priceIncTaxTextView = finder.castView((View) finder.findRequiredView(source, R.id.price_inc_tax, "field 'priceIncTaxTextView'"), R.id.price_inc_tax, "field 'priceIncTaxTextView'");
    target.dailyChargeTextView = finder.castView((View) finder.findRequiredView(source, R.id.daily_charge, "field 'dailyChargeTextView'"), R.id.daily_charge, "field 'dailyChargeTextView'");
    target.expectedDailyProfitTextView = finder.castView((View) finder.findRequiredView(source, R.id.estimation_daily_profit, "field 'expectedDailyProfitTextView'"), R.id.estimation_daily_profit, "field 'expectedDailyProfitTextView'");
    target.seekBar = finder.castView((View) finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'"), R.id.seek_bar, "field 'seekBar'");
    target.containerBottom = finder.castView((View) finder.findRequiredView(source, R.id.container_bottom, "field 'containerBottom'"), R.id.container_bottom, "field 'containerBottom'");
    target.bannerView = finder.castView((View) finder.findRequiredView(source, R.id.asset_banner, "field 'bannerView'"), R.id.asset_banner, "field 'bannerView'");
    target.tutorialView = finder.castView((View) finder.findRequiredView(source, R.id.turorial, "field 'tutorialView'"), R.id.turorial, "field 'tutorialView'");
    View view;
    // The description names both the field and the method, so a missing buy button reports both
    // uses in the finder's error.
    view = finder.findRequiredView(source, R.id.button_buy, "field 'buyButton' and method 'onClick'");
    target.buyButton = finder.castView(view, R.id.button_buy, "field 'buyButton'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables itself on
    // the next main-thread pass, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    target.cashBalance = finder.castView((View) finder.findRequiredView(source, R.id.cash_balance, "field 'cashBalance'"), R.id.cash_balance, "field 'cashBalance'");
    target.scrollView = finder.castView((View) finder.findRequiredView(source, R.id.asset_valuation_scroll, "field 'scrollView'"), R.id.asset_valuation_scroll, "field 'scrollView'");
    target.label = finder.castView((View) finder.findRequiredView(source, R.id.textView, "field 'label'"), R.id.textView, "field 'label'");
    target.tooExpensive = finder.castView((View) finder.findRequiredView(source, R.id.tooExpensive, "field 'tooExpensive'"), R.id.tooExpensive, "field 'tooExpensive'");
    // No field is bound for this id. The view is held only long enough to attach a listener, and
    // onClick picks its branch by the view's id.
    view = finder.findRequiredView(source, R.id.tutorialButton, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared here; the listeners that inject attached stay on their views.
   */
  @Override public void reset(T target) {
    target.purchasePercentTextView = null;
    target.dailyRentTextView = null;
    target.priceProperties = null;
    target.coinsProperties = null;
    target.coinsLabel = null;
    target.priceIncTaxTextView = null;
    target.dailyChargeTextView = null;
    target.expectedDailyProfitTextView = null;
    target.seekBar = null;
    target.containerBottom = null;
    target.bannerView = null;
    target.tutorialView = null;
    target.buyButton = null;
    target.cashBalance = null;
    target.scrollView = null;
    target.label = null;
    target.tooExpensive = null;
  }
}
