/*
 * Loads the shareholder screen for one asset. The valuation result sets the full price on the
 * view, and the owner result either fills the list or shows the empty view. Loading is hidden by
 * the owner result or by either failure, never by the valuation success alone, so the spinner
 * covers both requests.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AssetsValuationModel;
import com.torrifen.app.backend.models.helpermodels.ShareHoldersOwners;
import com.torrifen.app.mainviews.ShareHoldersView;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ShareHoldersPresenter extends ViewPresenter<ShareHoldersView> {
    public ShareHoldersPresenter(ShareHoldersView view) {
        super(view);
    }

    /**
     * Two chained requests are made: valuation first, then shareholders. The valuation prices the
     * view's rows; the second request is skipped if the view detached meanwhile.
     * There is no detach check before the first request.
     */
    public void loadShareHolders(final String assetId) {
        // Tracked at call time, regardless of how the two requests turn out.
        feedback.trackEvent("shareholders", "view");
        auctionApi.fetchAssetValuation(assetId, new Callback() {
            @Override
            public void success(Object o, Response response) {
                handleValuation((BaseResponse<AssetsValuationModel>) o, response);
            }

            public void handleValuation(BaseResponse<AssetsValuationModel> baseResponse, Response response) {
                if (!isDetached()) {
                    // Set before the owners request is sent, so the price is already on screen
                    // when the rows arrive. The nested getValuation calls unwrap the model's inner
                    // value.
                    view.setFullPrice(baseResponse.getResponse().getValuation().getValuation());
                    auctionApi.fetchShareholders(assetId, new Callback() {
                        @Override
                        public void success(Object o, Response response) {
                            handleOwners((BaseResponse<ShareHoldersOwners>) o, response);
                        }

                        public void handleOwners(final BaseResponse<ShareHoldersOwners> shareHoldersOwnersBaseResponse, Response response) {
                            if (!isDetached()) {
                                // Loading is hidden before branching, so both the empty and the
                                // filled outcomes end without the spinner.
                                view.hideLoading();
                                final List<ShareHoldersOwners.ShareHolderUser> owners = shareHoldersOwnersBaseResponse.getResponse().getOwners();
                                // An empty owners list shows the empty view instead of an empty
                                // list; a null list would throw here.
                                if (owners.isEmpty()) {
                                    view.showEmptyView();
                                } else {
                                    view.showOwners(owners);
                                }
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // A failure in the second request is reported the same way as in the
                            // first, and the price already set stays on the view.
                            if (!isDetached()) {
                                view.hideLoading();
                                showError(error);
                            }
                        }
                    });
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isDetached()) {
                    view.hideLoading();
                    showError(error);
                }
            }
        });
    }
}
