/*
 * Handles bank prices, purchase posting and coin-to-cash refills through a REST interface from the
 * shared adapter. The price calls either pass the wrapped response through or unwrap it. Posting a
 * purchase hands the caller back its own post object, and a successful refill updates the locally
 * cached balances before the caller is told.
 */
package com.torrifen.app.foo.bar;

import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.PurchaseServerPost;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.backend.models.helpermodels.BankPrices;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PaymentService extends BaseService {

    private final BankService api;

    PaymentService() {
        api = restAdapter.create(BankService.class);
    }

    public void fetchBankPrices(Callback<BaseResponse<BankPrices>> callback) {
        api.getBankPrices(callback);
    }

    public void postPurchase(final PurchaseServerPost purchaseServerPost, @NonNull final Callback<PurchaseServerPost> callback) {
        api.buyAndroid(purchaseServerPost, new Callback<JsonObject>() {
            @Override
            public void success(JsonObject jsonObject, Response response) {
                // the server's reply body is not used; the posted purchase is handed back
                callback.success(purchaseServerPost, response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    public void fetchBankPriceList(final Callback<List<BankPrice>> callback) {
        api.getRefillPrices(new Callback<BaseResponse<List<BankPrice>>>() {
            @Override
            public void success(BaseResponse<List<BankPrice>> listBaseResponse, Response response) {
                callback.success(listBaseResponse.getResponse(), response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * Only the refill type of bankPrice is sent; its coin price and amount are used locally on
     * success.
     */
    public void purchaseRefill(final BankPrice bankPrice, final Callback<JsonObject> callback) {
        api.refill(bankPrice.getRefillType(), new Callback<JsonObject>() {

            @Override
            public void success(final JsonObject jsonObject, final Response response) {
                // Balances change only after the server accepts the refill, and before the
                // callback, so the callback already reads the new values. For example, 100 coins
                // and 1000 cash with a price of 30 coins for 500 cash become 70 coins and 1500
                // cash.
                Preferences.put(PreferenceKey.PLAYER_COIN_BALANCE, Preferences.getLong(PreferenceKey.PLAYER_COIN_BALANCE) - bankPrice.getCoinPrice());
                Preferences.put(PreferenceKey.CASH_BALANCE, Preferences.getLong(PreferenceKey.CASH_BALANCE) + bankPrice.getAmount());
                callback.success(jsonObject, response);
            }

            @Override
            public void failure(final RetrofitError error) {
                callback.failure(error);
            }

        });
    }
}
