/*
 * Builds InfoService from the inherited restAdapter and forwards the startup and special offer
 * requests to it, passing the callbacks through unchanged.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.SpecialOffer;
import com.torrifen.app.backend.models.helpermodels.GambleItem;

import retrofit.Callback;

public class InfoApi extends BaseService {

    /**
     * Package-private, so other classes in this package can reach the service directly.
     */
    InfoService service;

    InfoApi() {
        service = restAdapter.create(InfoService.class);
    }

    public void getStartup(final Callback<BaseResponse<GambleItem>> callback) {
        service.getStartup(callback);
    }

    public void getSpecialOffers(final Callback<BaseResponse<SpecialOffer>> callback) {
        service.getSpecialOffers(callback);
    }
}
