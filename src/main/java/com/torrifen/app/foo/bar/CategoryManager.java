package com.torrifen.app.foo.bar;

import android.graphics.Color;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AssetCategory;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The venue categories of the game: read from the server once per graph and kept in
 * PreferenceKey.CATEGORIES, so the last list known is there before the server answers.
 */
public class CategoryManager {

    @Inject
    AssetCategoryService assetCategoryService;

    private List<AssetCategory> categories;

    public CategoryManager() {
        AppController.getInstance().graph().inject(this);
        String stored = PreferenceStore.getString(PreferenceKey.CATEGORIES);
        categories = stored == null ? Collections.<AssetCategory>emptyList()
                : new Gson().<List<AssetCategory>>fromJson(stored, new TypeToken<List<AssetCategory>>() {}.getType());
        assetCategoryService.fetchAssetCategories(new Callback<BaseResponse<List<AssetCategory>>>() {
            @Override
            public void success(BaseResponse<List<AssetCategory>> response, Response raw) {
                if (response != null && response.getResponse() != null) {
                    categories = response.getResponse();
                    PreferenceStore.put(PreferenceKey.CATEGORIES, categories);
                }
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    /** The category of that id, or null when the id is unknown. */
    public AssetCategory findCategory(String categoryId) {
        for (AssetCategory category : categories) {
            if (category.getCategoryId() != null && category.getCategoryId().equals(categoryId)) {
                return category;
            }
        }
        return null;
    }

    /** Gives the marker the hue of the category's colour; hsv is the caller's scratch array. */
    public void applyCategoryColour(AssetCategory category, MarkerOptions marker, float[] hsv) {
        if (category != null && category.getColour() != null) {
            Color.colorToHSV(Color.parseColor(category.getColour()), hsv);
            marker.icon(BitmapDescriptorFactory.defaultMarker(hsv[0]));
        }
    }
}
