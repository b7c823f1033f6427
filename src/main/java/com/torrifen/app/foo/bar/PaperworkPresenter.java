/*
 * Marks the paperwork for one asset as complete. It records an analytics event, shows a progress
 * dialog and calls completeAsset; the overlay hides on success, and on failure it stays open and
 * the error is reported.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.customviews.ConstructionOverlay;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class PaperworkPresenter extends ViewPresenter<ConstructionOverlay> {

    public PaperworkPresenter(ConstructionOverlay view) {
        super(view);
    }

    public boolean submitPaperwork(String assetId) {
        // The event is tracked before the detach check, so it is recorded even when the call
        // returns false.
        feedback.trackEvent("paperwork", "complete");
        if (isDetached()) {
            return false;
        }
        view.showProgressDialog();
        upgradeApi.completeAsset(assetId, new Callback<Object>() {

            @Override
            public void success(Object o, Response response) {
                if (!isDetached()) {
                    view.hideProgressDialog();
                    // On success the overlay closes through hide; failure keeps it open
                    // and shows the error.
                    view.hide();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isDetached()) {
                    view.hideProgressDialog();
                    showError(error);
                }
            }

        });
        // True means the request was sent, not that it succeeded.
        return true;
    }

}
