/*
 * Declares Retrofit calls to load the marketplace and to place a bid, each answered through its
 * callback.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;

import java.math.BigInteger;
import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public interface MarketplaceService2 {
    @GET("/v3/marketplace")
    void getMarketplace(final Callback<BaseResponse<List<MarketplaceItem>>> responseCallback);

    /**
     * All three bid values go in the path, with the BigInteger written as its decimal digits, so
     * ("a1", 7, 1500) requests /v3/marketplace/bid/a1/7/1500.
     */
    @GET("/v3/marketplace/bid/{id}/{auctionId}/{offerAmount}")
    void placeBid(
            @Path("id") String auctionAssetId,
            @Path("auctionId") long auctionId,
            @Path("offerAmount") BigInteger amountOffered,
            final Callback<Object> callback);

}
