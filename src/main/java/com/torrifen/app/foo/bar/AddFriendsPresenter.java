/*
 * Drives a friend-search screen. searchFriends stores the query and, when it has at least 3
 * characters, requests a list of Details from offerApi for the view; repeatSearch re-sends the
 * stored query for a refresh. addFriend requests details for one id and, on success, sets the
 * view's result to OK and shows a toast. Each entry point and each callback checks isDetached
 * before touching the view.
 */
package com.torrifen.app.foo.bar;

import android.widget.Toast;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.Details;
import com.torrifen.app.mainviews.AddFriendsView;
import com.talratro.trumpet.R;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddFriendsPresenter extends ViewPresenter<AddFriendsView> {

    /**
     * Last query given to searchFriends on an attached presenter, kept even when too short;
     * repeatSearch reads it, and it is null until then.
     */
    private String searchQuery;

    public AddFriendsPresenter(final AddFriendsView view) {
        super(view);
    }

    /**
     * Returns true only when a request was sent. A query shorter than 3 characters, such as "ab",
     * only shows the view's too-short message and returns false.
     */
    public boolean searchFriends(final String id) {
        if(isDetached()) {
            return false;
        }
        // Saved before the length check, so a later repeatSearch sees a short query such as "ab"
        // and reports it as too short rather than reusing an older valid one.
        searchQuery = id;
        if (id.length() < 3) {
            view.showSearchTermTooShort();
            return false;
        }
        view.showLoading();
        offerApi.fetchCompetitionList(id, new Callback<BaseResponse<List<Details>>>() {

            @Override
            public void success(BaseResponse<List<Details>> baseResponse, Response response) {
                onSearchResults(baseResponse, response);
            }

            public void onSearchResults(BaseResponse<List<Details>> baseResponse, Response response) {
                // The callback may run after the view has detached, so the check at the start of
                // searchFriends is not enough on its own.
                if (isDetached()) {
                    return;
                }
                view.showFriends(baseResponse.getResponse());
                view.hideLoading();
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) {
                    return;
                }
                error.printStackTrace();
                view.hideLoading();
                showError(error);
            }
        });
        return true;
    }

    /**
     * Shows no loading indicator; each outcome, including the too-short case, ends with
     * stopRefreshing, because this search is paired with the view's refresh indicator.
     */
    public boolean repeatSearch() {
        if (isDetached()) {
            return false;
        }
        if (searchQuery == null || searchQuery.length() < 3) {
            view.showSearchTermTooShort();
            view.stopRefreshing();
            return false;
        }
        offerApi.fetchCompetitionList(searchQuery, new Callback<BaseResponse<List<Details>>>() {
            @Override public void success(BaseResponse<List<Details>> baseResponse, Response response) {
                onSearchResults(baseResponse, response);
            }

            public void onSearchResults(BaseResponse<List<Details>> baseResponse, Response response) {
                if (isDetached()) {
                    return;
                }
                view.showFriends(baseResponse.getResponse());
                view.stopRefreshing();
            }

            @Override public void failure(RetrofitError error) {
                if (isDetached()) {
                    return;
                }
                error.printStackTrace();
                view.stopRefreshing();
                showError(error);
            }
        });
        return true;
    }

    /**
     * The event is tracked before the detach check, so it is recorded even when false is returned
     * and no request goes out.
     */
    public boolean addFriend(final String id, final String name) {
        feedback.trackEvent("friend", "add");
        if(isDetached()) {
            return false;
        }
        view.showProgressDialog();
        offerApi.fetchCompetitionDetails(id, new Callback<Details>() {

            @Override
            public void success(Details details, Response response) {
                onFriendAdded(details, response);
            }

            public void onFriendAdded(Details details, Response response) {
                if (isDetached()) {
                    return;
                }
                view.hideProgressDialog();
                view.setResultOk();
                Toast.makeText(view.getContext(), R.string.alert_message_friend_added, Toast.LENGTH_LONG).show();
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) {
                    return;
                }
                view.hideProgressDialog();
                showError(error);
            }
        });

        return true;
    }
}
