/*
 * Shows the video ad status screen. The status is fetched from the backend only when needed;
 * otherwise the screen reuses what the shared ad manager already holds. A fetched status is
 * written into the manager, which marks it loaded, so later calls show the cached values without a
 * request unless hideContent asks for a refresh.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.VideoAdsStatusModel;
import com.torrifen.app.mainviews.WatchVideoView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class WatchVideoPresenter extends ViewPresenter<WatchVideoView> {
    public WatchVideoPresenter(WatchVideoView view){
        super(view);
    }

    public boolean loadVideoAds(boolean showProgress, boolean hideContent) {
        boolean success = false;
        if (isDetached()) {
            //view has been detached, no request is sent
        } else {
            if (showProgress) {
                view.setProgressVisible(true);
            }
            // Content is hidden on every attached call and shown again only after the status is
            // displayed.
            view.setContentVisible(false);
            // && binds tighter than ||, so a fetch happens when hideContent is true, or when the
            // manager has started but holds no status yet. With hideContent false and the manager
            // not started, the fetch is skipped and the manager's current values are shown, which
            // are zero before any setStatus.
            if (hideContent || fyberManager.isStarted() && !fyberManager.isStatusLoaded()) {
                accountApi.fetchVideoAdsStatus(new Callback() {
                    @Override
                    public void success(Object o, Response response) {
                        handleStatus((BaseResponse<VideoAdsStatusModel>) o, response);
                    }

                    public void handleStatus(BaseResponse<VideoAdsStatusModel> videoAdsStatusModelBaseResponse, Response response) {
                        if (!isDetached()) {
                            fyberManager.setStatus(videoAdsStatusModelBaseResponse.getResponse().getVideoAdsLeft(),
                                         videoAdsStatusModelBaseResponse.getResponse().getTimeLeft(),
                                         videoAdsStatusModelBaseResponse.getResponse().getVideoAdsNextPrize());
                            view.showVideoStatus();
                            view.setProgressVisible(false);
                            view.setContentVisible(true);
                            view.stopRefreshing();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (!isDetached()) {
                            // On failure, content stays hidden and only progress and refreshing
                            // are stopped; the error goes to errorsManager rather than showError.
                            errorsManager.handleError(view.getContext(), error);
                            view.setProgressVisible(false);
                            view.stopRefreshing();
                        }
                    }
                });
            } else {
                view.showVideoStatus();
                view.setProgressVisible(false);
                view.setContentVisible(true);
                view.stopRefreshing();
            }
            // true means the view was attached, not that a status was loaded.
            success = true;
        }
        return success;
    }
}
