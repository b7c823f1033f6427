/*
 * Loads the items of one upgrade for a detail screen and buys an upgrade for a venue. Both methods
 * track an analytics event first, then send the request only while the view is attached and return
 * whether it was sent. A successful purchase lowers the locally stored coin balance, removes the
 * venue from the view and shows a toast. A purchase refused for lack of coins opens the bank
 * dialog instead of the generic error.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;

import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.BuyUpgrade;
import com.torrifen.app.backend.models.helpermodels.UpgradeDetailsItem;
import com.torrifen.app.mainviews.UpgradeDetailsView;
import com.talratro.trumpet.R;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UpgradeDetailsPresenter extends ViewPresenter<UpgradeDetailsView> {
    public UpgradeDetailsPresenter(UpgradeDetailsView view) {
        super(view);
    }

    public boolean loadUpgrade(String upgradeId) {
        feedback.trackEvent("upgradeGet", upgradeId);
        boolean success = false;
        if (!isDetached()) {
            view.setProgressVisible(true);
            walletApi.getUpgradeDetails(upgradeId, new Callback() {
                @Override
                public void success(Object o, Response response) {
                    handleUpgrade((BaseResponse<List<UpgradeDetailsItem>>) o, response);
                }

                public void handleUpgrade(BaseResponse<List<UpgradeDetailsItem>> baseResponse, Response response) {
                    if (!isDetached()) {
                        final List<UpgradeDetailsItem> upgradeDetails = baseResponse.getResponse();
                        // An empty list shows the empty view and leaves the previous items
                        // untouched; a non-empty list hides it and replaces the items. Progress is
                        // turned off in both cases.
                        if (upgradeDetails.isEmpty()) {
                            view.showEmptyView();
                        } else {
                            view.hideEmptyView();
                            view.setItems(upgradeDetails);
                        }
                        view.setProgressVisible(false);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    if (!isDetached()) {
                        view.setProgressVisible(false);
                        showError(error);
                    }
                }
            });
            success = true;
        }
        return success;
    }

    /**
     * cost is used only locally, to lower the stored balance after success; the request itself
     * sends only the venue and upgrade ids.
     */
    public boolean buyUpgrade(final String venueId, String upgradeId, final long cost) {
        feedback.trackEvent("upgradeBuy", upgradeId);
        boolean success = false;
        if (!isDetached()) {
            view.showProgressDialog();
            walletApi.buyUpgrade(venueId, upgradeId, new Callback() {

                @Override
                public void success(Object o, Response response) {
                    handleBuy((BaseResponse<BuyUpgrade>) o, response);
                }

                public void handleBuy(BaseResponse<BuyUpgrade> buyUpgradeBaseResponse, Response response) {
                    if (!isDetached()) {
                        // Subtracts from the cached balance without a server value: a stored 500
                        // and a cost of 120 leave 380. This runs only while the view is attached,
                        // so a purchase finishing after detach leaves the stored balance as it
                        // was.
                        PreferenceStore
                                .put(PreferenceKey.PLAYER_COIN_BALANCE, PreferenceStore.getLong(PreferenceKey.PLAYER_COIN_BALANCE) - cost);
                        view.hideProgressDialog();
                        // Clears both progress indicators this presenter uses: the dialog from
                        // buyUpgrade and the inline one from loadUpgrade.
                        view.setProgressVisible(false);
                        view.removeVenue(venueId);
                        showPurchaseSuccess();
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    if (!isDetached()) {
                        view.hideProgressDialog();
                        view.setProgressVisible(false);
                        // The kind check comes first, so the error body is read only for HTTP
                        // errors; network and conversion errors go straight to showError.
                        // Comparing from the constant side also covers a null error code.
                        if (error.getKind() == RetrofitError.Kind.HTTP
                                && "NOT_ENOUGH_COINS".equals(getErrorBody(error).getMeta().getLandlordErrorCode())) {
                            // The bank dialog takes an Activity, so the view's context is cast to
                            // one.
                            AlertDialogActivity.openBankDialog((Activity) view.getContext(), AppUtils.getString(R.string.alert_title_ooops),
                                                               AppUtils.getString(R.string.alert_message_not_enough_coins_to_upgrade));
                        } else {
                            showError(error);
                        }
                    }
                }
            });
            success = true;
        }
        return success;
    }

    private void showPurchaseSuccess() {
        view.showToast(R.string.alert_message_you_have_sucessfully_bought_upgrade, MessageView.ToastLength.LENGTH_LONG);
    }
}
