/*
 * Declares Retrofit calls for listing estate agent offers and posting accept or reject decisions,
 * answered through callbacks.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AcceptRejectResponse;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.backend.models.requests.AcceptRejectOffer;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

public interface EstateAgentService {
    @GET("/v3/estateagent/offers")
    void getOffers(final Callback<BaseResponse<List<PropertyOfferItem>>> callback);

    /**
     * The decision is sent as a JSON body, and the reply is parsed into AcceptRejectResponse
     * without a BaseResponse wrapper.
     */
    @POST("/v3/estateagent/accept")
    void acceptOffer(@Body AcceptRejectOffer request, final Callback<AcceptRejectResponse> callback);

    @POST("/v3/estateagent/reject")
    void rejectOffer(@Body AcceptRejectOffer request, final Callback<AcceptRejectResponse> callback);
}
