/*
 * Drives a list of nearby properties. It gets a device position through a LocationHelper, copies
 * the coordinates into one reused AssetsNearby request and fetches the assets near that point.
 * Search queries then filter the fetched list by venue name. Coordinates come either from the
 * listener bound in bindLocationProvider or by polling in ensureLocation, and both paths skip mock
 * locations. The loaded flag stops listener updates from refetching after a successful response.
 * EventBus events for search, sort and item selection feed into the same methods, with
 * registration done in attachView and removal in detachView.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Build;
import android.os.Bundle;

import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.requests.AssetsNearby;
import com.torrifen.app.mainviews.BuyPropertiesView;
import com.talratro.trumpet.R;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class BuyPropertiesPresenter extends ViewPresenter<BuyPropertiesView> {

	/**
	 * Stays null until bindLocationProvider runs; while it is null, ensureLocation requests the
	 * fine-location permission instead of reading a position.
	 */
	private LocationHelper locationProvider;

	/**
	 * Reused for every fetch; each non-mock fix overwrites its lat/lon, so a refresh without a new
	 * fix sends the previous coordinates.
	 */
	private AssetsNearby nearbyRequest = new AssetsNearby();

	private LocationListener locationListener;

	/**
	 * Holds the last non-empty nearby result; searchAssets filters this list, and an empty
	 * response leaves its old contents in place.
	 */
	private ArrayList<AssetItem> assets = new ArrayList<>();

	/**
	 * Lowercased copy of the last query of three or more characters; while it is non-empty,
	 * onRefresh re-runs the search instead of fetching.
	 */
	private String lastQuery;

	/**
	 * Set only after a response handled while attached, and nothing resets it, so later fixes just
	 * update the coordinates.
	 */
	private boolean loaded;

	/**
	 * Kept so that a second mock-location alert is not opened while one is still showing.
	 */
	private Dialog permissionDialog;

	/**
	 * With useFineLocation false no helper is bound, so nothing loads until useLocationProvider is
	 * called, for example from the ItemState event.
	 */
	public BuyPropertiesPresenter(BuyPropertiesView view, boolean useFineLocation) {
		this(view, useFineLocation ? new LocationHelper(view.getContext()) : null);
	}

	public void useLocationProvider(Context context) {
		// Stops updates on the old helper first so that two helpers don't both feed this
		// presenter.
		stopLocation();
		final LocationHelper locationProvider = new LocationHelper(context);
		bindLocationProvider(locationProvider);
	}

	/**
	 * The listener must exist before getLocation registers it. After that, an enabled provider is
	 * polled once for an immediate load; a disabled one opens the enable-location dialog instead.
	 */
	private void bindLocationProvider(LocationHelper locationProvider) {
		this.locationProvider = locationProvider;
		this.locationListener = new LocationListener() {

			@Override
			public void onLocationChanged(Location location) {
				// Mock fixes are dropped silently here, while ensureLocation also shows an alert
				// for them.
				if (!BuyPropertiesPresenter.this.locationProvider.isMockLocationEnabled()) {
					BuyPropertiesPresenter.this.nearbyRequest.setLat((float) location.getLatitude());
					BuyPropertiesPresenter.this.nearbyRequest.setLon((float) location.getLongitude());
					if (!loaded) {
						loadNearbyAssets();
					}
				}
			}

			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
			}

			@Override
			public void onProviderEnabled(String provider) {
			}

			@Override
			public void onProviderDisabled(String provider) {
			}
		};
		locationProvider.getLocation(locationListener);

		if (locationProvider.isLocationEnabled()) {
			if (ensureLocation()) {
				loadNearbyAssets();
			}
		} else {
			// show enable location dialog
			locationProvider.createLocationServicesDialog(view.getContext(), null);
		}
	}

	/**
	 * super(view) must run before bindLocationProvider because binding reads view.getContext();
	 * passing null leaves the presenter without location.
	 */
	BuyPropertiesPresenter(BuyPropertiesView view, LocationHelper locationHelper) {
		super(view);
		if (locationHelper != null) {
			bindLocationProvider(locationHelper);
		}
	}

	// initialization of the assets from getNearby requests
	private void loadNearbyAssets() {
		// Latitude and longitude both 0 count as no fix; the empty view and the spinners are
		// hidden and no request is sent.
		if (nearbyRequest.getLat() == 0 && nearbyRequest.getLon() == 0) {
			view.hideEmptyView();
			view.hideLoading();
			view.stopRefreshing();
		} else {
			// The nearby fetch uses the coordinates currently in nearbyRequest.
			auctionApi.fetchNearbyAssets(nearbyRequest, new Callback<BaseResponse<List<AssetItem>>>() {
				@Override
				public void success(BaseResponse<List<AssetItem>> baseResponse, Response response) {
					handleNearby(baseResponse, response);
				}

				public void handleNearby(BaseResponse<List<AssetItem>> baseResponse, Response response) {
					// The view is null after detachView, so the response is dropped once detached.
					if (!isDetached()) {
						final List<AssetItem> nearbyAssets = baseResponse.getResponse();
						// An empty response only sets the empty message; the list on screen and
						// the assets field keep their old contents.
						if (nearbyAssets.isEmpty()) {
							BuyPropertiesPresenter.this.view.setEmptyMessage(AppUtils.getString(R.string.nearby_no_found));
						} else {
							view.showAssets(nearbyAssets);
							BuyPropertiesPresenter.this.assets.clear();
							BuyPropertiesPresenter.this.assets.addAll(nearbyAssets);
						}
						BuyPropertiesPresenter.this.view.hideLoading();
						BuyPropertiesPresenter.this.view.stopRefreshing();
						// A failure leaves loaded false, so the next location update or
						// checkLocation call fetches again.
						loaded = true;
					}
				}

				@Override
				public void failure(RetrofitError error) {
					if (!isDetached()) {
						view.hideEmptyView();
						BuyPropertiesPresenter.this.view.hideLoading();
						BuyPropertiesPresenter.this.view.stopRefreshing();
						showError(error);
					}
				}
			});
		}
	}

	/**
	 * Returns true when a non-mock fix was copied, and also when the helper has no fix yet; in
	 * that case the coordinates stay as they were. For example, a first run with no fix keeps
	 * lat/lon at 0, so loadNearbyAssets only hides the spinners. Returns false when there is no
	 * helper or when mock location is on.
	 */
	private boolean ensureLocation() {
		if (locationProvider == null) {
			if (Build.VERSION.SDK_INT >= 23) {
				// The cast requires the view's context to be an Activity.
				PermissionHelper.checkOrRequestPermission((Activity) view.getContext(),
						"android.permission.ACCESS_FINE_LOCATION");
			}
			return false;
		}
		Location location = locationProvider.getLocation(locationListener);
		if (location != null) {
			if (!locationProvider.isMockLocationEnabled()) {
				nearbyRequest.setLat((float) location.getLatitude());
				nearbyRequest.setLon((float) location.getLongitude());
			} else {
				view.hideLoading();
				view.stopRefreshing();
				if (permissionDialog == null || !permissionDialog.isShowing()) {
					String title = AppUtils.getString(R.string.alert_title_ooops);
					String message = AppUtils.getString(R.string.alert_message_mock_location_enabled);
					this.permissionDialog = AlertDialogActivity.showInformDialog(view.getContext(), title, message);
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * A null query or one shorter than three characters shows the whole cached list and leaves
	 * lastQuery unchanged. Otherwise the venue names are matched by case-insensitive substring:
	 * "Park" matches "Central park". Returns true only when the filter ran.
	 */
	private boolean searchAssets(String query) {
		boolean search = false;
		view.hideEmptyView();
		if (query == null || query.length() < 3) {
			if (assets.size() == 0) {
				view.setEmptyMessage(AppUtils.getString(R.string.portfolio_search_no_found));
			}
			view.showAssets(assets);
			view.stopRefreshing();
		} else if (!isDetached()) {
			lastQuery = query.toLowerCase();
			ArrayList<AssetItem> newList = new ArrayList<>();
			for (int i = 0; i < assets.size(); i++) {
				if (assets.get(i).getVenue().getName().toLowerCase().contains(lastQuery)) {
					newList.add(assets.get(i));
				}
			}
			if (newList.size() == 0) {
				view.setEmptyMessage(AppUtils.getString(R.string.portfolio_search_no_found));
			}
			view.showAssets(newList);
			view.stopRefreshing();
			search = true;
		}
		return search;
	}

	/**
	 * Returns true only when the tutorial button was handled while attached.
	 */
	public boolean onButtonClick(int buttonID) {
		boolean rand = false;
		switch (buttonID) {
			case R.id.tutorialButton:
				if (!isDetached()) {
					view.hideTutorial();
					rand = true;
				}
				break;
		}
		return rand;
	}

	public void onRefresh() {

		// With a stored query, a refresh filters the cached list again instead of fetching.
		if (ensureLocation()) {
			if (AppUtils.isEmpty((CharSequence) lastQuery)) {
				loadNearbyAssets();
			} else {
				searchAssets(lastQuery);
			}
		} else {
			view.stopRefreshing();
		}
	}

	public void stopLocation() {
		if (locationProvider != null) {
			locationProvider.stopUpdates();
		}
	}

	/**
	 * Returns false only when location is disabled and the presenter is detached; in every other
	 * case it returns true, even when nothing was loaded.
	 */
	public boolean checkLocation() {
		if (!loaded && locationProvider != null) {
			if (locationProvider.isLocationEnabled()) {
				if (ensureLocation()) {
					loadNearbyAssets();
				}
			} else {
				if (isDetached()) {
					return false;
				}
				// show enable location dialog
				locationProvider.createLocationServicesDialog(this.view.getContext(), null);
			}
		}
		return true;
	}

	@Override
	public void attachView(BuyPropertiesView view) {
		super.attachView(view);
		// Registration happens after super.attachView so that events find the new view already
		// set.
		EventBus.getDefault().register(this);
	}

	@Override
	public void detachView() {
		// Unregistering comes first so that no event reaches the presenter after the view is
		// cleared.
		EventBus.getDefault().unregister(this);
		super.detachView();
		stopLocation();
		locationListener = null;
	}

	public void onEvent(SearchEvent searchEvent) {
		searchAssets(searchEvent.getQuery());
	}

	public void onEvent(ItemState itemState) {
		// Only a selected ItemState with id 10002 switches to a fresh helper.
		if (itemState.getId() == 10002 && itemState.isSelected()) {
			useLocationProvider(view.getContext());
		}
	}

	public void onEvent(SearchEvent.SortOrder newSort) {
		// The sort value is not read; passing null takes the short-query path, which re-shows the
		// full cached list.
		searchAssets(null);
	}
}
