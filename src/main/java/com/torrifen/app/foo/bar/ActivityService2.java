/*
 * Declares one Retrofit GET that fetches activities since a time in milliseconds and delivers them
 * asynchronously through the callback.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.ActivityModel;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

public interface ActivityService2 {

    /**
     * The long is written into the path, so 1500 requests /v3/activities/since/1500.
     */
    @GET("/v3/activities/since/{millis}")
    public void getActivitiesSince(@Path("millis") long sinceDate, final Callback<BaseResponse<List<ActivityModel>>> callback);

}
