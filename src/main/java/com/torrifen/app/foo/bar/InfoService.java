/*
 * Declares two Retrofit GETs under /v3/info, one for the startup payload as GambleItem and one for
 * special offers, each wrapped in BaseResponse.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.SpecialOffer;
import com.torrifen.app.backend.models.helpermodels.GambleItem;

import retrofit.Callback;
import retrofit.http.GET;

public interface InfoService {
    @GET("/v3/info/startup")
    void getStartup(final Callback<BaseResponse<GambleItem>> callback);

    @GET("/v3/info/specialoffers")
    void getSpecialOffers(final Callback<BaseResponse<SpecialOffer>> callback);
}
