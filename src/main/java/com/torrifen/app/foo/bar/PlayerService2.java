/*
 * Wraps the player endpoints through a REST interface from the shared adapter. Fetching player
 * info caches the id, coin and cash balances, cash limit and referral code in preferences, then
 * hands the unwrapped model to the caller; PaymentService.purchaseRefill later adjusts the same
 * balance keys. Boost purchases go through BoostPriceCallback, which reports back only the boost
 * type, and the other calls pass the wrapped response straight through.
 */
package com.torrifen.app.foo.bar;

import com.google.gson.JsonObject;
import com.torrifen.app.backend.models.Announcement;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.BoostPrice;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.backend.models.helpermodels.VideoAdsStatusModel;

import java.util.List;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PlayerService2 extends BaseService {

    private PlayerService3 api;

    PlayerService2() {
        api = restAdapter.create(PlayerService3.class);
    }

    public void fetchPlayerInfo(final Callback<PlayerInfoModel> callback) {
        api.getPlayerInfo(new Callback<BaseResponse<PlayerInfoModel>>() {
            @Override
            public void success(final BaseResponse<PlayerInfoModel> playerInfoModelBaseResponse, final Response response) {
                PlayerInfoModel playerInfoModel = playerInfoModelBaseResponse.getResponse();
                // All five values are stored before the callback, so code run from it reads the
                // fresh values.
                Preferences.put(PreferenceKey.PLAYER_ID, playerInfoModel.getDetails().getId());
                Preferences.put(PreferenceKey.PLAYER_COIN_BALANCE, playerInfoModel.getStatement().getCoins());
                Preferences.put(PreferenceKey.PROMOTION_CODE, playerInfoModel.getDetails().getReferralCode());
                Preferences.put(PreferenceKey.CASH_BALANCE, playerInfoModel.getStatement().getCash());
                Preferences.put(PreferenceKey.CASH_LIMIT, playerInfoModel.getLevel().getMoneyLimit());
                callback.success(playerInfoModelBaseResponse.getResponse(), response);
            }

            @Override
            public void failure(final RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * Sends the skill name to buySkill; the reply is untyped.
     */
    public void submitPlayerAction(String skill, Callback<Object> callback) {
        api.buySkill(skill, callback);
    }


    public void fetchAnnouncements(long timeStamp, Callback<BaseResponse<List<Announcement>>> callback) {
        api.getAnnouncements(timeStamp, callback);
    }

    /**
     * Sends the promotion code to redeemCode and returns the raw JSON reply inside its wrapper.
     */
    public void fetchPlayerData(String promotionCode, Callback<BaseResponse<JsonObject>> callback) {
        api.redeemCode(promotionCode, callback);
    }

    public void fetchBoostPrice(BoostPrice.TYPE type, Callback<BoostPrice.TYPE> callback) {
        // WEEK calls buyBoost7d and DAY calls buyBoost24h. Any other type, including null, makes
        // no request, and the callback is never called. Calling equals on the constant keeps a
        // null type from throwing.
        if (BoostPrice.TYPE.WEEK.equals(type)) {
            api.buyBoost7d(new BoostPriceCallback(type, callback));
        } else if (BoostPrice.TYPE.DAY.equals(type)) {
            api.buyBoost24h(new BoostPriceCallback(type, callback));
        }
    }

    public void fetchVideoAdsStatus(Callback<BaseResponse<VideoAdsStatusModel>> callback) {
        api.getVideoAdsStatus(callback);
    }

    /**
     * Adapts a boost purchase reply: the JSON body is ignored, and the caller receives the boost
     * type it asked for. A null callback is allowed and makes both outcomes no-ops.
     */
    static class BoostPriceCallback implements Callback<BaseResponse<JSONObject>> {
        private final BoostPrice.TYPE type;
        private final Callback<BoostPrice.TYPE> callback;

        public BoostPriceCallback(BoostPrice.TYPE type, Callback<BoostPrice.TYPE> callback) {
            this.type = type;
            this.callback = callback;
        }

        @Override
        public void success(BaseResponse<JSONObject> jsonObjectBaseResponse, Response response) {
            onBoostResponse(jsonObjectBaseResponse, response);
        }

        public void onBoostResponse(BaseResponse<JSONObject> jsonObjectBaseResponse, Response response) {
            if (callback != null) {
                callback.success(type, response);
            }
        }

        @Override
        public void failure(RetrofitError error) {
            if (callback != null) {
                callback.failure(error);
            }
        }
    }

}
