/*
 * Loads the activity list from the server and keeps it cached for filtering. bankApi fetches with
 * the stored preference value, and sessionApi.storeActivities receives the response together with
 * the caller's timestamp; its return value replaces the cache. The view is updated only while
 * attached. filterActivities works on that cache without a new request, so before any successful
 * load it filters an empty list.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.ActivityModel;
import com.torrifen.app.mainviews.ActivityView;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ActivityPresenter extends ViewPresenter<ActivityView> {
    private List<ActivityModel> activities;

    public ActivityPresenter(ActivityView view) {
        super(view);
        activities = new ArrayList<>();
    }

    /**
     * The fetch uses the timestamp stored in preferences; timestamp is stored with the results
     * for the next fetch.
     */
    public void loadActivities(final long timestamp) {
        feedback.trackScreen("activities");

        bankApi.fetchActivities(Preferences.getLong(PreferenceKey.ACTIVITY_TIME_STAMP), new Callback<BaseResponse<List<ActivityModel>>>() {
            @Override
            public void success(BaseResponse<List<ActivityModel>> listBaseResponse, Response response) {
                List<ActivityModel> list = listBaseResponse.getResponse();
                // The cache holds what storeActivities returns, not the raw response, so later
                // filtering sees the stored result.
                activities = sessionApi.storeActivities(list, timestamp);

                // The response can arrive after the view is gone; the cache is still updated, but
                // the view calls are skipped.
                if (!isDetached()) {
                    view.showActivities(activities);
                    view.setRefreshing(false);
                    view.setProgressVisible(false);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isDetached()) {
                    view.setRefreshing(false);
                    view.setProgressVisible(false);
                    ActivityPresenter.this.showError(error);
                }
            }
        });
    }

    /**
     * Returns false when detached, so the caller knows nothing was shown; otherwise the view picks
     * the page for the filter from the cached list.
     */
    public boolean filterActivities(int activityFilter) {
        if (isDetached()) {
            return false;
        }

        List<ActivityModel> list = view.getActivityPage(activityFilter, activities);
        view.showActivities(list);
        return true;
    }
}
