/*
 * Fetches upgrade data through UpgradeService and keeps the latest upgrade list as JSON in
 * PreferenceStore under UPGRADES. On success, both list methods store the whole BaseResponse and
 * pass on only its payload; getUpgradesCached can instead answer from that stored JSON without a
 * network call. The details and purchase calls forward their callbacks unchanged.
 */
package com.torrifen.app.foo.bar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.BuyUpgrade;
import com.torrifen.app.backend.models.helpermodels.UpgradeDetailsItem;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UpgradeApi extends BaseService {

    private UpgradeService service;

    UpgradeApi() {
        service = restAdapter.create(UpgradeService.class);
    }

    /**
     * The cache is read only when useCache is true and the stored string is not empty according to
     * AppUtils.isEmpty; otherwise the list is fetched and the cache refreshed.
     */
    public void getUpgradesCached(final Callback<List<UpgradeItem>> callback, boolean useCache) {
        String cache = PreferenceStore.get(PreferenceKey.UPGRADES);
        if (useCache && !AppUtils.isEmpty(cache)) {
            // The TypeToken keeps the generic type, so Gson rebuilds nested UpgradeItem objects
            // rather than plain maps.
            BaseResponse<List<UpgradeItem>> item =
                    new Gson().fromJson(cache, new TypeToken<BaseResponse<List<UpgradeItem>>>() {
                    }.getType());
            // Called directly, before this method returns, with a null Response because no request
            // was made; callers must not depend on the Response here.
            callback.success(item.getResponse(), null);
        } else {
            service.getUpgrades(new Callback<BaseResponse<List<UpgradeItem>>>() {
                @Override
                public void success(BaseResponse<List<UpgradeItem>> listBaseResponse, Response response) {
                    // Stores the full wrapper so the cached read above can parse it with the same
                    // type.
                    PreferenceStore.put(PreferenceKey.UPGRADES, new Gson().toJson(listBaseResponse));
                    callback.success(listBaseResponse.getResponse(), response);
                }

                @Override
                public void failure(RetrofitError error) {
                    callback.failure(error);
                }
            });
        }
    }

    public void getUpgrades(final Callback<List<UpgradeItem>> callback) {
        service.getUpgrades(new Callback<BaseResponse<List<UpgradeItem>>>() {
            @Override
            public void success(BaseResponse<List<UpgradeItem>> listBaseResponse, Response response) {
                PreferenceStore.put(PreferenceKey.UPGRADES, new Gson().toJson(listBaseResponse));
                // The null checks let callers pass null just to refresh the cache.
                if (callback != null) {
                    callback.success(listBaseResponse.getResponse(), response);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (callback != null) {
                    callback.failure(error);
                }
            }
        });
    }

    public void getUpgradeDetails(String upgradeId, final Callback<BaseResponse<List<UpgradeDetailsItem>>> callback) {
        service.getUpgradeDetails(upgradeId, callback);
    }

    public void buyUpgrade(final String id, final String upgradeId, final Callback<BaseResponse<BuyUpgrade>> callback) {
        service.buyUpgrade(id, upgradeId, callback);
    }
}
