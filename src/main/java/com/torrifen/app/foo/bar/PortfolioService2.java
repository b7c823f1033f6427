/*
 * Declares Retrofit GETs for portfolios, portfolio counts, share sales, marketplace asks and asset
 * completion. PortfolioApi wraps most of them and unwraps the BaseResponse before callers see it.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.MarketPlaceResponse;
import com.torrifen.app.backend.models.helpermodels.MarketPlaceSoldResponse;
import com.torrifen.app.backend.models.helpermodels.PortfolioCountHelper;
import com.torrifen.app.backend.models.helpermodels.Properties;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

/**
 * This interface is used to do backend api calls related to the portfolio
 */
public interface PortfolioService2 {
    /**
     * The self path needs no id, while getPlayerPortfolio fetches another player's portfolio by
     * id.
     */
    @GET("/v3/players/self/portfolio")
    void getPortfolio(
            final Callback<BaseResponse<Properties>> callback);

    @GET("/v3/players/{playerId}/portfolio")
    void getPlayerPortfolio(@Path("playerId") String playerId, Callback<BaseResponse<Properties>> callback);

    /**
     * A GET that sells shares: the asset id and the share count both sit in the path.
     */
    @GET("/v3/assets/{id}/sell/{numshares}")
    void sellShares(
            @Path("id") String assetId,
            @Path("numshares") long number,
            Callback<BaseResponse<MarketPlaceSoldResponse>> marketPlaceSoldResponseCallback);

    @GET("/v3/players/{playerId}/portfolio/count")
    void getPortfolioCount(@Path("playerId") String playerId, Callback<BaseResponse<PortfolioCountHelper>> callback);

    /**
     * Lives under the marketplace path rather than assets, though it takes the same id and count
     * shape as sellShares.
     */
    @GET("/v3/marketplace/ask/{id}/{numshares}")
    void askShares(@Path("id") String id, @Path("numshares") long numberOfShares, Callback<BaseResponse<MarketPlaceResponse>> marketPlaceResponseCallback);

    /**
     * Same path as AssetService2.completeAsset, read here as a generic Object.
     */
    @GET("/v3/assets/{assetId}/complete")
    void completeAsset(@Path("assetId") String assetId, final Callback<Object> callback);
}
