/*
 * Backs a timer screen for a property's paperwork: updateTimer passes each tick to the view,
 * dismiss moves to the upgrade screen, and finishPaperwork asks auctionApi to end the wait now. On
 * failure the progress dialog is closed; a NOT_ENOUGH_COINS code opens the bank dialog, and any
 * other error goes to showError.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.ErrorBody;
import com.torrifen.app.mainviews.AssetsBuyTimerView;
import com.talratro.trumpet.R;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AssetsBuyTimerPresenter extends ViewPresenter<AssetsBuyTimerView> {

    public AssetsBuyTimerPresenter(final AssetsBuyTimerView view) {
        super(view);
    }

    public boolean finishPaperwork(String propertyId) {
        // Tracked before the detach check, so the action is counted even when false is returned
        // and no request is sent.
        feedback.trackAction("finishNow");
        if (isDetached()) {
            return false;
        }
        view.showProgressDialog();
        auctionApi.fetchAssetJson(propertyId, new Callback<BaseResponse<JsonObject>>() {

            @Override
            public void success(BaseResponse<JsonObject> baseResponse, Response response) {
                onFinishNow(baseResponse, response);
            }

            public void onFinishNow(BaseResponse<JsonObject> baseResponse, Response response) {
                if (isDetached()) {
                    return;
                }
                // The dialog is hidden and the finish message shown only once TUTORIAL_STATUS is at
                // least 100; below that they stay as they are.
                if (PreferenceStore.getLong(PreferenceKey.TUTORIAL_STATUS) >= 100) {
                    view.hideProgressDialog();
                    view.showPaperworkFinished();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) {
                    return;
                }
                view.hideProgressDialog();

                ErrorBody errorBody = getErrorBody(error);
                // The bank dialog gets the coins message, and its title is a literal string rather
                // than a string resource.
                if ("NOT_ENOUGH_COINS".equals(errorBody.getMeta().getLandlordErrorCode())) {
                    String message = AppUtils.getString(R.string.post_purchase_not_enough_coins_to_end_paperwork);
                    AlertDialogActivity.openBankDialog((Activity) view.getContext(), "Ooops", message);
                } else {
                    showError(error);
                }
            }
        });
        return true;
    }

    /**
     * Neither dismiss nor updateTimer checks isDetached; both call the view directly.
     */
    public void dismiss() {
        view.openAssetUpgrade();
    }

    public void updateTimer(long timerValue) {
        view.updateTimer(timerValue);
    }
}
