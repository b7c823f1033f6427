/*
 * Lists the upgrades that can be bought for one asset next to the player's coin balance, and
 * drives their purchase through an AssetsUpgradePresenter. bindAsset stores the asset, timer model
 * and upgrade ids, then asks the presenter for the upgrade item details. setUpgradeItems stores
 * that map, builds the adapter and requests the available upgrades, which reach the list through
 * setUpgrades. Tapping a row's buy button opens a confirmation dialog whose positive button calls
 * buyUpgrade with that row's position. deductCoins, removeUpgrade, addPurchasedItem and
 * showPurchaseSuccess update the stored balance, the list, the purchased map and the tutorial
 * state.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.backend.models.helpermodels.AssetsUpgrade;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.customviews.CategoryBanner;
import com.torrifen.app.customviews.UpgradeViewItem;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.AssetsUpgradePresenter;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.torrifen.app.foo.bar.EmptyModelR;
import com.torrifen.app.foo.bar.EventBus;
import com.torrifen.app.foo.bar.ListRecyclerAdapter;
import com.torrifen.app.foo.bar.MessageView;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssetsUpgradeView extends BaseLoadingView implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

	@InjectView(R.id.asset_banner)
	CategoryBanner assetBanner;
	@InjectView(R.id.recycler)
	RecyclerView   recycler;
	@InjectView(R.id.coins_count)
	TextView       coinsCountTextView;

	/**
	 * Read only for its venue id, which setUpgradeItems passes when it requests the available
	 * upgrades.
	 */
	private AssetTimerModel                      assetTimerModel;
	private AssetItem                            assetItem;
	private ListRecyclerAdapter<AssetsUpgrade.Upgrade> adapter;
	/**
	 * Maps an upgrade id to its item details and is supplied by setUpgradeItems. Each row looks up
	 * its item here when it binds, so this map must be set before the adapter receives upgrades.
	 */
	private HashMap<String, UpgradeItem>         upgradeItems;
	/**
	 * This map will hold the purchased upgrades.
	 */
	private HashMap<String, UpgradeItem>         purchasedItems;
	/**
	 * May be null.
	 */
	private ArrayList<String>                    upgradeIds;

	/**
	 * Delegates to the protected createUpgradePresenter, so overriding that method replaces the
	 * presenter. Every cast of presenter in this class expects an AssetsUpgradePresenter.
	 */
	@Override
	protected ViewPresenter createPresenter() {
		return createUpgradePresenter();
	}

	public AssetsUpgradeView(Context context) {
		this(context, null);
	}

	public AssetsUpgradeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AssetsUpgradeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_assets_upgrade;
	}

	@Override
	protected void initViews() {
		initSwipeRefreshLayout(R.id.swipe_refresh_layout);
		initProgressBar();
		initEmptyView();
		setEmptyText(getString(R.string.property_no_upgrades));
		// purchasedItems is created only here, so addPurchasedItem and getPurchasedItems need
		// initViews to have run first.
		purchasedItems = new HashMap<>();
		setupSwipeRefresh();
	}

	/**
	 * Runs from setUpgradeItems rather than initViews. adapter therefore stays null until that
	 * call, and setUpgrades, deductCoins, removeUpgrade, getUpgradeCount and the buy click all
	 * depend on it.
	 */
	private void setupAdapter() {
		final LinearLayoutManager layoutManager = new LinearLayoutManager(AppController.getInstance());
		recycler.setLayoutManager(layoutManager);
		recycler.setHasFixedSize(true);
		adapter = new ListRecyclerAdapter<AssetsUpgrade.Upgrade>() {
			@Override
			public BaseTypedView getItem(int i) {
				// Each call creates a new row view. Binding is routed through bindUpgrade so that
				// the row gets both the upgrade and its UpgradeItem from upgradeItems, which is
				// null when the id has no entry.
				final BaseTypedView<AssetsUpgrade.Upgrade> item = new UpgradeViewItem(getContext()) {
					@Override
					public void setData(int position, Object data) {
						bindUpgrade(position, (AssetsUpgrade.Upgrade) data);
					}

					@Override
					public void bindUpgrade(int position, AssetsUpgrade.Upgrade upgrade) {
						super.bindUpgrade(position, upgrade);
						bindItem(upgradeItems.get(upgrade.getUpgradeId()));
					}
				};
				// Clicks on a row reach onClick, which acts only when the clicked view's id is
				// button_buy_upgrade.
				item.setOnClickListener(AssetsUpgradeView.this);
				return item;
			}
		};
		recycler.setAdapter(adapter);
	}

	private void setupSwipeRefresh() {
		swipeRefresh.setOnRefreshListener(this);
		// All four entries are the same white, so the spinner shows a single colour.
		swipeRefresh.setColorSchemeResources(R.color.text_white, R.color.text_white, R.color.text_white,
				R.color.text_white);
		swipeRefresh.setProgressBackgroundColor(R.color.primary_blue);
	}

	/**
	 * upgradeIds is kept by reference, so later addUpgradeId calls also change the caller's list,
	 * and every later request sends the longer list.
	 */
	public void bindAsset(final AssetItem item, AssetTimerModel timerModel, ArrayList<String> upgradeIds) {
		assetItem = item;
		this.assetTimerModel = timerModel;
		this.upgradeIds = upgradeIds;
		assetBanner.setAsset(item);
		bindCoinBalance();
		showLoading();
		((AssetsUpgradePresenter) presenter).loadUpgradeItems();
	}

	public void bindCoinBalance() {
		final long coinsCount = PreferenceStore.getLong(PreferenceKey.PLAYER_COIN_BALANCE);
		coinsCountTextView.setText(String.valueOf(coinsCount));
	}

	protected AssetsUpgradePresenter createUpgradePresenter() {
		return new AssetsUpgradePresenter(this);
	}

	/**
	 * A pull-to-refresh sends the asset's venue id, whereas setUpgradeItems sends the timer
	 * model's id. Both send the current upgradeIds.
	 */
	@Override
	public void onRefresh() {
		((AssetsUpgradePresenter) presenter).loadAvailableUpgrades(assetItem.getVenue().getId(), upgradeIds);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_buy_upgrade: {
				// The row keeps its adapter position as an Integer under the position_tag key, and
				// the cast unboxes it.
				final int position = (int) v.getTag(R.string.position_tag);
				final AssetsUpgrade.Upgrade upgrade = adapter.getItemAt(position);
				// When there is no upgrade at that position, no dialog opens.
				if (upgrade != null) {
					final Context context = getContext();
					new MaterialDialog.Builder(context)
							.content(AppUtils.getFormattedString(R.string.alert_message_confirm_upgrade_purchase,
									upgrade.getPrice()))
							.positiveText(android.R.string.yes)
							.negativeText(android.R.string.no)
							.positiveColorRes(R.color.primary_blue)
							.negativeColorRes(R.color.primary_blue)
							.callback(new MaterialDialog.ButtonCallback() {
								@Override
								public void onPositive(MaterialDialog dialog) {
									super.onPositive(dialog);
									// position and upgrade are captured when the dialog opens, so
									// buyUpgrade acts on the row that was tapped even if the list
									// changes meanwhile.
									dialog.cancel();
									((AssetsUpgradePresenter) presenter).buyUpgrade(position, assetItem.getVenue().getId(), upgrade.getUpgradeId());
								}
							}).show();
				}
				break;
			}
		}
	}

	public void stopRefreshing() {
		swipeRefresh.setRefreshing(false);
	}

	public void setUpgrades(List<AssetsUpgrade.Upgrade> upgrades) {
		adapter.setItems(upgrades);
	}

	public void showPurchaseSuccess() {
		// Only tutorial status 7 takes the dialog path: the status is stored as 8 and reported,
		// and dismissing the dialog posts an EmptyModelR on the default EventBus. Any other status
		// only shows a long toast.
		if (PreferenceStore.getLong(PreferenceKey.TUTORIAL_STATUS) != 7L) {
			showToast(R.string.alert_message_you_have_sucessfully_bought_upgrade,
					MessageView.ToastLength.LENGTH_LONG);
		} else {
			PreferenceStore.put(PreferenceKey.TUTORIAL_STATUS, 8);
			honeytracksManager.trackTutorial(8);
			showMaterialDialog(getString(R.string.alert_title_success),
					getString(R.string.alert_message_you_have_sucessfully_bought_upgrade),
					new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							EventBus.getDefault().post(new EmptyModelR());
						}
					});
		}
	}

	public void deductCoins(int position) {
		// Subtracts the upgrade's price from the stored balance and redraws the count. For
		// example, a balance of 500 and a price of 120 store 380. Nothing happens when the
		// position holds no upgrade.
		final AssetsUpgrade.Upgrade upgrade = adapter.getItemAt(position);
		if (upgrade != null) {
			final long coins = upgrade.getPrice();
			final long current = PreferenceStore.getLong(PreferenceKey.PLAYER_COIN_BALANCE);
			PreferenceStore.put(PreferenceKey.PLAYER_COIN_BALANCE, current - coins);
			bindCoinBalance();
		}
	}

	public void setUpgradeItems(HashMap<String, UpgradeItem> items) {
		this.upgradeItems = items;
		setupAdapter();
		((AssetsUpgradePresenter) presenter).loadAvailableUpgrades(assetTimerModel.getFsVenueId(), upgradeIds);
	}

	/**
	 * Add to the purchased items.
	 *
	 * @param upgradeId the upgrade id
	 */
	public void addPurchasedItem(String upgradeId) {
		// Copies the details from upgradeItems. An id that is missing there is stored with a null
		// value.
		purchasedItems.put(upgradeId, upgradeItems.get(upgradeId));
	}

	public HashMap<String, UpgradeItem> getPurchasedItems() {
		return purchasedItems;
	}

	/**
	 * Add to the set of upgrades for this asset, if that set exists.
	 *
	 * @param upgradeId the upgrade id
	 */
	public void addUpgradeId(String upgradeId) {
		if (upgradeIds != null) {
			upgradeIds.add(upgradeId);
		}
	}

	public void removeUpgrade(int positionInAdapter) {
		final AssetsUpgrade.Upgrade upgrade = adapter.getItemAt(positionInAdapter);
		if (upgrade != null) {
			// notifyDataSetChanged binds the remaining rows again, so each one gets its new index.
			adapter.removeAt(positionInAdapter);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Counts the rows currently in the adapter, so the count drops after each removeUpgrade.
	 */
	public int getUpgradeCount() {
		return adapter.getItemCount();
	}
}
