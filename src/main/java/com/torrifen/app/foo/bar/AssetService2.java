/*
 * Declares asynchronous Retrofit calls for assets: buying shares and upgrades, valuation, owners,
 * nearby search, completion and estate agent offers. Each method returns void and delivers its
 * parsed result, wrapped in BaseResponse, to the callback, with path parameters filled from the
 * arguments.
 */
package com.torrifen.app.foo.bar;

import com.google.gson.JsonObject;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimeWait;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.backend.models.helpermodels.AssetsUpgrade;
import com.torrifen.app.backend.models.helpermodels.AssetsValuationModel;
import com.torrifen.app.backend.models.helpermodels.ShareHoldersOwners;
import com.torrifen.app.backend.models.requests.AssetsNearby;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * This interface is used to do backend api calls related to assets
 */
public interface AssetService2 {
    /**
     * A GET that places a purchase: id and share count both go in the path, so buyShares("v1", 10,
     * cb) requests /v3/assets/v1/buy/10.
     */
    @GET("/v3/assets/{id}/buy/{shares}")
    void buyShares(@Path("id") String venueId,
                   @Path("shares") int amount,
                   final Callback<BaseResponse<AssetTimerModel>> callback);

    @GET("/v3/assets/{id}/valuation")
    void getValuation(@Path("id") String id,
                      final Callback<BaseResponse<AssetsValuationModel>> callback);

    /**
     * Uses POST because the search criteria travel as a JSON body built from AssetsNearby.
     */
    @POST("/v3/assets/nearby")
    void getNearbyAssets(@Body AssetsNearby nearby, final Callback<BaseResponse<List<AssetItem>>> callback);

    /**
     * Posts a raw Gson JsonObject, so the caller alone decides the offer's fields; the path lies
     * under estateagent, not assets.
     */
    @POST("/v3/estateagent/offer")
    void createEstateOffer(@Body JsonObject offer, final Callback<BaseResponse<AssetTimeWait>> callback);

    @GET("/v3/assets/{id}/owners")
    void getOwners(@Path("id") String venueId, final Callback<BaseResponse<ShareHoldersOwners>> callback);

    @GET("/v3/assets/{venue_id}/upgrades/{upgrade_id}/buy")
    void buyUpgrade(@Path("venue_id") String venueId,
                    @Path("upgrade_id") String upgradeId,
                    final Callback<BaseResponse<JsonObject>> callback);

    @GET("/v3/assets/{id}/upgrades")
    void getUpgrades(@Path("id") String id,
                     final Callback<BaseResponse<AssetsUpgrade>> callback);

    /**
     * Same path as PortfolioService2.completeAsset, but here the reply is read as a BaseResponse.
     */
    @GET("/v3/assets/{id}/complete")
    void completeAsset(@Path("id") String id,
                       final Callback<BaseResponse<JsonObject>> callback);
}
