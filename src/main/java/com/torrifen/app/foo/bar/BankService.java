/*
 * Declares Retrofit calls for bank prices, refills and posting Android purchases, each answered
 * asynchronously through its callback.
 */
package com.torrifen.app.foo.bar;

import com.google.gson.JsonObject;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.PurchaseServerPost;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.backend.models.helpermodels.BankPrices;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface BankService {

    @GET("/v3/bank/prices")
    void getBankPrices(final Callback<BaseResponse<BankPrices>> callback);

    /**
     * The refill type is a long written into the path, and the reply is read as a bare JsonObject
     * with no BaseResponse wrapper.
     */
    @GET("/v3/refill/{type}")
    void refill(@Path("type") long type, final Callback<JsonObject> callback);

    /**
     * Posts the PurchaseServerPost as a JSON body; like refill, its answer arrives as an unwrapped
     * JsonObject.
     */
    @POST("/v3/buy-android")
    void buyAndroid(@Body PurchaseServerPost purchase, final Callback<JsonObject> callback);

    @GET("/v3/refill")
    void getRefillPrices(final Callback<BaseResponse<List<BankPrice>>> callback);
}
