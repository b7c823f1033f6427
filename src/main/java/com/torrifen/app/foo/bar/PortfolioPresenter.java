/*
 * Fetches the player's portfolio, either all of it or filtered by a string, and fills the
 * portfolio view. It also sends friend add and remove requests and toasts the result. Only the
 * unfiltered fetch stores its list in properties, so getProperties returns the last full load, or
 * null before one completes. Each fetch ends by stopping both the refresh and progress indicators,
 * or reports the error.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.helpermodels.Details;
import com.torrifen.app.backend.models.helpermodels.Properties;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.foo.bar.MessageView.ToastLength;
import com.torrifen.app.mainviews.abstract_views.PortfolioAbstractView;
import com.talratro.trumpet.R;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PortfolioPresenter extends ViewPresenter<PortfolioAbstractView> {

    /**
     * Written only by fetchAllProperties. Filtered results go straight to the view and leave this
     * field unchanged.
     */
    List<PropertyItem> properties;

    public PortfolioPresenter(PortfolioAbstractView view) {
        super(view);
    }

    public List<PropertyItem> getProperties() {
        return properties;
    }

    /**
     * Returns false when detached. Otherwise it shows progress and starts the unfiltered fetch,
     * whose callback hides the progress again.
     */
    public boolean refresh() {
        if (isDetached()) return false;
        view.setProgressVisible(true);
        fetchAllProperties();
        return true;
    }

    public boolean loadProperties(String filter) {
        if (isDetached()) return false;
        view.setProgressVisible(true);
        fetchProperties(filter);
        return true;
    }

    private void fetchProperties(String filter) {
        upgradeApi.getPlayerPortfolio(filter, new Callback<Properties>() {
            @Override
            public void success(Properties propertiesResponse, Response response) {
                handleProperties(propertiesResponse, response);
            }

            public void handleProperties(Properties propertiesResponse, Response response) {
                if (isDetached()) return;

                // A null list leaves the view's items and empty state as they were, and only the
                // indicators are stopped.
                List<PropertyItem> items = propertiesResponse.getProperties();
                view.setRefreshing(false);
                view.setProgressVisible(false);
                if (items != null) {
                    if (items.isEmpty()) {
                        view.showEmptyView();
                    } else {
                        view.hideEmptyView();
                        view.setItems(items);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) return;

                view.setRefreshing(false);
                view.setProgressVisible(false);
                showError(error);
            }
        });

    }

    /**
     * Unlike refresh, this skips the detach check and does not show the progress indicator. The
     * callback still checks for detach.
     */
    public void reload() {
        fetchAllProperties();
    }

    private void fetchAllProperties() {
        upgradeApi.getPortfolio(new Callback<Properties>() {
            @Override
            public void success(Properties propertiesResponse, Response response) {
                handleProperties(propertiesResponse, response);
            }

            public void handleProperties(Properties propertiesResponse, Response response) {
                if (isDetached()) return;

                properties = propertiesResponse.getProperties();
                // Assumes the response always carries a list, since calling isEmpty on a null list
                // would throw here.
                if (properties.isEmpty()) {
                    view.showEmptyView();
                } else {
                    view.hideEmptyView();
                    view.setItems(properties);
                }

                view.setRefreshing(false);
                view.setProgressVisible(false);
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) return;

                view.setRefreshing(false);
                view.setProgressVisible(false);
                showError(error);
            }
        });
    }

    /**
     * Skips the detach check and the progress indicator that loadProperties adds.
     */
    public void filterProperties(String filter) {
        fetchProperties(filter);
    }

    public boolean removeFriend(final String userId, String username) {
        feedback.trackEvent("friend", "remove");

        if (isDetached()) return false;
        view.showProgressDialog();
        offerApi.joinCompetition(userId, new Callback<Object>() {
            @Override
            public void success(Object o, Response response) {
                // Published before the detach check so that other listeners learn of the friend
                // change even if this view is gone.
                AppEventBus.get().publish(new FriendEvent(userId, false));
                if (isDetached()) return;

                view.hideProgressDialog();
                view.showToast(R.string.alert_message_friend_removed, ToastLength.LENGTH_SHORT);
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) return;

                view.hideProgressDialog();
                showError(error);
            }
        });
        return true;

    }

    public boolean addFriend(final String userId, String username) {
        feedback.trackEvent("friend", "add");

        if (isDetached()) return false;

        view.showProgressDialog();
        offerApi.fetchCompetitionDetails(userId, new Callback<Details>() {
            @Override
            public void success(Details details, Response response) {
                handleDetails(details, response);
            }

            public void handleDetails(Details details, Response response) {
                // Published before the detach check, as in removeFriend.
                AppEventBus.get().publish(new FriendEvent(userId, true));
                if (isDetached()) return;

                view.hideProgressDialog();
                view.showToast(R.string.alert_message_friend_added, ToastLength.LENGTH_SHORT);
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) return;

                view.hideProgressDialog();
                showError(error);
            }
        });
        return true;

    }
}
