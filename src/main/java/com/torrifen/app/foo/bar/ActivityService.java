package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.ActivityModel;

import java.util.List;

import retrofit.Callback;

/**
 * Fetches activities newer than a timestamp and passes the callback straight through.
 */
public class ActivityService extends BaseService {

    private final ActivityApi api;

    ActivityService() {
        api = restAdapter.create(ActivityApi.class);
    }

    public void fetchActivities(long timeStamp, Callback<BaseResponse<List<ActivityModel>>> callback) {
        api.getActivitiesSince(timeStamp, callback);
    }

}
