/*
 * Shows the player's empire summary on the dashboard: name and photo, net, cash, asset and coin
 * figures, recent revenue, level progress, two rent-boost cards and a row of cash-refill offers.
 * Player data arrives through showPlayerInfo. Boost prices, completed purchases and refill offers
 * come in through the onEvent methods, which the fragment receives only while registered on the
 * event bus between onAttach and onDetach. showPlayerInfo also feeds its own boost prices through
 * that same onEvent path. Clicks on refill items and boost cards both reach onClick, which tells
 * them apart by the BankPrice tag.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.AppController;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.backend.models.helpermodels.BoostPrice;
import com.torrifen.app.backend.models.helpermodels.Details;
import com.torrifen.app.backend.models.helpermodels.Level;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.backend.models.helpermodels.Statement;
import com.torrifen.app.customviews.ButtonTitleNumberIcon;
import com.torrifen.app.customviews.CashRefillItemView;
import com.torrifen.app.foo.bar.BankPriceAdapter;
import com.torrifen.app.foo.bar.BankPriceRefilled;
import com.torrifen.app.foo.bar.BankPriceRefills;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.CircleTransform;
import com.torrifen.app.foo.bar.EventBus;
import com.torrifen.app.foo.bar.IntentFactory;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.SoundManager;
import com.talratro.trumpet.R;

import java.util.List;

public class DashboardEmpireFragment extends AbstractDashboardFragment implements View.OnClickListener {

    @InjectView(R.id.dashboard_profile_name)
    TextView playerName;
    @InjectView(R.id.dashboard_profile_image)
    ImageView playerImage;
    @InjectView(R.id.dashboard_total_empire_value)
    TextView totalEmpireValue;
    @InjectView(R.id.dashboard_cash_balance)
    TextView cashBalance;
    @InjectView(R.id.dashboard_property_value)
    TextView propertyValue;
    @InjectView(R.id.revenue_7_days)
    TextView revenue7DaysTextView;
    @InjectView(R.id.revenue_24_h)
    TextView revenue24hTextView;
    @InjectView(R.id.dashboard_level_value)
    TextView levelValue;
    @InjectView(R.id.dashboard_to_reach_level_label)
    TextView levelToReachLabel;
    @InjectView(R.id.dashboard_to_reach_level)
    TextView levelToReach;
    @InjectView(R.id.dashboard_to_reach_level_still_needed)
    TextView cashLimit;
    @InjectView(R.id.boost_50_24h)
    CardView boost24hButton;
    @InjectView(R.id.boost_50_7_days)
    CardView boost7DaysButton;
    @InjectView(R.id.boost_50_24h_button)
    ButtonTitleNumberIcon boost24hLabel;
    @InjectView(R.id.boost_50_7d_button)
    ButtonTitleNumberIcon boost7DaysLabel;
    @InjectView(R.id.refills)
    RecyclerView refills;
    @InjectView(R.id.coin_balance)
    TextView coinBalance;

    @InjectView(R.id.fill_cash_storage_label)
    View refillLabel;
    @InjectView(R.id.barHorizontalFillCash)
    View refillBar;

    /**
     * Adapter for the refill row. Every item view it creates sends its clicks to this fragment's
     * onClick, where a BankPrice under item_tag, if present, selects the refill path.
     */
    private final BankPriceAdapter refillAdapter = new BankPriceAdapter() {
        @Override
        public CashRefillItemView createItemView(ViewGroup parent, int viewType) {
            CashRefillItemView view = super.createItemView(parent, viewType);
            view.setOnClickListener(DashboardEmpireFragment.this);
            view.setGravity(Gravity.CENTER_HORIZONTAL);
            return view;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.view_dashboard_empire;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The injected view fields must be bound by the time super.onCreateView returns, because
        // setUpViews uses them straight away.
        View originalView = super.onCreateView(inflater, container, savedInstanceState);

        return setUpViews(originalView);
    }

    /**
     * Starts the refill list with a single-column grid; onEvent(BankPriceRefills) later swaps in a
     * grid whose column count equals the number of offers. Both boost labels get the same title
     * text, and only their numbers differ, set in onEvent(BoostPrice).
     */
    private View setUpViews(View v) {
        bindClickListeners();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AppController.getInstance(), 1);
        refills.setLayoutManager(gridLayoutManager);
        refills.setHasFixedSize(true);
        refills.setAdapter(refillAdapter);
        boost24hLabel.setTitle(AppUtils.getString(R.string.dashboard_boost_50));
        boost7DaysLabel.setTitle(AppUtils.getString(R.string.dashboard_boost_50));
        return v;
    }

    /**
     * Boost card clicks go to onClick. This class tags these cards only under cost_tag and never
     * under item_tag, so onClick hands them to super.onClick.
     */
    private void bindClickListeners() {
        boost7DaysButton.setOnClickListener(this);
        boost24hButton.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }


    @Override
    protected void showPlayerInfo(PlayerInfoModel model) {
        loadPlayerImage(model.getDetails());

        final Details details = model.getDetails();
        final Statement statement = model.getStatement();
        final Level level = model.getLevel();

        // The stored level is read before being overwritten with the new one so isLevelUp can
        // compare the two. Swapping these steps would make every refresh compare a level with
        // itself and never show the level-up dialog.
        final long prevLevel = PreferenceStore.getLong(PreferenceKey.CURRENT_LEVEL);
        final long newLevel = level.getCurrentLevel();

        PreferenceStore.putLong(PreferenceKey.CURRENT_LEVEL, newLevel);

        playerName.setText(AppUtils.getFormattedString(R.string.player_name_format,
                details.getFirstName(), details.getLastName()));

        // Net, cash and assets use money formatting, while coins use the plain long-number format.
        totalEmpireValue.setText(AppUtils.formatMoney(statement.getNet()));

        cashBalance.setText(AppUtils.formatMoney(statement.getCash()));

        propertyValue.setText(AppUtils.formatMoney(statement.getAssets()));

        coinBalance.setText(AppUtils.formatLongNumber(statement.getCoins()));

        // Boost prices from the model go through the same handler as bus events, so a price of 0
        // disables the card here as well.
        onEvent(new BoostPrice(BoostPrice.TYPE.WEEK, model.getRentBoostPrice7d()));

        onEvent(new BoostPrice(BoostPrice.TYPE.DAY, model.getRentBoostPrice24h()));

        // Rent and cost are taken as magnitudes whatever their sign, so rent 500 and cost -200
        // give 300. The result goes negative when costs exceed rent, e.g. rent 100 and cost 250
        // give -150.
        final long revenueLast7Days = Math.abs(statement.getRecentRent7d()) - Math.abs(statement.getRecentCost7d());
        final long revenueToday = Math.abs(statement.getRecentRent()) - Math.abs(statement.getRecentCost());

        revenue7DaysTextView.setText(AppUtils.formatMoney(revenueLast7Days));

        // When cash is above the limit, the 24-hour field shows the tank-full text instead of
        // today's revenue, and both it and the cash limit turn the tank-full colour. The else
        // branch resets both colours because the views keep their last colour across refreshes.
        if (computations.isCashAboveLimit()) {
            revenue24hTextView.setText(R.string.banker_cash_tank_full);
            revenue24hTextView.setTextColor(getResources().getColor(R.color.cash_tank_full));
            cashLimit.setTextColor(getResources().getColor(R.color.cash_tank_full));
        } else {
            cashLimit.setTextColor(getResources().getColor(R.color.text_black));
            revenue24hTextView.setTextColor(getResources().getColor(R.color.text_black));
            revenue24hTextView.setText(AppUtils.formatMoney(revenueToday));
        }

        levelValue.setText(String.valueOf(newLevel));
        levelToReach.setText(AppUtils.formatMoney(level.getNextThreshold()));
        cashLimit.setText(AppUtils.formatMoney(level.getMoneyLimit()));
        // Names the next level, e.g. level 7 shows the text for level 8.
        levelToReachLabel.setText(AppUtils.getFormattedString(R.string.dashboard_next_level, newLevel + 1));

        // The stored level was already updated above, so a later refresh at the same level
        // compares equal and the dialog and sound do not repeat.
        if (isLevelUp(newLevel, prevLevel)) {
            final long levelBonus = level.getLevelBonus();
            // This local cashLimit holds the formatted money limit and hides the cashLimit
            // TextView field inside this block.
            final String cashLimit = AppUtils.formatMoney(level.getMoneyLimit());

            AlertDialogActivity.showInformDialog(getActivity(),
                    AppUtils.getFormattedString(R.string.alert_next_level_title, newLevel, levelBonus, cashLimit),
                    AppUtils.getFormattedString(R.string.alert_next_level_message, newLevel, levelBonus, cashLimit),
                    true
            );

            SoundManager.getInstance(getContext())
                    .playSound(5);
        }

    }

    /**
     * True only when the level rises, for example 4 to 5, not on a drop. A stored level of 0
     * counts as no previous level, so no dialog is shown then.
     */
    final boolean isLevelUp(long newLevel, long currentLevel) {
        return newLevel > currentLevel && currentLevel != 0;
    }

    /**
     * Loads the photo through the app's Picasso instance, crops it to a circle, scales it to the
     * ImageView's size and shows the placeholder until the image arrives.
     */
    private void loadPlayerImage(Details details) {
        AppController
                .getInstance()
                .picasso()
                .load(details.getPhoto())
                .transform(new CircleTransform())
                .fit()
                .placeholder(R.drawable.ic_placeholder_person)
                .into(playerImage);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Registering here and unregistering before super.onDetach limits event delivery to the
        // attached period, when getActivity in the handlers returns the host activity.
        EventBus.getInstance().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getInstance().unregister(this);
        super.onDetach();
    }

    //trigger when boost price changed
    public void onEvent(BoostPrice event) {
        BoostPrice.TYPE type = event.getType();
        long cost = event.getRentBoostPrice();
        boolean enabled = cost > 0;
        if (BoostPrice.TYPE.WEEK.equals(type)) {
            boost7DaysButton.setEnabled(enabled);
            boost7DaysButton.setTag(R.string.cost_tag, cost);
            boost7DaysLabel.setEnabled(enabled);
            boost7DaysLabel.setNumber(cost);
        } else if (BoostPrice.TYPE.DAY.equals(type)) {
            boost24hButton.setEnabled(enabled);
            boost24hLabel.setEnabled(enabled);
            boost24hButton.setTag(R.string.cost_tag, cost);
            boost24hLabel.setNumber(cost);
        }
    }

    //trigger when boost is successfully bought
    public void onEvent(BoostPrice.TYPE type) {
        FragmentActivity activity = getActivity();
        Toast.makeText(activity, type.getConfirmedMessage(activity), Toast.LENGTH_SHORT).show();
        onRefresh();
        onPurchaseCompleted();
    }

    //trigger when refill price list loaded
    public void onEvent(BankPriceRefills event) {
        List<BankPrice> pricesList = event.getPrices();
        int visibility = View.VISIBLE;
        if (pricesList.isEmpty()) {
            visibility = View.GONE;
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(AppController.getInstance(), pricesList.size());
            refills.setLayoutManager(gridLayoutManager);
        }
        refillLabel.setVisibility(visibility);
        refillBar.setVisibility(visibility);
        refillAdapter.setPrices(pricesList);
    }

    /**
     * A completed refill only reloads the dashboard.
     */
    public void onEvent(BankPriceRefilled event) {
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        // Refill items are told apart by a BankPrice under item_tag. Views without one, such as
        // the boost cards, go to the base handler.
        BankPrice price = (BankPrice) v.getTag(R.string.item_tag);
        if (price == null) {
            super.onClick(v);
        } else {
            buyRefill(price);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the coin figure comes from the stored coin balance rather than the last model,
        // so it shows the saved value until showPlayerInfo runs again.
        coinBalance.setText(AppUtils.formatLongNumber(PreferenceStore.getLong(PreferenceKey.PLAYER_COIN_BALANCE)));
    }

    @OnClick(R.id.watch_videos_button)
    public void clicked(View view) {
        Context activity = getActivity();
        activity.startActivity(IntentFactory.createWatchVideoIntent(activity));
    }
}
