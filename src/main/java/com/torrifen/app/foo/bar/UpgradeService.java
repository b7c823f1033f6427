/*
 * Declares Retrofit GETs for the upgrade list, the details of one upgrade and buying an upgrade on
 * a given venue id, each answered through a callback.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.BuyUpgrade;
import com.torrifen.app.backend.models.helpermodels.UpgradeDetailsItem;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public interface UpgradeService {

    @GET("/v3/info/upgrades")
    void getUpgrades(final Callback<BaseResponse<List<UpgradeItem>>> callback);

    @GET("/v3/upgrades/{upgradeId}")
    void getUpgradeDetails(@Path("upgradeId") String upgradeId,
                           final Callback<BaseResponse<List<UpgradeDetailsItem>>> callback);

    /**
     * Same path shape as AssetService2.buyUpgrade, but the reply is typed as BuyUpgrade.
     */
    @GET("/v3/assets/{venueId}/upgrades/{upgradeId}/buy")
    void buyUpgrade(@Path("venueId") String venueId, @Path("upgradeId") String upgradeId, final Callback<BaseResponse<BuyUpgrade>> callback);
}
