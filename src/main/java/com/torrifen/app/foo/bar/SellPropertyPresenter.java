/*
 * Sends venue share sale and marketplace listing requests and hands each result to the rest of the
 * app as a MarketplaceAlert on the default EventBus rather than to the view. Both methods return
 * true only when the view was attached and the request was sent. The alert is posted even when the
 * view detached before the response arrived; the view only controls the progress dialog and the
 * error display.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.helpermodels.MarketPlaceResponse;
import com.torrifen.app.backend.models.helpermodels.MarketPlaceSoldResponse;
import com.torrifen.app.mainviews.SellPropertyView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SellPropertyPresenter extends ViewPresenter<SellPropertyView> {
    public SellPropertyPresenter(SellPropertyView view) {
        super(view);
    }

    public boolean sell(String venueId, long money) {
        // Tracked before the detach check, so the event is counted even when no request goes out.
        feedback.trackEvent("venue", "sell");
        boolean success = false;
        if (!isDetached()) {
            view.showProgressDialog();
            upgradeApi.sellShares(venueId, money, new Callback() {
                @Override
                public void success(Object o, Response response) {
                    handleResponse((MarketPlaceSoldResponse) o, response);
                }

                public void handleResponse(MarketPlaceSoldResponse marketPlaceSoldResponse, Response response) {
                    // Posted before the detach check so listeners elsewhere still receive the sale
                    // result after this screen is gone.
                    EventBus.getDefault().post(MarketplaceAlert.fromSale(marketPlaceSoldResponse));
                    if (!isDetached()) {
                        view.hideProgressDialog();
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
            success = true;
        }
        // true means only that the request was sent, not that the sale succeeded.
        return success;
    }

    public boolean loadMarketplace(String venueId, long moneyLeft) {
        // Like sell, tracked whether or not the view is attached.
        feedback.trackEvent("venue", "marketplace");
        boolean success = false;
        if (isDetached()) {
            //view has been detached, no request is sent
        } else {
            view.showProgressDialog();
            upgradeApi.askShares(venueId, moneyLeft, new Callback() {
                @Override
                public void success(Object o, Response response) {
                    handleResponse((MarketPlaceResponse) o, response);
                }

                public void handleResponse(MarketPlaceResponse marketPlaceResponse, Response response) {
                    // Built with fromListing, where the sale path uses fromSale, and posted
                    // regardless of whether the view is attached.
                    EventBus.getDefault().post(MarketplaceAlert.fromListing(marketPlaceResponse));
                    if (!isDetached()) {
                        view.hideProgressDialog();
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
            success = true;
        }

        return success;
    }
}
