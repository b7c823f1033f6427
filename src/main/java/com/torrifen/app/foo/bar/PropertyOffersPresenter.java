/*
 * Shows offers made on the player's properties, each linked to the property it concerns. loadData
 * first fetches the portfolio and indexes it by asset id. Only after that succeeds does it fetch
 * the offers, so every offer can look up its property in the map. Either failure stops the loaders
 * and shows the error.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.Properties;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.backend.models.helpermodels.PropertyOfferItem;
import com.torrifen.app.mainviews.abstract_views_impls.PropertyOffersView;
import com.talratro.trumpet.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PropertyOffersPresenter extends ViewPresenter<PropertyOffersView> {

    /**
     * Filled by indexProperties and read by attachProperties. Entries are never removed, so a
     * reload overwrites matching ids and keeps ids no longer in the portfolio.
     */
    private Map<String, PropertyItem> propertiesByAssetId = new HashMap<>();

    public PropertyOffersPresenter(PropertyOffersView view) {
        super(view);
    }

    public boolean refresh() {
        return loadData(true);
    }

    public boolean loadData(boolean runLoader) {
        if (isDetached()) return false;

        if (runLoader) {
            view.showLoading();
        }
        // Old offers are cleared at the start of the load, so a failed load leaves an empty list
        // rather than stale offers.
        view.clearOffers();
        view.hideEmptyView();

        upgradeApi.getPortfolio(new Callback<Properties>() {
            @Override
            public void success(Properties propertiesResponse, Response response) {
                handleProperties(propertiesResponse, response);
            }

            public void handleProperties(Properties propertiesResponse, Response response) {
                if (isDetached()) return;

                indexProperties(propertiesResponse.getProperties());
                // Offers load only after the index is built. Starting both together could attach
                // null properties.
                loadOffers();
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) return;

                view.setRefreshing(false);
                view.hideLoading();
                showError(error);
            }
        });

        return true;
    }

    private void indexProperties(List<PropertyItem> properties) {
        for (PropertyItem property : properties) {
            // If two properties share an asset id, the later one replaces the earlier.
            propertiesByAssetId.put(property.getAsset().getId(), property);
        }
    }

    private void loadOffers() {
        assetApi.getOffers(new Callback<BaseResponse<List<PropertyOfferItem>>>() {
            @Override
            public void success(BaseResponse<List<PropertyOfferItem>> listBaseResponse, Response response) {
                handleOffers(listBaseResponse, response);
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) return;

                showError(error);
                view.setRefreshing(false);
                view.hideLoading();
            }

            public void handleOffers(BaseResponse<List<PropertyOfferItem>> listBaseResponse, Response response) {
                if (isDetached()) return;

                attachProperties(listBaseResponse.getResponse());

                view.setRefreshing(false);
                view.hideLoading();
                if (!listBaseResponse.getResponse().isEmpty()) {
                    view.setItems(listBaseResponse.getResponse());
                } else {
                    // An empty offer list shows the no-offers message in uppercase; the empty view
                    // hidden in loadData is not shown again.
                    view.setEmptyMessage(AppUtils.getString(R.string.marketplace_offers_no_offer).toUpperCase());
                }
            }
        });
    }

    private void attachProperties(List<PropertyOfferItem> offers) {
        for (PropertyOfferItem offer : offers) {
            // An offer whose asset id is not in the index gets a null property.
            offer.setPropertyItem(propertiesByAssetId.get(offer.getAssetId()));
        }
    }
}
