/*
 * Lets the user pick how much of an owned property to sell with a seek bar, then sell it or list
 * it on a marketplace through a SellPropertyPresenter. bindProperty must run first because the
 * clicks and the seek callbacks all read propertyItem. It binds the banner and starts the bar at
 * the full owned share. Each progress change recomputes saleAmount, the percentage text and the
 * pre-tax money text, and enables both action buttons only while saleAmount is above zero. The
 * share and money math comes from the inherited computation helper.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.customviews.BannerView;
import com.torrifen.app.customviews.CustomSeekBar;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.torrifen.app.foo.bar.SellPropertyPresenter;
import com.talratro.trumpet.R;

public class SellPropertyView extends BaseLoadingView implements SeekBar.OnSeekBarChangeListener {

    @InjectView(R.id.banner)
    BannerView banner;

    @InjectView(R.id.seekb)
    CustomSeekBar seekBar;

    @InjectView(R.id.percentage_to_sell_value)
    TextView percentageToSell;

    @InjectView(R.id.sales_pre_tax_value)
    TextView salesPreTax;

    @InjectView(R.id.sell_venue_to_bank)
    TextView sellVenueToBank;

    @InjectView(R.id.button_sell_asset)
    View sellAsset;

    @InjectView(R.id.button_marketplace_ask)
    View listToMarketplace;

    /**
     * Null until bindProperty; a click or seek change before then would fail when it dereferences
     * it.
     */
    private PropertyItem propertyItem;
    /**
     * Shares offered for sale: first all owned shares, then whatever scaleProgress returns for the
     * current progress.
     */
    private long saleAmount;

    public SellPropertyView(Context context) {
        this(context, null);
    }

    public SellPropertyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SellPropertyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews() {
        sellVenueToBank.setText(getString(R.string.sell_venue_to_bank));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_sell_property;
    }

    protected SellPropertyPresenter newPresenter() {
        return new SellPropertyPresenter(this);
    }

    @Override
    protected ViewPresenter createPresenter() {
        return newPresenter();
    }

    @OnClick(R.id.button_sell_asset)
    void onSellAssetClicked() {
        ((SellPropertyPresenter) presenter).sell(propertyItem.getVenue().getId(), saleAmount);
    }

    @OnClick(R.id.button_marketplace_ask)
    void onAskMarketplaceClicked() {
        ((SellPropertyPresenter) presenter).loadMarketplace(propertyItem.getVenue().getId(), saleAmount);
    }

    public void bindProperty(PropertyItem propertyItem) {
        this.propertyItem = propertyItem;
        bindBanner();
        setupSeekBar();
    }

    /**
     * The listener is attached only after the initial value and progress are set, so the starting
     * texts come from getOwnedPercent and getOwnedValue, not from onProgressChanged.
     */
    private void setupSeekBar() {
        saleAmount = computation.getShares(propertyItem);
        seekBar.setValue(computation.getOwnedPercent(propertyItem));
        // Progress at the maximum matches the starting saleAmount of every owned share.
        seekBar.setProgress(seekBar.getMax());

        String percentageToSellText = getString(R.string.global_percentage, AppUtils.formatNumber(computation.getOwnedPercent(propertyItem)));
        percentageToSell.setText(percentageToSellText);
        salesPreTax.setText(AppUtils.formatMoney(computation.getOwnedValue(propertyItem)));
        seekBar.setSeekListener(this);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        final float originalValue = computation.getOwnedPercent(propertyItem);
        // Maps progress onto the owned percent to get a share count; the same value then drives
        // both texts and the button state.
        saleAmount = this.seekBar.scaleProgress(originalValue, progress);
        updatePercentageText(saleAmount);
        updateSaleState(saleAmount);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void updateSaleState(long saleAmount) {
        salesPreTax.setText(AppUtils.formatMoney(computation.getProRataValue(propertyItem, saleAmount)));
        // A sale amount of zero disables both selling and listing.
        sellAsset.setEnabled(saleAmount > 0L);
        listToMarketplace.setEnabled(saleAmount > 0L);
    }

    private void updatePercentageText(long progress) {
        // The argument is a share amount, not a bar position; toPercent converts it for display.
        String percentageToSellText = getString(R.string.global_percentage, AppUtils.formatNumber(computation.toPercent(progress)));
        percentageToSell.setText(percentageToSellText);
    }

    private void bindBanner() {
        banner.bindVenue(propertyItem.getVenue());
    }
}
