/*
 * Declares Retrofit calls for the current player: profile, skill purchase, announcements, video ad
 * status, code redemption and boost purchases. Each returns void and reports through its callback,
 * most of them wrapped in BaseResponse.
 */
package com.torrifen.app.foo.bar;

import com.google.gson.JsonObject;
import com.torrifen.app.backend.models.Announcement;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.backend.models.helpermodels.VideoAdsStatusModel;

import java.util.List;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface PlayerService3 {

    @GET("/v3/players/self")
    void getPlayerInfo(final Callback<BaseResponse<PlayerInfoModel>> callback);

    /**
     * A GET that performs a purchase; the skill name fills the last path segment, so "x" requests
     * /v3/players/self/skills/buy/x.
     */
    @GET("/v3/players/self/skills/buy/{skillName}")
    void buySkill(
            @Path("skillName") String skillName, final Callback<Object> callback);

    /**
     * A timestamp goes where the path names an id, so 1000 requests
     * /v3/players/self/announcements/1000.
     */
    @GET("/v3/players/self/announcements/{id}")
    void getAnnouncements(@Path("id") long timestamp,
                          Callback<BaseResponse<List<Announcement>>> returnValueCallback);

    @GET("/v3/video-ads/status")
    public void getVideoAdsStatus(Callback<BaseResponse<VideoAdsStatusModel>> returnValueCallback);

    /**
     * The code entered by the caller becomes a path segment, not a body.
     */
    @GET("/v3/redeem/{code}")
    public void redeemCode(@Path("code") String code, Callback<BaseResponse<JsonObject>> returnValueCallback);

    /**
     * Both boost calls are bodyless POSTs that differ only in the duration fixed in the path.
     */
    @POST("/v3/boost/buy/7d")
    public void buyBoost7d(Callback<BaseResponse<JSONObject>> returnValueCallback);

    @POST("/v3/boost/buy/24h")
    public void buyBoost24h(Callback<BaseResponse<JSONObject>> returnValueCallback);
}
