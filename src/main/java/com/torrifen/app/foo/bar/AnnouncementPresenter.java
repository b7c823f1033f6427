/*
 * Loads announcements newer than the stored LAST_ANNOUNCEMENT_DATE from accountApi, stores them
 * through sessionApi and shows the stored list, or an empty message when that list is empty.
 * Failures go to errorsManager.handleError rather than showError.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.activities.MainActivity;
import com.torrifen.app.backend.models.Announcement;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.mainviews.AnnouncementView;
import com.talratro.trumpet.R;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AnnouncementPresenter extends ViewPresenter<AnnouncementView> {

    public AnnouncementPresenter(final AnnouncementView view) {
        super(view);
    }

    public boolean loadAnnouncements() {
        if(isDetached()) {
            return false;
        }
        // Hidden before the request so an empty message from an earlier load does not stay up
        // while the new result is pending.
        view.hideEmptyView();

        Long lastDate = PreferenceStore.getLong(PreferenceKey.LAST_ANNOUNCEMENT_DATE);

        accountApi.fetchAnnouncements(lastDate, new Callback<BaseResponse<List<Announcement>>>() {
            @Override
            public void success(BaseResponse<List<Announcement>> baseResponse, Response response) {
                onAnnouncements(baseResponse, response);
            }

            public void onAnnouncements(BaseResponse<List<Announcement>> baseResponse, Response response) {
                // Storing runs before the detach check, so it happens even when the result is
                // then dropped.
                List<Announcement> announcements = sessionApi.storeAnnouncements(baseResponse.getResponse(), true);

                if (isDetached()) {
                    return;
                }

                ((MainActivity) view.getContext()).resetAnnouncementStat();

                // The check uses the list returned by storeAnnouncements, not the raw response, so
                // that stored result decides between the empty message and the list.
                if (announcements.isEmpty()) {
                    view.setEmptyMessage(AppUtils.getString(R.string.message_announcements_empty));
                    return;
                }

                view.showAnnouncements(announcements);
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) {
                    return;
                }
                errorsManager.handleError(view.getContext(), error);
            }
        });

        return true;
    }

}
