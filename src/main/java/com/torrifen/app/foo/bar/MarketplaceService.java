/*
 * Fetches marketplace items and places bids through a REST interface from the shared adapter. The
 * item fetch strips the BaseResponse wrapper so callers get the bare list, and failures pass
 * through unchanged.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;

import java.math.BigInteger;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MarketplaceService extends BaseService {

    private final MarketplaceService2 api;

    MarketplaceService() {
        api = restAdapter.create(MarketplaceService2.class);
    }

    public void fetchMarketplaceItems(final Callback<List<MarketplaceItem>> callback) {
        api.getMarketplace(new Callback<BaseResponse<List<MarketplaceItem>>>() {
            @Override
            public void success(final BaseResponse<List<MarketplaceItem>> marketplaceItems, final Response response) {
                callback.success(marketplaceItems.getResponse(), response);
            }

            @Override
            public void failure(final RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * Passes owner, share count and price in cents to placeBid; BigInteger keeps the price exact
     * at any size.
     */
    public void createMarketplaceOrder(String owner, long shareCount, BigInteger priceCents, Callback<Object> callback) {
        api.placeBid(owner, shareCount, priceCents, callback);
    }


}
