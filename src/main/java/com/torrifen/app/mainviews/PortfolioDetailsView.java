/*
 * Renders one property's money figures, computed through the inherited `computation` helper and
 * formatted with AppUtils.formatMoney, and drives tutorial steps 5 and 8 from the TUTORIAL_STATUS
 * preference. The constructor binds the views and records the rent label's starting text size, and
 * `setProperty` then fills the banner and the stats. Button clicks open the upgrade screen for a
 * result, open the shareholders list, or post the property on the EventBus to be sold. Upgrades
 * returned by the upgrade screen come back through `onActivityResult`, which merges them into the
 * property's asset.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.activities.AssetsUpgradeActivity;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.customviews.BannerView;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.CountHolder2;
import com.torrifen.app.foo.bar.EmptyModelR;
import com.torrifen.app.foo.bar.EventBus;
import com.torrifen.app.foo.bar.IntentFactory;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.PropertyHolder;
import com.torrifen.app.foo.bar.PortfolioDetailsPresenter;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

import java.util.HashMap;

/**
 * Shows the share, rent, cost and upgrade figures for one PropertyItem. The tutorial runs through
 * a PortfolioDetailsPresenter, and setProperty must be called before any method that reads property.
 */
public class PortfolioDetailsView extends BaseLoadingView {

    /**
     * Null until `setProperty` runs. The stats code, the click handlers and `addUpgrades` all
     * dereference it.
     */
    private PropertyItem property;

    /**
     * Holds the rent label's size in pixels, as the layout set it, captured before any full-tank
     * styling can shrink it.
     */
    private float rentDefaultTextSize;

    @InjectView(R.id.banner)
    BannerView banner;

    @InjectView(R.id.cost_of_shares_percent)
    TextView costOfSharesPercent;

    @InjectView(R.id.cost_of_shares_value)
    TextView costOfSharesValue;

    @InjectView(R.id.estimated_daily_rent_value)
    TextView estimatedDailyRentValue;

    @InjectView(R.id.total_earnings_value)
    TextView totalEarningsValue;

    @InjectView(R.id.value_of_percent_shares)
    TextView valueOfPercentShares;

    @InjectView(R.id.value_of_percent_shares_value)
    TextView valueOfPercentSharesValue;

    @InjectView(R.id.daily_costs_value)
    TextView dailyCostsValue;

    @InjectView(R.id.gain_loss_on_valuation_value)
    TextView gainLossOnValuationValue;

    @InjectView(R.id.upgrades_view)
    FilteredUpgradesView upgradesView;

    @InjectView(R.id.upgrades_bought_label)
    TextView upgradesBoughtLabel;

    @InjectView(R.id.boost_rent_button)
    View boostRentButton;

    @InjectView(R.id.turorial)
    TutorialView tutorialView;

    public PortfolioDetailsView(Context context) {
        this(context, null);
    }

    public PortfolioDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortfolioDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Binding must finish before the next line reads `estimatedDailyRentValue`; the other way
        // round, that read would hit null.
        ButterKnife.inject(this);
        // `getTextSize` returns pixels, which matches the COMPLEX_UNIT_PX unit used when
        // `updateStats` restores the size.
        rentDefaultTextSize = estimatedDailyRentValue.getTextSize();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_portfolio_details;
    }

    @Override
    protected ViewPresenter createPresenter() {
        // tutorial() casts presenter to PortfolioDetailsPresenter, so an override of
        // createTutorialPresenter must keep returning that type.
        return createTutorialPresenter();
    }

    protected PortfolioDetailsPresenter createTutorialPresenter() {
        return new PortfolioDetailsPresenter(this);
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        // Step 8 is not advanced here, so these two events are posted again on every data load
        // while the status stays at 8.
        if (PreferenceStore.getLong(PreferenceKey.TUTORIAL_STATUS) == 8) {
            EventBus.getInstance().post(new EmptyModelR());
            EventBus.getInstance().post(new CountHolder2(1));
        }
    }

    // Tutorial step 5: explain the expected earnings, then advance to step 6.
    private void showEarnTutorial(String message) {
        if (PreferenceStore.getLong(PreferenceKey.TUTORIAL_STATUS) == 5) {
            tutorialView.setVisibility(VISIBLE);
            tutorialView.hideUpText();
            tutorialView.setTutorialText(message);
            // The status is stored before tracking, so the step shows only once. A call at status
            // 5 shows the text and stores 6, and any later `updateStats` call sees 6 and skips.
            PreferenceStore.put(PreferenceKey.TUTORIAL_STATUS, 6);
            honeytracksManager.trackTutorial(6);
        }
    }

    /**
     * The presenter decides what the tutorial does next. The view only forwards the click.
     */
    @OnClick(R.id.tutorialButton)
    public void tutorial() {
        ((PortfolioDetailsPresenter) presenter).checkTutorialStatus();
    }

    /**
     * Calling this again with another property redraws the banner and every stat from scratch. The
     * argument must be non-null, because `updateBanner` reads its venue straight away.
     */
    public void setProperty(PropertyItem property) {
        this.property = property;
        updateBanner();
        updateStats();
    }

    /**
     * The string resource takes the rent first and the costs second.
     */
    private String getEarnMessage(String estimatedDailyRent, String costs) {
        return getString(R.string.tutorial_you_should_earn, estimatedDailyRent, costs);
    }

    private void updateStats() {
        // The one formatted share amount fills both the cost label and the value label.
        String costOfSharesCalculated = AppUtils.formatMoney(computation.getShares(property));
        String costOfSharesText = getString(R.string.property_cost_of_x_shares, costOfSharesCalculated);
        String valueOfPercentSharesText = getString(R.string.property_value_of_x_shares, costOfSharesCalculated);

        costOfSharesPercent.setText(costOfSharesText);
        valueOfPercentShares.setText(valueOfPercentSharesText);

        // The cost value shows the receipt amount, not the share amount formatted above.
        String costOfShares = AppUtils.formatMoney(computation.getReceiptAmount(property));
        costOfSharesValue.setText(costOfShares);

        // When the cash tank is full, the rent figure is replaced by a message in a different
        // color and a smaller size. `getDimension` returns pixels, so it is applied with
        // COMPLEX_UNIT_PX.
        if (computation.isCashAboveLimit()) {
            estimatedDailyRentValue.setText(R.string.banker_cash_tank_full);
            estimatedDailyRentValue.setTextColor(getResources().getColor(R.color.cash_tank_full));
            estimatedDailyRentValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_tiny));
        } else {
            String estimatedDailyRent = AppUtils.formatMoney(computation.getRent(property));
            estimatedDailyRentValue.setText(estimatedDailyRent);
            // The color and size are restored because an earlier full-tank call on this view may
            // have changed them.
            estimatedDailyRentValue.setTextColor(getResources().getColor(R.color.text_black));
            estimatedDailyRentValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, rentDefaultTextSize);
        }

        String totalEarnings = AppUtils.formatMoney(computation.getRentAndCosts(property));
        totalEarningsValue.setText(totalEarnings);

        String valueOfPercentSharesValueString = AppUtils.formatMoney(computation.getCurrentValue(property));
        valueOfPercentSharesValue.setText(valueOfPercentSharesValueString);

        // Daily costs come straight from the valuation, not from `computation`. The raw long is
        // reused in the tutorial message below.
        long costs = property.getDetails().getValuation().getCosts();
        String dailyCosts = AppUtils.formatMoney(costs);

        dailyCostsValue.setText(dailyCosts);

        String gainLossOnValuation = AppUtils.formatMoney(computation.getProfit(property));
        gainLossOnValuationValue.setText(gainLossOnValuation);

        updateBoostButton(property);
        updateUpgrades();

        // The tutorial message uses plain String.valueOf, not formatMoney, and takes the
        // per-checkin amount rather than the rent. Per-checkin 1500 and costs 200 therefore appear
        // as "1500" and "200".
        showEarnTutorial(getEarnMessage(String.valueOf(computation.getPerCheckin(property)), String.valueOf(costs)));
    }

    /**
     * Returns the filter's result only when the asset has upgrade ids. An empty list returns false
     * and leaves both upgrade views at whatever visibility they already have, since nothing here
     * hides them.
     */
    private boolean updateUpgrades() {
        boolean result = false;

        if (!property.getAsset().getUpgradeIds().isEmpty()) {
            result = upgradesView.applyFilter(property.getAsset().getUpgradeIds());
            upgradesView.setVisibility(VISIBLE);
            upgradesBoughtLabel.setVisibility(VISIBLE);
        }

        return result;
    }

    /**
     * This only ever disables and hides the button. Nothing in this view turns it back on, so once
     * hidden it stays hidden.
     */
    private void updateBoostButton(PropertyItem property) {
        if (!computation.isAvailable(property)) {
            boostRentButton.setEnabled(false);
            boostRentButton.setVisibility(View.GONE);
        }
    }

    private void updateBanner() {
        banner.setVenue(property.getVenue());
    }

    /**
     * Shows the upgrade hint without reading or changing TUTORIAL_STATUS.
     */
    public void showUpgradeTutorial() {
        tutorialView.setTexts(getString(R.string.tutorial_must_own_51_to_upgrade), getString(R.string.tutorial_next_step));
        tutorialView.setVisibility(VISIBLE);
    }

    @OnClick(R.id.boost_rent_button)
    void onBoostRentClick() {
        feedback.trackAction("boostRent");
        // The timer model carries the player's current coin balance and the venue id into the
        // upgrade screen.
        AssetItem assetItem = AssetItem.from(property);
        AssetTimerModel timerModel = new AssetTimerModel();
        timerModel.setCoins(PreferenceStore.getLong(PreferenceKey.PLAYER_COIN_BALANCE));
        timerModel.setFsVenueId(property.getVenue().getId());
        // The request code lets the hosting Activity match the result. The cast throws if the view's
        // context is not an Activity.
        Intent intent = IntentFactory.createAssetUpgradeWithUpgradesIntent(assetItem, timerModel,
                property.getAsset().getUpgradeIds(), getContext());
        ((Activity) getContext()).startActivityForResult(intent, AssetsUpgradeActivity.REQUEST_CODE_REFRESH);
    }

    @OnClick(R.id.view_owners_button)
    void onViewOwnersClick() {
        feedback.trackAction("viewOwners");
        // Started without a request code, because no result is expected from the owners list,
        // unlike the boost flow.
        final Intent intent = IntentFactory.createShareholdersListIntent(
                AssetItem.from(property), getContext()
        );
        ((Activity) getContext()).startActivity(intent);
    }

    @OnClick(R.id.sell_property_button)
    void onSellPropertyClick() {
        feedback.trackAction("sellProperty");
        // Selling is left to whichever EventBus subscriber handles PropertyHolder. This view only
        // wraps the property.
        EventBus.getInstance().post(new PropertyHolder(property));
    }

    @Override
    public boolean shouldShowEmptyView() {
        // The base result is thrown away. The answer is the upgrade filter's result, and the call
        // also shows the upgrade views when upgrade ids exist.
        super.shouldShowEmptyView();
        return updateUpgrades();
    }

    public void addUpgrades(HashMap<String, UpgradeItem> upgrades) {
        // Each entry is added to the asset under its id. An empty map changes nothing, and nothing
        // is redrawn here.
        for (String upgradeId : upgrades.keySet()) {
            property.getAsset().addUpgrade(upgradeId, upgrades.get(upgradeId));
        }
    }

    /** The upgrades screen answers with the upgrades bought there; they join the asset before the host refreshes. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any OK result that carries the "upgradesIds" extra is merged, whatever request code it
        // arrived with.
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("upgradesIds")) {
            addUpgrades((HashMap<String, UpgradeItem>) data.getSerializableExtra("upgradesIds"));
        }
    }

    public void hideTutorial() {
        // INVISIBLE keeps the tutorial's layout space, whereas PortfolioView's tutorial click uses
        // GONE.
        tutorialView.setVisibility(INVISIBLE);
    }

    /**
     * Reports the state that `updateBoostButton` last left the button in.
     */
    public boolean isBoostRentEnabled() {
        return boostRentButton.isEnabled();
    }
}
