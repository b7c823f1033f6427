/*
 * Lists the upgrades a property can still get and buys them. loadAvailableUpgrades fetches the
 * available upgrades, drops those whose ids are in upgradeeIds and shows the rest or the empty
 * view; buyUpgrade buys one by list position and updates the view's list and coins in place.
 * loadUpgradeItems fetches the upgrade catalogue through walletApi and hands the view a map keyed
 * by id. loadAvailableUpgrades and loadUpgradeItems start their requests without an isDetached
 * check, but all callbacks check it.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AssetsUpgrade;
import com.torrifen.app.backend.models.helpermodels.ErrorBody;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.mainviews.AssetsUpgradeView;
import com.talratro.trumpet.R;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AssetsUpgradePresenter extends ViewPresenter<AssetsUpgradeView> {

    public AssetsUpgradePresenter(final AssetsUpgradeView view) {
        super(view);
    }

    public void loadAvailableUpgrades(String propertyId, final List<String> upgradeeIds) {
        auctionApi.fetchAssetUpgrade(propertyId, new Callback<BaseResponse<AssetsUpgrade>>() {

            @Override
            public void success(BaseResponse<AssetsUpgrade> assetsUpgradeBaseResponse, Response response) {
                onUpgradesLoaded(assetsUpgradeBaseResponse, response);
            }

            public void onUpgradesLoaded(BaseResponse<AssetsUpgrade> assetsUpgradeBaseResponse, Response response) {
                if (isDetached()) {
                    return;
                }
                List<AssetsUpgrade.Upgrade> upgrades = assetsUpgradeBaseResponse.getResponse().getAvailable();
                view.hideLoading();
                view.stopRefreshing();
                // A null upgradeeIds skips the filtering and every available upgrade is kept.
                if (upgradeeIds != null) {
                    // Each upgrade is compared with every id; on a match it is removed and i is
                    // stepped back so the element that slid into slot i is checked next. For
                    // upgrades [a, b, c] and ids [b], b is removed at i=1, i drops to 0, the loop
                    // moves to i=1 and checks c.
                    for (int i = 0; i < upgrades.size(); i++) {
                        for (String id : upgradeeIds) {
                            if (upgrades.get(i).getUpgradeId().equals(id)) {
                                upgrades.remove(i);
                                i--;
                                break;
                            }
                        }
                    }
                }

                if (upgrades.isEmpty()) {
                    view.showEmptyView();
                } else {
                    view.setUpgrades(upgrades);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) {
                    return;
                }
                view.stopRefreshing();
                view.hideLoading();
                showError(error);
            }
        });
    }

    /**
     * position is the row index in the view's upgrade list; the same index is used later to charge
     * coins and remove the row, so it must still point at the bought upgrade when the response
     * arrives.
     */
    public boolean buyUpgrade(final int position, String propertyId, final String upgradeId) {
        feedback.trackEvent("buyUpgrade2", upgradeId);

        if (isDetached()) {
            return false;
        }

        view.showProgressDialog();

        auctionApi.fetchAssetAction(propertyId, upgradeId, new Callback<BaseResponse<JsonObject>>() {

            @Override
            public void success(BaseResponse<JsonObject> baseResponse, Response response) {
                onUpgradePurchased(baseResponse, response);
            }

            public void onUpgradePurchased(BaseResponse<JsonObject> baseResponse, Response response) {
                if (isDetached()) {
                    return;
                }

                view.hideProgressDialog();
                view.addPurchasedItem(upgradeId);
                view.showPurchaseSuccess();
                view.addUpgradeId(upgradeId);

                // Coins are deducted before removeUpgrade so the row at position is still there to
                // read; a position at or past the current count skips the deduction.
                if (position < view.getUpgradeCount()) {
                    view.deductCoins(position);
                }

                view.removeUpgrade(position);

                if (view.getUpgradeCount() == 0) {
                    view.showEmptyView();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) {
                    return;
                }
                view.hideProgressDialog();

                // Only HTTP errors are parsed for an error body; other kinds, such as network
                // failures, go straight to showError.
                if (error.getKind() == RetrofitError.Kind.HTTP) {
                    ErrorBody errorBody = getErrorBody(error);
                    if ("NOT_ENOUGH_COINS".equals(errorBody.getMeta().getLandlordErrorCode())) {
                        String message = AppUtils.getString(R.string.alert_message_not_enough_coins_to_upgrade);
                        AlertDialogActivity.openBankDialog((Activity) view.getContext(),
                                AppUtils.getString(R.string.alert_title_ooops), message);
                        return;
                    }
                }

                showError(error);
            }
        });

        return true;
    }

    public void loadUpgradeItems() {
        walletApi.getUpgradesCached(new Callback<List<UpgradeItem>>() {

            @Override
            public void success(List<UpgradeItem> upgradeItems, Response response) {
                onUpgradeItems(upgradeItems, response);
            }

            public void onUpgradeItems(List<UpgradeItem> upgradeItems, Response response) {
                if (isDetached()) {
                    return;
                }
                // Items with a repeated id overwrite earlier ones, so the map holds the last item
                // seen for each id.
                HashMap<String, UpgradeItem> upgradeItemHashMap = new HashMap<>();
                for (UpgradeItem upgradeItem : upgradeItems) {
                    upgradeItemHashMap.put(upgradeItem.getId(), upgradeItem);
                }
                view.setUpgradeItems(upgradeItemHashMap);
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) {
                    return;
                }
                showError(error);
            }
        }, true);
    }

}
