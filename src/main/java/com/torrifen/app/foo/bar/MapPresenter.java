/*
 * Links MapScreen to location fixes and marker loading. subscribe registers on the EventBus and,
 * until a first fix arrives, asks LocationHelper for a location. Each fix goes into nearbyRequest,
 * sets located, and makes the screen request the map; once the map is ready the screen calls
 * loadMarkers. loadMarkers picks a centre and delegates to the MapMode, whose result the screen
 * draws before the mode moves the camera. Results are dropped once the view is detached.
 */
package com.torrifen.app.foo.bar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torrifen.app.activities.MapActivity;
import com.torrifen.app.backend.models.requests.AssetsNearby;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MapPresenter extends ViewPresenter<MapScreen> implements Runnable {
    /**
     * Holds the last fix and is the fallback centre in loadMarkers when the map has no location of
     * its own.
     */
    private final AssetsNearby nearbyRequest = new AssetsNearby();

    private final LocationHelper locationHelper;
    private boolean located;

    /**
     * Only onLocationChanged acts, and it ignores null because ensureLocation passes the helper's
     * last location, which may be absent.
     */
    private final LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location newLocation) {
            if (newLocation != null) {
                sendLocation(view, newLocation);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extra) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    MapPresenter(@NonNull MapScreen view, @NonNull LocationHelper locationHelper) {
        super(view);
        this.locationHelper = locationHelper;
    }

    public MapPresenter(@NonNull MapScreen view) {
        this(view, new LocationHelper(view.getContext()));
    }

    /**
     * Returns false without storing anything when detached; otherwise each fix reloads the map and
     * so the markers.
     */
    final boolean sendLocation(@NonNull MapScreen mapView, @NonNull Location newLocation) {
        if (isDetached()) {
            return false;
        }

        nearbyRequest.setLat((float) newLocation.getLatitude());
        nearbyRequest.setLon((float) newLocation.getLongitude());
        located = true;

        mapView.loadMap(nearbyRequest);

        return true;
    }

    final boolean loadMarkers(final Context context, final GoogleMap map,
                              @NonNull final MapMode mode, final Intent intent) {
        if (isDetached()) {
            return false;
        }

        // Prefers the map's own location layer and falls back to the last fix stored by
        // sendLocation.
        final Location location = map.getMyLocation();
        double lat;
        double lon;
        if (location != null) {
            lat = location.getLatitude();
            lon = location.getLongitude();
        } else {
            lat = nearbyRequest.getLat();
            lon = nearbyRequest.getLon();
        }
        // Captured for the callback so showMarkers can pad the bounds around this point when there
        // are fewer than two markers.
        final LatLng center = new LatLng(lat, lon);

        mode.loadMarkers(this, intent, lat, lon, new Callback<Map<MapToken, MarkerOptions>>() {
            @Override
            public void success(Map<MapToken, MarkerOptions> markers, Response response) {
                if (!isDetached()) {
                    LatLngBounds bounds = view.showMarkers(map, markers, center);
                    mode.moveCamera(map, bounds, markers, context);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isDetached()) {
                    showError(error);
                }
            }
        });
        return true;
    }

    public boolean start() {
        return subscribe();
    }

    public boolean subscribe() {
        if (isDetached()) {
            return false;
        }

        final EventBus bus = EventBus.getDefault();
        // subscribe is reached from attach, resume and data load, so the check keeps a second call
        // from registering twice.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }

        // Once a fix has arrived, later subscribes skip the location request; a MapMarker.Key
        // event always requests one.
        if (!located) {
            ensureLocation();
        }
        return true;
    }

    public boolean unsubscribe() {
        EventBus.getDefault().unregister(this);
        locationHelper.stopUpdates();
        return true;
    }

    public boolean stop() {
        return unsubscribe();
    }

    public void onEvent(MapMarker.Key markerKey) {
        ensureLocation();
    }

    /**
     * Returns a dialog when location services are off or mock locations are on, passing this
     * presenter as the dialog's Runnable. Otherwise it feeds the last known location to the
     * listener and returns null.
     */
    final Dialog ensureLocation() {
        Location lastLocation = locationHelper.getLocation(locationListener);

        if (locationHelper.isLocationEnabled()) {
            if (!locationHelper.isMockLocationEnabled()) {
                locationListener.onLocationChanged(lastLocation);
            } else {
                return locationHelper.createMockLocationDialog(view.getContext(), this);
            }
        } else {
            return locationHelper.createLocationServicesDialog(view.getContext(), this);
        }
        return null;
    }

    @Override
    public void run() {
        // closes the map activity
        if (!isDetached()) {
            Context context = view.getContext();
            // Only a MapActivity host is finished; any other context leaves the screen open.
            if (context instanceof MapActivity) {
                ((MapActivity) context).finish();
            }
        }
    }

    @Override
    public void detachView() {
        // Stops bus delivery and location updates before the base class drops the view, so later
        // callbacks see isDetached.
        unsubscribe();
        super.detachView();
    }

    /**
     * Exposes the inherited services so each MapMode constant can pick the data source it needs.
     */
    PortfolioApi getPropertyService() {
        return upgradeApi;
    }

    AssetService getAssetService() {
        return auctionApi;
    }

    CategoryManager getMarkerRenderer() {
        return categoryManager;
    }
}
