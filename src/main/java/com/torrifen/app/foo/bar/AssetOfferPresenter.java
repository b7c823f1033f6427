/*
 * Submits an offer for a share of an asset and reports the outcome. setOfferData must run first,
 * because makeOffer reads shareHolder and asset to build the JSON body sent to
 * auctionApi.fetchAssetTimeWait. The presenter is itself the Retrofit callback: success shows a
 * dialog whose dismissal posts an event on the default EventBus, and failure maps two backend
 * error codes to their own dialogs before falling back to showError.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.gson.JsonObject;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimeWait;
import com.torrifen.app.backend.models.helpermodels.ErrorBody;
import com.torrifen.app.backend.models.helpermodels.ShareHoldersOwners;
import com.torrifen.app.mainviews.AssetOfferView;
import com.talratro.trumpet.R;

import java.math.BigInteger;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AssetOfferPresenter extends ViewPresenter<AssetOfferView> implements Callback<BaseResponse<AssetTimeWait>> {

    /**
     * Set by setOfferData and only read back through getShareCount; makeOffer does not use it.
     */
    private long shareCount;

    private ShareHoldersOwners.ShareHolderUser shareHolder;

    private AssetItem asset;

    public AssetOfferPresenter(final AssetOfferView view) {
        super(view);
    }

    public boolean makeOffer(float share, long amount) {
        feedback.trackEvent("offer", "make");
        if(isDetached()) {
            return false;
        }
        // Only the amount is checked: zero or a negative amount shows the empty-offer error with
        // no request, while share is sent as given.
        if (amount <= 0) {
            view.showError(AppUtils.getString(R.string.alert_offer_empty));
            return false;
        }

        view.showProgressDialog();

        JsonObject offerData = new JsonObject();
        offerData.addProperty("seller", shareHolder.getPlayerId());
        offerData.addProperty("venueId", asset.getVenue().getId());
        // The share is multiplied by 10 before sending, so a share of 2.5 goes out as 25.0.
        offerData.addProperty("share", 10.0F * share);
        offerData.addProperty("amount", BigInteger.valueOf(amount));

        // Passing this routes the response to success and failure in this class.
        auctionApi.fetchAssetTimeWait(offerData, this);

        return true;
    }

    public long getShareCount() {
        return shareCount;
    }

    public void setOfferData(long shareCount, ShareHoldersOwners.ShareHolderUser shareHolder, AssetItem asset) {
        this.shareCount = shareCount;
        this.shareHolder = shareHolder;
        this.asset = asset;
    }

    public void onOfferSubmitted(BaseResponse<AssetTimeWait> baseResponse, Response response) {
        if (isDetached()) {
            return;
        }

        view.hideProgressDialog();
        view.hideLoading();

        // Show success dialog.
        view.showMaterialDialog(AppUtils.getString(R.string.alert_title_success),
                AppUtils.getString(R.string.marketplace_offer_submited),
                new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Posted before the detach check, so listeners hear of the offer even if the view
                // is gone by the time the dialog closes.
                EventBus.getDefault().post(new EmptyModelP());
                if (isDetached()) {
                    return;
                }
                view.hideLoading();
            }
        });
    }

    @Override
    public void success(BaseResponse<AssetTimeWait> timeWaitBaseResponse, Response response) {
        onOfferSubmitted(timeWaitBaseResponse, response);
    }

    @Override
    public void failure(RetrofitError error) {
        if (isDetached()) {
            return;
        }
        view.hideProgressDialog();
        // Only backend errors are parsed for a code: ASSET_ERROR shows the already-made-offer
        // dialog and NOT_ENOUGH_CASH opens the bank dialog, both returning without showError. Any
        // other code or error kind falls through to showError.
        if (isBackendError(error)) {
            ErrorBody errorBody = getErrorBody(error);
            if ("ASSET_ERROR".equals(errorBody.getMeta().getLandlordErrorCode())) {
                view.showMaterialDialog(AppUtils.getString(R.string.alert_title_ooops),
                        AppUtils.getString(R.string.alert_offer_already_done), null);
                return;
            } else if ("NOT_ENOUGH_CASH".equals(errorBody.getMeta().getLandlordErrorCode())) {
                AlertDialogActivity.openBankDialog(
                        (Activity) view.getContext(),
                        AppUtils.getString(R.string.alert_title_ooops),
                        AppUtils.getString(R.string.alert_message_not_enough_cash_to_make_offer)
                );
                return;
            }
        }
        showError(error);
    }
}
