/*
 * Declares one Retrofit GET that loads the asset category list, wrapped in BaseResponse, through
 * the callback.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AssetCategory;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;

public interface CategoryService {
    @GET("/v3/info/categories")
    void getCategories(
            Callback<BaseResponse<List<AssetCategory>>> callback);
}
