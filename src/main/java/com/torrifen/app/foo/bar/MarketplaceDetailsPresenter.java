/*
 * Places bids on marketplace tiles and reports the results. A successful bid subtracts the bid
 * from the locally stored cash balance, shows a success dialog and posts an event on the EventBus
 * when the dialog is dismissed. A failed bid goes to handleBidError, which maps backend error
 * codes to dialogs.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.DialogInterface;

import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.helpermodels.ErrorBody;
import com.torrifen.app.mainviews.MarketplaceDetailsView;
import com.talratro.trumpet.R;

import java.math.BigInteger;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MarketplaceDetailsPresenter extends ViewPresenter<MarketplaceDetailsView> {
  public MarketplaceDetailsPresenter(MarketplaceDetailsView view) {
    super(view);
  }

  /**
   * A zero bid makes no request and calls view.showBidError() instead. BigInteger zero always
   * prints as "0".
   */
  public boolean placeBid(String id, long tile, final BigInteger bid) {
    if (isDetached()) {
      return false;
    }
    if (bid.toString().equals("0")) {
      view.showBidError();
    } else {
      activityApi.createMarketplaceOrder(id, tile, bid, new Callback<Object>() {
        @Override
        public void success(Object jsonObject, Response response) {
          if (isDetached()) {
            return;
          }
          // The stored balance is lowered locally by the bid instead of being reloaded. For
          // example, a balance of 1000 and a bid of 250 store 750.
          long amount = PreferenceStore.getLong(PreferenceKey.CASH_BALANCE) - bid.longValue();
          PreferenceStore.putLong(PreferenceKey.CASH_BALANCE, amount);
          DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
              // Posted only once the success dialog is dismissed, so listeners react after the
              // player has closed it.
              EventBus.getInstance().post(new EmptyModelO());
            }
          };
          view.showMaterialDialog(AppUtils.getString(R.string.alert_title_success), AppUtils.getString(R.string.alert_message_highest_bid), onDismissListener);
        }

        @Override
        public void failure(RetrofitError error) {
          if (isDetached()) {
            return;
          }
          handleBidError(error);
        }
      });
    }
    return true;
  }

  /**
   * The three known backend codes each show a dialog and then play sound 2. An unknown backend
   * code returns after showError without a sound, and network errors only get showError.
   */
  final void handleBidError(RetrofitError error) {
    if (isBackendError(error)) {
      ErrorBody errorBody = getErrorBody(error);

      String landlordErrorCode = errorBody.getMeta().getLandlordErrorCode();
      if ("AUCTION_EXCEPTION".equals(landlordErrorCode)) {
        view.showMaterialDialog(AppUtils.getString(R.string.alert_title_ooops), errorBody.getMeta().getMessage(), null);
      } else if ("NOT_ENOUGH_CASH".equals(landlordErrorCode)) {
        AlertDialogActivity.openBankDialog((Activity) view.getContext(), AppUtils.getString(R.string.alert_title_ooops), AppUtils.getString(R.string.alert_message_not_enough_cash_to_bid));
      } else if ("NOT_ENOUGH_COINS".equals(landlordErrorCode)) {
        AlertDialogActivity.openBankDialog((Activity) view.getContext(), AppUtils.getString(R.string.alert_title_ooops), AppUtils.getString(R.string.alert_message_not_enough_coins_to_bid));
      } else {
        showError(error);
        return;
      }
      SoundManager.getInstance(view.getContext()).playSound(2);
    } else {
      showError(error);
    }
  }
}
