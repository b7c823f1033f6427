/*
 * Sends accept and reject requests for an offer and drives the progress dialog around each
 * request. Both actions follow the same order: record an analytics event, check attachment, show
 * progress, then call the API. On success an OfferUpdatedEvent is posted before the view is
 * touched, so listeners hear of the change even after this presenter is detached. A failure shows
 * the error and posts no event.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.helpermodels.AcceptRejectResponse;
import com.torrifen.app.backend.models.requests.AcceptRejectOffer;
import com.torrifen.app.mainviews.OfferDetailsView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class OfferDetailsPresenter extends ViewPresenter<OfferDetailsView> {

    public OfferDetailsPresenter(OfferDetailsView view) {
        super(view);
    }

    private void postOfferUpdated() {
        AppEventBus.get().post(new OfferUpdatedEvent());
    }

    //region Actions

    public boolean acceptOffer(AcceptRejectOffer offer) {
        // Tracked before the detach check, so the event is recorded even when the call returns
        // false and no request is sent.
        feedback.trackEvent("offer", "accept");

        if (isDetached()) return false;
        view.showProgressDialog();
        assetApi.acceptOffer(offer, new Callback<AcceptRejectResponse>() {
            @Override
            public void success(AcceptRejectResponse acceptRejectResponse, Response response) {
                handleResponse(acceptRejectResponse, response);
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) return;

                view.hideProgressDialog();
                showError(error);
            }

            public void handleResponse(AcceptRejectResponse acceptRejectResponse, Response response) {
                // Posted before the detach check so that other screens refresh even if this one
                // has already gone.
                postOfferUpdated();
                if (isDetached()) return;

                view.hideProgressDialog();
            }
        });
        return true;
    }

    public boolean rejectOffer(AcceptRejectOffer offer) {
        // Same order as acceptOffer: the event is tracked even when the presenter is detached.
        feedback.trackEvent("offer", "reject");

        if (isDetached()) return false;
        view.showProgressDialog();
        assetApi.rejectOffer(offer, new Callback<AcceptRejectResponse>() {
            @Override
            public void success(AcceptRejectResponse acceptRejectResponse, Response response) {
                handleResponse(acceptRejectResponse, response);
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) return;

                view.hideProgressDialog();
                showError(error);
            }

            public void handleResponse(AcceptRejectResponse acceptRejectResponse, Response response) {
                postOfferUpdated();

                if (isDetached()) return;

                view.hideProgressDialog();
            }
        });
        return true;
    }

    //endregion

}
