/*
 * Fetches the player info, then the portfolio count, and calls the header's updateStats once the
 * last value is stored. The two requests run in sequence, so if the first fails the count is never
 * requested. Both failure callbacks are empty, which leaves the stored values as they were and the
 * header unrefreshed.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.backend.models.helpermodels.PortfolioCountHelper;
import com.torrifen.app.customviews.PropertiesStatsHeaderView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Copies player limits and the portfolio count into Preferences, then updates the header's
 * stats.
 */
public class StatsPresenter extends ViewPresenter<PropertiesStatsHeaderView> {

    public StatsPresenter(PropertiesStatsHeaderView view) {
        super(view);
    }

    public void loadStats() {
        accountApi.fetchPlayerInfo(new Callback<PlayerInfoModel>() {
            @Override
            public void success(PlayerInfoModel playerInfoModel, Response response) {
                handlePlayerInfo(playerInfoModel, response);
            }

            @Override
            public void failure(RetrofitError error) {
            }

            public void handlePlayerInfo(PlayerInfoModel playerInfoModel, Response response) {
                applyPlayerInfo(playerInfoModel);
            }
        });
    }

    private void applyPlayerInfo(PlayerInfoModel playerInfoModel) {
        // Written whether or not the presenter is still attached, because no detach check runs on
        // this path.
        Preferences.put(PreferenceKey.PSH_MAX_PROPERTIES, playerInfoModel.getDetails().getAssetsLimit());
        Preferences.put(PreferenceKey.PSH_PAPERWORKS_PENDING, playerInfoModel.getVenuesUnderConstruction().getUnderConstructionCount());
        Preferences.put(PreferenceKey.PSH_MAX_PAPERWORK, playerInfoModel.getVenuesUnderConstruction().getUnderConstructionLimit());

        loadPortfolioCount();
    }

    private void loadPortfolioCount() {
        upgradeApi.getPortfolioCount(new Callback<BaseResponse<PortfolioCountHelper>>() {
            @Override
            public void success(BaseResponse<PortfolioCountHelper> portfolioCountHelperBaseResponse, Response response) {
                handleCount(portfolioCountHelperBaseResponse, response);
            }

            @Override
            public void failure(RetrofitError error) {
            }

            public void handleCount(BaseResponse<PortfolioCountHelper> portfolioCountHelperBaseResponse, Response response) {
                // Stored before the detach check, so the count is saved even when the view is no
                // longer there to show it.
                Preferences.put(PreferenceKey.PSH_PROPERTIES_OWNED, portfolioCountHelperBaseResponse.getResponse().getOwnedProperties());

                if (isDetached()) return;
                view.updateStats();
            }
        });
    }
}
