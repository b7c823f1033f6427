/*
 * Wraps EstateAgentService, created from the restAdapter inherited from BaseService, and forwards
 * offer listing, accepting and rejecting to it with the callbacks unchanged.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AcceptRejectResponse;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.backend.models.requests.AcceptRejectOffer;

import java.util.List;

import retrofit.Callback;

public class EstateAgentApi extends BaseService {
    private EstateAgentService service;

    /**
     * Package-private, so instances are made from inside this package; the service proxy is built
     * once per instance.
     */
    EstateAgentApi() {
        service = restAdapter.create(EstateAgentService.class);
    }

    public void getOffers(final Callback<BaseResponse<List<PropertyOfferItem>>> callback) {
        service.getOffers(callback);
    }

    /**
     * Accept and reject take the same request type and differ only in the endpoint they reach.
     */
    public void acceptOffer(final AcceptRejectOffer request, final Callback<AcceptRejectResponse> callback) {
        service.acceptOffer(request, callback);
    }

    public void rejectOffer(final AcceptRejectOffer request, final Callback<AcceptRejectResponse> callback) {
        service.rejectOffer(request, callback);
    }
}
