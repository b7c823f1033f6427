/*
 * Keeps a map screen's markers in step with the device location. onResume registers this presenter
 * for event-bus refresh events and starts a location subscription plus a 2-second check for a
 * missing fix. The first location update, and each later one at least 1000 m from the last
 * accepted location, runs refreshMap. refreshMap either writes the coordinates into the shared
 * AssetsNearby request through applyLocation or shows a settings alert. loadMarkers has a MapType
 * fetch markers, passes them to the view and lets the MapType move the camera. onStop disposes
 * both subscriptions, and most entry points do nothing once the presenter is detached.
 */
package com.torrifen.app.mainviews.map;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torrifen.app.AppController;
import com.torrifen.app.activities.AlertDialogActivity;
import com.torrifen.app.activities.MapActivity;
import com.torrifen.app.backend.models.requests.AssetsNearby;
import com.torrifen.app.backend.retrofit.apis.BuyPropertiesApi;
import com.torrifen.app.backend.retrofit.apis.PortfolioApi;
import com.torrifen.app.eventbus.MapEvent;
import com.torrifen.app.mainviews.presenters.BasePresenter;
import com.torrifen.app.misc.CategoryManager;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MapPresenter extends BasePresenter<MapView> {

    /**
     * One request object reused for every update; its lat/lon hold the last applied location and
     * are the fallback position in loadMarkers when the map has no my-location fix.
     */
    private final AssetsNearby locationAssetsNearby = new AssetsNearby();
    /**
     * Last accepted location; it stays null until the first update arrives, and refreshMap shows
     * the missing-location alert while it is null.
     */
    private Location location;
    /**
     * Location subscription; while it is non-null, subscribeLocation does nothing, so repeated
     * onResume calls do not stack subscriptions.
     */
    private Disposable disposable;
    /**
     * One-shot timer that checks, 2 seconds after subscribing, whether any location has arrived.
     */
    private Disposable timedDisposable;

    public MapPresenter(@NonNull MapView view) {
        super(view);
    }

    /**
     * Coordinates are narrowed to float before being stored, so precision beyond about seven
     * significant digits is lost; the view then reloads nearby assets from the updated request.
     */
    final boolean applyLocation(@NonNull MapView view, @NonNull Location location) {
        if (isDetached()) {
            return false;
        }

        this.locationAssetsNearby.setLat((float) location.getLatitude());
        this.locationAssetsNearby.setLon((float) location.getLongitude());
        view.updateNearbyAssets(this.locationAssetsNearby);
        return true;
    }

    /**
     * Returns true once the fetch has started, not when it succeeds; the result arrives later
     * through the callback.
     */
    final boolean loadMarkers(Context context, GoogleMap map, @NonNull MapType mapType, Intent intent) {
        if (isDetached()) {
            return false;
        }

        double lat, lon;
        Location lastLocation = map.getMyLocation();
        if (lastLocation != null) {
            lat = lastLocation.getLatitude();
            lon = lastLocation.getLongitude();
        } else {
            lat = this.locationAssetsNearby.getLat();
            lon = this.locationAssetsNearby.getLon();
        }

        // The starting position is passed to showMarkers so the view can take it into account when
        // it computes the bounds.
        final LatLng position = new LatLng(lat, lon);
        mapType.fetchLocations(this, intent, lat, lon, new Callback<Map<MapToken, MarkerOptions>>() {
            @Override
            public void success(Map<MapToken, MarkerOptions> markers, Response response) {
                // The fetch may finish after the presenter is detached, so it is checked again
                // here before the view is touched.
                if (isDetached()) {
                    return;
                }

                // The view returns the bounds it computed, and the MapType chooses the camera
                // move: fitting the bounds by default, or zooming on one marker for PROPERTY.
                final LatLngBounds bounds = view.showMarkers(map, markers, position);
                mapType.camera(map, bounds, markers, context);
            }

            @Override
            public void failure(RetrofitError error) {
                if (isDetached()) {
                    return;
                }

                handleError(error);
            }
        });

        return true;
    }

    public boolean onResume() {
        if (isDetached()) {
            return false;
        }

        // onResume can run many times, so registration is checked first to keep the presenter from
        // being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // After a pause without a stop, the existing subscription is kept, because
        // subscribeLocation only subscribes when the disposable is null.
        subscribeLocation();
        return true;
    }

    public boolean onPause() {
        EventBus.getDefault().unregister(this);
        return true;
    }

    /**
     * Both disposables are set back to null so that the next onResume subscribes again and
     * restarts the 2-second check.
     */
    public boolean onStop() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        if (timedDisposable != null) {
            timedDisposable.dispose();
            timedDisposable = null;
        }

        return onPause();
    }

    /**
     * Called by EventBus for each posted MapEvent.Refresh while this presenter is registered,
     * which is between onResume and onPause.
     */
    public void onEvent(MapEvent.Refresh event) {
        refreshMap();
    }


    final void refreshMap() {
        if (isDetached()) {
            return;
        }

        // On API 18 and above, isFromMockProvider decides the mock check. If that method is
        // missing, the code reads the secure mock-location setting and treats any value other than
        // "0" as mocked. Below API 18, isMocked stays false.
        if (location != null) {
            boolean isMocked = false;
            if (Build.VERSION.SDK_INT >= 18) {
                try {
                    isMocked = location.isFromMockProvider();
                } catch (NoSuchMethodError e) {
                    isMocked = !Settings.Secure.getString(AppController.getInstance().getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION).equals("0");
                }
            }

            if (!isMocked) {
                applyLocation(view, location);
            } else {
                // runnable is passed to the dialog; when it runs, it finishes the hosting
                // MapActivity.
                AlertDialogActivity.showSettingsMockAlert(view.getContext(), runnable);
            }
        } else {
            AlertDialogActivity.showSettingsAlert(view.getContext(), runnable);
        }
    }

    @Override
    public void detached() {
        // Unregisters from the event bus before the base class detaches, so no refresh event
        // reaches a detached presenter.
        onPause();

        super.detached();
    }

    /**
     * Closing action given to the settings alerts; it finishes the screen only while the presenter
     * is attached and only if the view's context is a MapActivity.
     */
    private final Runnable runnable = () -> {
        if (isDetached()) {
            return;
        }

        final Context context = view.getContext();
        if (context instanceof MapActivity) {
            ((MapActivity) context).finish();
        }
    };

    /**
     * Both streams deliver on the main thread, so updateLocation, refreshMap and the alerts all
     * run on the UI thread.
     */
    private void subscribeLocation() {
        if (disposable == null) {
            disposable = locationProvider.location()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(location1 -> MapPresenter.this.updateLocation(location1));

            // Emits a single value after 2 seconds; if no location was accepted by then, the
            // settings alert is shown with null instead of runnable.
            timedDisposable = Observable.just(1)
                    .delay(2, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Integer>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onNext(Integer value) {
                            if (location == null && !isDetached()) {
                                AlertDialogActivity.showSettingsAlert(view.getContext(), null);
                            }
                            // The timer is disposed after its only emission.
                            dispose();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * distanceTo is in metres. For example, a new fix 999 m from the accepted one is ignored,
     * while a fix 1000 m away replaces it and refreshes the map, so small drifts cause no refetch.
     */
    final void updateLocation(Location location) {
        if (MapPresenter.this.location == null || MapPresenter.this.location.distanceTo(location) >= 1000) {
            MapPresenter.this.location = location;
            refreshMap();
        }
    }

    /**
     * Accessors that the MapType constants use inside fetchLocations; the fields come from
     * BasePresenter.
     */
    PortfolioApi getPortfolioApi() {
        return portfolioApi;
    }

    BuyPropertiesApi getBuyPropertiesApi() {
        return buyPropertiesApi;
    }

    CategoryManager getCategoryManager() {
        return categoryManager;
    }
}
