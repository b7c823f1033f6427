/*
 * Forwards asset requests to a REST interface built from the shared adapter, with one method per
 * endpoint. Each method passes its arguments and callback straight through and returns the
 * server's wrapped response unchanged, so read the called interface method to see which endpoint a
 * wrapper reaches.
 */
package com.torrifen.app.foo.bar;

import com.google.gson.JsonObject;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimeWait;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.backend.models.helpermodels.AssetsUpgrade;
import com.torrifen.app.backend.models.helpermodels.AssetsValuationModel;
import com.torrifen.app.backend.models.helpermodels.ShareHoldersOwners;
import com.torrifen.app.backend.models.requests.AssetsNearby;

import java.util.List;

import retrofit.Callback;

public class AssetService extends BaseService {

    private final AssetService2 api;

    AssetService() {
        api = restAdapter.create(AssetService2.class);
    }

    public void fetchNearbyAssets(AssetsNearby assetsNearby, Callback<BaseResponse<List<AssetItem>>> callback) {
        api.getNearbyAssets(assetsNearby, callback);
    }

    public void fetchAssetValuation(String id, Callback<BaseResponse<AssetsValuationModel>> callback) {
        api.getValuation(id, callback);
    }


    /**
     * Calls buyShares with the asset id and size; the result arrives as an AssetTimerModel.
     */
    public void fetchAssetTimer(String id, int size, Callback<BaseResponse<AssetTimerModel>> callback) {
        api.buyShares(id, size, callback);
    }

    public void fetchShareholders(String id, Callback<BaseResponse<ShareHoldersOwners>> callback) {
        api.getOwners(id, callback);
    }


    /**
     * Sends the given JSON object unchanged as the body of createEstateOffer.
     */
    public void fetchAssetTimeWait(JsonObject jsonObject, Callback<BaseResponse<AssetTimeWait>> callback) {
        api.createEstateOffer(jsonObject, callback);
    }

    public void fetchAssetUpgrade(String id, Callback<BaseResponse<AssetsUpgrade>> callback) {
        api.getUpgrades(id, callback);
    }

    /**
     * Calls completeAsset for the id; the reply stays as raw JSON inside the wrapper.
     */
    public void fetchAssetJson(String id, Callback<BaseResponse<JsonObject>> callback) {
        api.completeAsset(id, callback);
    }

    /**
     * Calls buyUpgrade with the asset id and the upgrade type string.
     */
    public void fetchAssetAction(String id, String type, Callback<BaseResponse<JsonObject>> callback) {
        api.buyUpgrade(id, type, callback);
    }
}
