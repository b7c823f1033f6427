/*
 * Forwards portfolio calls to PortfolioService2, created from the inherited restAdapter, and for
 * most of them strips the BaseResponse wrapper before the caller sees the result. getPortfolio,
 * getPlayerPortfolio, sellShares and askShares each install an anonymous callback that passes
 * getResponse() to success and the RetrofitError unchanged to failure, so callers deal only in the
 * inner model. getPortfolioCount reads the stored player id at call time, and completeAsset passes
 * the caller's callback straight through.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.MarketPlaceResponse;
import com.torrifen.app.backend.models.helpermodels.MarketPlaceSoldResponse;
import com.torrifen.app.backend.models.helpermodels.PortfolioCountHelper;
import com.torrifen.app.backend.models.helpermodels.Properties;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Does Portfolio related {@link PortfolioService2} backend calls
 */
public class PortfolioApi extends BaseService {
    private PortfolioService2 service;

    PortfolioApi() {
        service = restAdapter.create(PortfolioService2.class);
    }

    public void getPortfolioCount(final Callback<BaseResponse<PortfolioCountHelper>> callback) {
        // Read on each call, so a change to the stored id applies to the next request; the id
        // becomes a path segment.
        final String playerId = PreferenceStore.get(PreferenceKey.PLAYER_ID);
        service.getPortfolioCount(playerId, callback);
    }

    public void getPortfolio(final Callback<Properties> callback) {
        // The inner callback receives the wrapped reply and hands on only its payload, keeping the
        // HTTP Response for the caller.
        service.getPortfolio(new Callback<BaseResponse<Properties>>() {
            @Override
            public void success(BaseResponse<Properties> propertiesBaseResponse, Response response) {
                callback.success(propertiesBaseResponse.getResponse(), response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    public void getPlayerPortfolio(final String playerId, final Callback<Properties> callback) {
        // Same unwrapping as getPortfolio, applied to the given player's portfolio path.
        service.getPlayerPortfolio(playerId, new Callback<BaseResponse<Properties>>() {
            @Override
            public void success(BaseResponse<Properties> propertiesBaseResponse, Response response) {
                callback.success(propertiesBaseResponse.getResponse(), response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    public void sellShares(final String id,
                           final long shareCount,
                           final Callback<MarketPlaceSoldResponse> callback) {
        // Unwraps the sale result, so sellShares("a1", 5, cb) requests /v3/assets/a1/sell/5 and
        // gives cb the inner MarketPlaceSoldResponse.
        service.sellShares(id, shareCount, new Callback<BaseResponse<MarketPlaceSoldResponse>>() {
            @Override
            public void success(BaseResponse<MarketPlaceSoldResponse> marketPlaceSoldResponseBaseResponse, Response response) {
                callback.success(marketPlaceSoldResponseBaseResponse.getResponse(), response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    public void askShares(final String id,
                          final long numberOfShares,
                          final Callback<MarketPlaceResponse> marketPlaceResponseCallback) {
        // Requests /v3/marketplace/ask/{id}/{numshares} and unwraps the reply in the same way as
        // sellShares.
        service.askShares(id, numberOfShares, new Callback<BaseResponse<MarketPlaceResponse>>() {
            @Override
            public void success(BaseResponse<MarketPlaceResponse> marketPlaceResponseBaseResponse, Response response) {
                marketPlaceResponseCallback.success(marketPlaceResponseBaseResponse.getResponse(), response);
            }

            @Override
            public void failure(RetrofitError error) {
                marketPlaceResponseCallback.failure(error);
            }
        });
    }

    /**
     * No unwrapping here; the reply is parsed as a generic Object.
     */
    public void completeAsset(String venueId, Callback<Object> callback) {
        service.completeAsset(venueId, callback);
    }
}
