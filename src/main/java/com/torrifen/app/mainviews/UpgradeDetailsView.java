/*
 * Shows the detail screen for one upgrade: its banner, the rent bonus it gives, the player's coin
 * balance, and a list of UpgradeDetailsItem rows. Each row can be bought after a yes/no
 * confirmation. Nothing loads until setUpgrade supplies the upgrade. That call binds the header
 * views, attaches the adapter and asks the UpgradeDetailsPresenter to load the items, which
 * setItems then puts in the list. removeVenue drops a row by venue id and rereads the coin balance
 * from preferences.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.UpgradeDetailsItem;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.customviews.BannerCategoryView;
import com.torrifen.app.customviews.UpgradeDetailsItemView;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.torrifen.app.foo.bar.ListRecyclerAdapter;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.UpgradeDetailsPresenter;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import java.text.NumberFormat;
import java.util.List;

public class UpgradeDetailsView extends BaseLoadingView {
    @InjectView(R.id.recycler)
    RecyclerView recycler;

    @InjectView(R.id.progress_bar)
    CircularProgressBar progressBar;

    @InjectView(R.id.banner)
    BannerCategoryView banner;

    @InjectView(R.id.rent_bonus_text)
    TextView rentBonusLabel;

    @InjectView(R.id.coin_balance_text)
    TextView coinBalanceLabel;

    private LinearLayoutManager layoutManager;
    private UpgradeItem upgrade;

    /**
     * Created along with the view, so it exists before setupRecycler attaches it. Each row view
     * gets its own click listener, which reads the venue id from position_tag and the cost from
     * cost_tag on the clicked view. cost_tag must hold a Long for the cast to long to work, and
     * upgrade is read at click time, so setUpgrade must already have run.
     */
    private ListRecyclerAdapter<UpgradeDetailsItem> adapter = new ListRecyclerAdapter<UpgradeDetailsItem>() {
        @Override
        public BaseTypedView getItem(int viewType) {
            UpgradeDetailsItemView itemView = new UpgradeDetailsItemView(getContext());
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String venueId = (String) v.getTag(R.string.position_tag);
                    final String upgradeId = upgrade.getId();
                    final long price = (long) v.getTag(R.string.cost_tag);

                    final Context context = getContext();
                    // Only the positive button is handled: it cancels the dialog first, then
                    // passes the venue, upgrade and price captured at click time to buyUpgrade.
                    // Choosing no starts no purchase.
                    new MaterialDialog.Builder(context)
                            .content(AppUtils.getFormattedString(R.string.alert_message_confirm_upgrade_purchase, price))
                            .positiveText(android.R.string.yes)
                            .negativeText(android.R.string.no)
                            .positiveColorRes(R.color.primary_blue)
                            .negativeColorRes(R.color.primary_blue)
                            .callback(new MaterialDialog.ButtonCallback() {
                                @Override
                                public void onPositive(MaterialDialog dialog) {
                                    super.onPositive(dialog);
                                    dialog.cancel();
                                    ((UpgradeDetailsPresenter) presenter).buyUpgrade(venueId, upgradeId, price);
                                }
                            })
                            .show();
                }
            });
            return itemView;
        }
    };

    public UpgradeDetailsView(Context context) {
        this(context, null);
    }

    public UpgradeDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradeDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Loads no data here, because loading needs the upgrade id that only setUpgrade provides.
     */
    @Override
    protected void initViews() {
        initProgressBar();
        initEmptyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_upgrade_details;
    }

    @Override
    protected ViewPresenter createPresenter() {
        return buildPresenter();
    }

    protected UpgradeDetailsPresenter buildPresenter() {
        return new UpgradeDetailsPresenter(this);
    }

    /**
     * The upgrade must be stored first, because every bind step and loadData read it. The recycler
     * is attached before loadData so that incoming items land in an adapter already on screen. The
     * progress bar is shown before the request starts.
     */
    public void setUpgrade(UpgradeItem item) {
        upgrade = item;

        buildPresenter();
        bindBanner();
        bindRentBonus();
        bindCoinBalance();
        setupRecycler();
        setProgressVisible(true);
        loadData();
        refreshDrawableState();
    }

    /**
     * Requires setUpgrade to have stored an upgrade; until then upgrade is null.
     */
    public void loadData() {
        ((UpgradeDetailsPresenter) presenter).loadUpgrade(upgrade.getId());
    }

    private void bindBanner() {
        banner.loadIcon(upgrade);
    }

    private void bindRentBonus() {
        // Gets the percentage for this upgrade from the base class's computation field and formats
        // it with AppUtils.formatPercent.
        float bonus = computation.getUpgradePercent(upgrade);
        rentBonusLabel.setText(AppUtils.formatPercent(bonus));
    }

    private void bindCoinBalance() {
        final long coins = PreferenceStore.getLong(PreferenceKey.PLAYER_COIN_BALANCE);
        // The balance comes from preferences and is formatted with grouping for
        // AppUtils.getLocale(); for example, 1234567 shows as "1,234,567" in an English locale.
        final String output = NumberFormat.getNumberInstance(AppUtils.getLocale()).format(coins);
        coinBalanceLabel.setText(output);
    }

    public void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    private void setupRecycler() {
        // Each call builds a fresh vertical layout manager, so calling setUpgrade again replaces
        // it but attaches the same adapter.
        layoutManager = new LinearLayoutManager(AppController.getInstance());
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);
    }

    public void setItems(List<UpgradeDetailsItem> items) {
        adapter.setItems(items);
    }

    @Override
    public void showEmptyView() {
        setEmptyMessage(getString(R.string.upgrade_item_no_properties));
    }

    /**
     * Removes the first item whose venue id equals venueId and stops there, so at most one row
     * goes and the loop never continues over a list it has just changed. If nothing matches, the
     * list stays as it is. In either case the coin balance label is refreshed from preferences.
     */
    public void removeVenue(String venueId) {
        final List<UpgradeDetailsItem> items = adapter.getItems();
        for (UpgradeDetailsItem item : items) {
            if (item.getFsVenueId().equals(venueId)) {
                adapter.remove(item);
                adapter.notifyDataSetChanged();
                break;
            }
        }
        bindCoinBalance();
    }

}
