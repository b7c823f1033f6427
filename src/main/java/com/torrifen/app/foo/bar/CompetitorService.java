/*
 * Declares Retrofit calls to search, list, add and remove competitors, each reporting
 * asynchronously through its callback.
 */
package com.torrifen.app.foo.bar;

import com.google.gson.JsonObject;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.CompetitionModel;
import com.torrifen.app.backend.models.helpermodels.Details;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface CompetitorService {
    /**
     * The search criteria are sent as a JSON body built from the given JsonObject.
     */
    @POST("/v3/competitors/search")
    void searchCompetitors(@Body JsonObject searchTag, final Callback<BaseResponse<List<Details>>> callback);

    @GET("/v3/competitors/{type}")
    void getCompetitors(
            @Path("type") String type,
            final Callback<BaseResponse<CompetitionModel>> callback);

    /**
     * Unlike search and list, the reply is parsed straight into Details rather than BaseResponse.
     */
    @GET("/v3/competitors/add/{id}")
    void addCompetitor(
            @Path("id") String id,
            final Callback<Details> callback);

    /**
     * The Object callback type leaves the reply as generic parsed JSON; the segment is named
     * friendId but is filled from the id argument.
     */
    @GET("/v3/competitors/remove/{friendId}")
    void removeCompetitor(
            @Path("friendId") String id,
            final Callback<Object> callback);
}
