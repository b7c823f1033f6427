/*
 * Fetches the list of asset categories through a REST interface created from the shared adapter;
 * the callback receives the server's wrapped response as it is.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AssetCategory;

import java.util.List;

import retrofit.Callback;

public class AssetCategoryService extends BaseService {

    private final CategoryService api;

    AssetCategoryService() {
        api = restAdapter.create(CategoryService.class);
    }

    public void fetchAssetCategories(Callback<BaseResponse<List<AssetCategory>>> callback) {
        api.getCategories(callback);
    }
}
