/*
 * Fetches activity records newer than a given timestamp by forwarding to a REST interface built
 * from the adapter shared in BaseService; the callback receives the server's wrapped response
 * unchanged.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.ActivityModel;

import java.util.List;

import retrofit.Callback;

public class ActivityService extends BaseService {

    private final ActivityService2 api;

    ActivityService() {
        api = restAdapter.create(ActivityService2.class);
    }

    public void fetchActivities(long timeStamp, Callback<BaseResponse<List<ActivityModel>>> callback) {
        api.getActivitiesSince(timeStamp, callback);
    }

}
