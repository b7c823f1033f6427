/*
 * Shows a property's valuation and buys it. loadValuation fetches an AssetsValuationModel for the
 * view, and buyVenue sends the asset id and price to auctionApi.fetchAssetTimer. On success the
 * price returned by the server is taken off the cached cash balance and finishPurchase hands the
 * timer model to the view; on failure showBuyError maps the backend error code to a dialog.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.backend.models.helpermodels.AssetsValuationModel;
import com.torrifen.app.mainviews.AssetsValuationView;
import com.talratro.trumpet.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AssetsValuationPresenter extends ViewPresenter<AssetsValuationView> {

    public AssetsValuationPresenter(@NonNull final AssetsValuationView view) {
        super(view);
    }

    public boolean loadValuation(String propertyId) {
        if(isDetached()) {
            return false;
        }
        view.showLoading();

        auctionApi.fetchAssetValuation(propertyId, new Callback<BaseResponse<AssetsValuationModel>>() {

            @Override
            public void success(BaseResponse<AssetsValuationModel> baseResponse, Response response) {
                onValuationLoaded(baseResponse, response);
            }

            public void onValuationLoaded(BaseResponse<AssetsValuationModel> baseResponse, Response response) {
                if (isDetached()) {
                    return;
                }
                view.hideLoading();
                view.setValuation(baseResponse.getResponse());
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) {
                    return;
                }
                view.hideLoading();
                showError(error);
            }
        });
        return true;
    }

    /**
     * The event is tracked before the detach check, so it is logged even when false is returned
     * and no request is sent.
     */
    public boolean buyVenue(String assetId, int price) {
        feedback.trackEvent("venue", "buy");
        if(isDetached()) {
            return false;
        }
        view.showProgressDialog();

        auctionApi.fetchAssetTimer(assetId, price, new Callback<BaseResponse<AssetTimerModel>>() {

            @Override public void success(BaseResponse<AssetTimerModel> baseResponse, Response response) {
                onVenueBought(baseResponse, response);
            }

            public void onVenueBought(BaseResponse<AssetTimerModel> baseResponse, Response response){
                if (isDetached()) {
                    return;
                }

                // The deduction uses the price in the response, not the price argument: a stored
                // balance of 1000 and a returned price of 300 writes back 700.
                AssetTimerModel asset = baseResponse.getResponse();
                // lower the player's cash balance.
                PreferenceStore.putLong(PreferenceKey.CASH_BALANCE,
                        PreferenceStore.getLong(PreferenceKey.CASH_BALANCE) - asset.getPrice());

                finishPurchase(baseResponse.getResponse());
            }

            @Override public void failure(RetrofitError retrofitError) {
                if (isDetached()) {
                    return;
                }
                view.hideLoading();
                view.hideProgressDialog();
                showBuyError(retrofitError);
            }
        });
        return true;
    }

    /**
     * Each known code picks a message and a dialog and then falls through to the sound after the
     * chain; only the fallback branch returns early, so an unknown code shows the general error
     * with no sound. The two limit codes format a stored upgrade cost into the message and open a
     * dialog that is given accountApi and errorsManager.
     */
    final void showBuyError(RetrofitError error) {
        String title = AppUtils.getString(R.string.alert_title_ooops);
        final String errorCode = getErrorBody(error).getMeta().getLandlordErrorCode();
        String message;
        if ("NOT_ENOUGH_CASH".equals(errorCode)) {
            message = AppUtils.getString(R.string.alert_message_not_enough_cash_to_buy_prop);
            view.showBankDialog(message);
        } else if ("NOT_ENOUGH_COINS".equals(errorCode)) {
            message = AppUtils.getString(R.string.alert_message_not_enough_coins_to_buy_prop);
            view.showBankDialog(message);
        } else if ("UC_LIMIT".equals(errorCode)) {
            long lawyerUpgradeCost = PreferenceStore.getLong(PreferenceKey.LAWYER_UPGRADE_COST);
            message = AppUtils.getFormattedString(R.string.alert_message_not_enough_lawyers, lawyerUpgradeCost);
            AlertDialogActivity.showLawyerUpgradeDialog(accountApi, errorsManager, (Activity) view.getContext(), title, message);
        } else if ("PORTFOLIO_LIMIT".equals(errorCode)) {
            long tycoonUpgradeCost = PreferenceStore.getLong(PreferenceKey.TYCOON_UPGRADE_COST);
            message = AppUtils.getFormattedString(R.string.alert_message_not_enough_property_slots, tycoonUpgradeCost);
            AlertDialogActivity.showTycoonUpgradeDialog(accountApi, errorsManager, (Activity) view.getContext(), title, message);
        } else if ("PROPERTY_UC".equals(errorCode)) {
            message = AppUtils.getString(R.string.alert_message_paperwork_pending);
            view.showDialog(title, message);
        } else {
            showError(error); // show general error
            return;
        }
        SoundManager.getInstance(view.getContext()).playSound(2);
    }


    /**
     * setTimeEnd runs on the model before the view gets it, so startPurchase receives the model
     * with its end time set; RESULT_OK on the hosting Activity tells the screen that started it
     * that a purchase went through.
     */
    final void finishPurchase(AssetTimerModel asset) {
        asset.setTimeEnd();
        view.hideLoading();
        view.hideProgressDialog();

        ((Activity) view.getContext()).setResult(Activity.RESULT_OK);

        view.startPurchase(asset);
    }

}
