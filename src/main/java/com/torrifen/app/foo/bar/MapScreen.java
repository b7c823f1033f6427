/*
 * Hosts the map fragment and draws the markers a MapMode supplies, forwarding lifecycle events to
 * MapPresenter. A location fix triggers loadMap, which asks the fragment for the map; onMapReady
 * turns on the location layer and asks the presenter for markers. showMarkers redraws them,
 * records each Google marker id against its MapToken, and returns the bounds to frame. Info window
 * clicks map the id back to a token and open a details screen chosen by the mode.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.backend.models.requests.AssetsNearby;
import com.talratro.trumpet.R;

import java.util.HashMap;
import java.util.Map;

public class MapScreen extends BaseLoadingView implements GoogleMap.OnInfoWindowClickListener, OnMapReadyCallback {

    @NonNull private final MapMode mode;
    private final Intent intent;

    private SupportMapFragment mapFragment;
    /**
     * Filled only in showMarkers and read on info window clicks; it is rebuilt with every redraw
     * so ids from cleared markers don't resolve.
     */
    private final Map<String, MapToken> markersById = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.view_map;
    }

    @Override
    protected MapPresenter createPresenter() {
        return new MapPresenter(this);
    }

    public MapScreen(@NonNull Context context, @NonNull MapMode mode, Intent intent) {
        super(context);
        this.mode = mode;
        this.intent = intent;
    }

    @Override
    protected void initViews() {
        // Needs the context to be a FragmentActivity, otherwise the cast throws;
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state.
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        GoogleMapOptions options = new GoogleMapOptions();
        options.useViewLifecycleInFragment(true);
        options.mapToolbarEnabled(false);
        mapFragment = SupportMapFragment.newInstance(options);
        fm.beginTransaction().add(R.id.map, mapFragment, "map").commitAllowingStateLoss();
    }

    @Override
    public void onDataLoaded() {
        super.onDataLoaded();
        ((MapPresenter) presenter).subscribe();
    }

    @Override
    public void onViewReady() {
        ((MapPresenter) presenter).unsubscribe();
        super.onViewReady();
    }

    @Override
    public void onPaused() {
        ((MapPresenter) presenter).stop();
        super.onPaused();
    }

    @Override
    public void onResumed() {
        super.onResumed();
        // The first resume comes before the view is attached; onAttachedToWindow starts that one.
        if (!isNotAttached()) {
            ((MapPresenter) presenter).start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ((MapPresenter) presenter).subscribe();
    }

    /**
     * detachView also unsubscribes, so callbacks that arrive later are dropped by the presenter's
     * isDetached checks.
     */
    @Override
    protected void onDetachedFromWindow() {
        ((MapPresenter) presenter).detachView();
        super.onDetachedFromWindow();
    }

    final void loadMap(AssetsNearby nearbyAssets) {
        if (!isNotAttached()) {
            // The fragment answers asynchronously through onMapReady, which reloads the markers
            // for the new fix.
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        final UiSettings settings = map.getUiSettings();
        setupMap(map, settings);
    }

    final void setupMap(GoogleMap map, UiSettings settings) {
        map.setMyLocationEnabled(true);
        if (settings != null) {
            settings.setMyLocationButtonEnabled(true);
        }
        ((MapPresenter) presenter).loadMarkers(getContext(), map, mode, intent);
    }

    /**
     * Returns the area to frame, or null when detached or when there is neither a marker nor a
     * device location. With no markers, the centre padding is added but addVisible stays false
     * unless the map has its own location.
     */
    final LatLngBounds showMarkers(GoogleMap map, Map<MapToken, MarkerOptions> markers, LatLng location) {
        if (isNotAttached()) {
            return null;
        }

        // Each fix loads the markers again, so the earlier ones go first.
        map.clear();
        markersById.clear();
        boolean addVisible = false;
        LatLngBounds.Builder bounds = LatLngBounds.builder();
        for (MapToken markerKey : markers.keySet()) {
            MarkerOptions marker = markers.get(markerKey);
            LatLng pinPosition = marker.getPosition();
            final Marker googleMarker = map.addMarker(marker);
            markersById.put(googleMarker.getId(), markerKey);

            bounds.include(pinPosition);
            addVisible = true;
        }

        // Zero or one marker is padded around the load centre. One marker at (10, 20) with centre
        // (10, 20) spans (9.97, 19.97) to (10.03, 20.03).
        if (markers.size() < 2) {
            // make things visible even if they are outside visible map area
            includeAround(bounds, location);
        }

        final Location myLocation = map.getMyLocation();
        if (myLocation != null) {
            final double lat = myLocation.getLatitude();
            final double lon = myLocation.getLongitude();
            final LatLng myLocationPoint = new LatLng(lat, lon);
            bounds.include(myLocationPoint);
            // in case no pins available
            if (!addVisible) {
                // make things visible even if they are outside visible map area
                includeAround(bounds, myLocationPoint);
                addVisible = true;
            }
        }

        // to handle switching marker info window into the corresponding details screen
        map.setOnInfoWindowClickListener(this);

        return addVisible ? bounds.build() : null;
    }

    final void includeAround(LatLngBounds.Builder bounds, LatLng pinPosition) {
        // make things visible even if they are outside visible map area
        bounds.include(pinPosition);
        // 0.03 degrees of latitude is about 3.3 km, so the framed box is roughly 6.6 km tall.
        double delta = 0.03;
        bounds.include(new LatLng(pinPosition.latitude - delta, pinPosition.longitude - delta));
        bounds.include(new LatLng(pinPosition.latitude + delta, pinPosition.longitude + delta));
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        onMarkerClicked(marker.getId());
    }

    void onMarkerClicked(String markerId) {
        if (!isNotAttached()) {
            openItem(markersById.get(markerId));
        }
    }

    /**
     * Only tokens from defaultSource open anything, and every factory uses it. SELF_PORTFOLIO
     * needs a property and BUY_PROPERTIES needs an asset; any other case goes to onUnknownItem.
     */
    void openItem(MapToken mapToken) {
        if (mapToken != null && MapToken.defaultSource.equals(mapToken.getSource())) {
            final Context context = getContext();
            switch (mode) {
                case SELF_PORTFOLIO: {
                    PropertyItem property = mapToken.getProperty();
                    if (property != null) {
                        context.startActivity(IntentFactory.createPortfolioDetailsIntent(context, property));
                    } else {
                        onUnknownItem(context, mapToken);
                    }
                }
                break;

                case BUY_PROPERTIES: {
                    AssetItem property = mapToken.getAsset();
                    if (property != null) {
                        // Fully owned assets open the shareholder list; others open the valuation
                        // screen.
                        if (computation.isFullyOwned(property)) {
                            context.startActivity(IntentFactory.createShareholdersListIntent(property, context));
                        } else {
                            context.startActivity(IntentFactory.createAssetValuationIntent(property, context));
                        }
                    } else {
                        onUnknownItem(context, mapToken);
                    }
                }
                break;

                default:
                    onUnknownItem(context, mapToken);
            }
        }
    }

    /**
     * Hook for tokens that open nothing; it does nothing here.
     */
    void onUnknownItem(Context context, MapToken mapToken) {
        // do nothing
    }
}
