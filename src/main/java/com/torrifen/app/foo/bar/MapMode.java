/*
 * Each constant decides where map markers come from and how the camera moves once they are drawn.
 * A constant's loadMarkers calls one of the shared loaders: the player's own portfolio, another
 * player's portfolio named by the intent extra "PLAYER_ID", assets near a position, or the single
 * item in the intent extra "propertyItem". Each loader builds a map from MapToken to
 * MarkerOptions, coloured through CategoryManager, and hands it to the callback. MapPresenter
 * calls loadMarkers and then moveCamera with the bounds MapScreen computed from those markers.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.helpermodels.Address;
import com.torrifen.app.backend.models.helpermodels.AssetCategory;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.GeoLocation;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.backend.models.helpermodels.Properties;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.backend.models.helpermodels.Venue;
import com.torrifen.app.backend.models.requests.AssetsNearby;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public enum MapMode {
    SELF_PORTFOLIO(50, 2000, "Self Portfolio") {
        @Override
        public void loadMarkers(MapPresenter map, Intent intent, double lat, double lon,
                                Callback<Map<MapToken, MarkerOptions>> callback) {
            loadProperties(map.getPropertyService(), map.getMarkerRenderer(), callback);
        }
    },

    OTHER_PORTFOLIO(50, 1400, "Other Player Portfolio") {
        @Override
        public void loadMarkers(MapPresenter map, Intent intent, double lat, double lon,
                                Callback<Map<MapToken, MarkerOptions>> callback) {
            loadOwnerProperties(intent.getStringExtra("PLAYER_ID"), map.getPropertyService(),
                    map.getMarkerRenderer(), callback);
        }
    },

    BUY_PROPERTIES(50, 1700, "Buy Properties") {
        @Override
        public void loadMarkers(MapPresenter map, Intent intent, double lat, double lon,
                                Callback<Map<MapToken, MarkerOptions>> callback) {
            loadNearbyAssets(map.getAssetService(), map.getMarkerRenderer(), lat, lon, callback);
        }
    },

    PROPERTY(15, 4000, "Property") {
        @Override
        public void loadMarkers(MapPresenter map, Intent intent, double lat, double lon,
                                Callback<Map<MapToken, MarkerOptions>> callback) {
            loadFromIntent(map.getMarkerRenderer(), intent, callback);
        }

        // PROPERTY ignores the bounds and centres on the first marker at its zoom of 15.
        // loadFromIntent yields at most one marker, so that is the intent's item; with no markers
        // the camera stays where it is.
        @Override public void moveCamera(GoogleMap map, LatLngBounds bounds, Map<MapToken, MarkerOptions> markers, Context context) {
            if (!markers.isEmpty()) {
                final MapToken markerKey = markers.keySet().iterator().next();
                final MarkerOptions position = markers.get(markerKey);
                // Passes getPadding as animateCamera's second argument, which the maps library
                // reads as the animation length in milliseconds, so this move takes 4000 ms.
                final CameraUpdate zoom = zoomCameraUpdate(position.getPosition(), context);
                map.animateCamera(zoom, getPadding(context), null);
            }
        }
    };

    /**
     * Scratch buffer for colour conversion, held once per constant and reused by every
     * applyCategory call instead of being allocated per marker.
     */
    private final float[] hsv = new float[3];
    private final int zoom;
    private final int padding;
    private final String title;

    /**
     * The values flow into the camera calls: zoom is the bounds padding in pixels for
     * newLatLngBounds (or the zoom level for PROPERTY), and padding is the animateCamera duration
     * in milliseconds, e.g. 50 px and 2000 ms for SELF_PORTFOLIO.
     */
    MapMode(int zoom, int padding, String title) {
        this.zoom = zoom;
        this.padding = padding;
        this.title = title;
    }

    final void loadProperties(PortfolioApi portfolioService, final CategoryManager categoryManager,
                              final Callback<Map<MapToken, MarkerOptions>> callback) {
        portfolioService.getPortfolio(
                new Callback<Properties>() {
                    @Override
                    public void success(Properties result, Response response) {
                        List<PropertyItem> properties = result.getProperties();
                        // Sized to the list, but MapToken equality uses only source and venue id.
                        // Two properties at the same venue therefore share one entry, and the
                        // later one wins.
                        HashMap<MapToken, MarkerOptions> markers = new HashMap<>(properties.size());
                        for (PropertyItem property : properties) {
                            addPropertyMarker(categoryManager, markers, property);
                        }
                        // Passes the server's Response through; failures are forwarded unchanged,
                        // so the presenter handles every mode's errors in one place.
                        callback.success(markers, response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        callback.failure(error);
                    }
                });
    }

    final void loadOwnerProperties(String ownerId, PortfolioApi portfolioService,
                                   final CategoryManager categoryManager,
                                   final Callback<Map<MapToken, MarkerOptions>> callback) {
        // Same flow as loadProperties, but the portfolio belongs to ownerId; a missing "PLAYER_ID"
        // extra arrives here as null.
        portfolioService.getPlayerPortfolio(ownerId,
                new Callback<Properties>() {
                    @Override
                    public void success(Properties result, Response response) {
                        List<PropertyItem> properties = result.getProperties();
                        HashMap<MapToken, MarkerOptions> markers = new HashMap<>(properties.size());
                        for (PropertyItem property : properties) {
                            addPropertyMarker(categoryManager, markers, property);
                        }
                        callback.success(markers, response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        callback.failure(error);
                    }
                });
    }

    /**
     * Runs synchronously with no network call and passes a null Response. If the extra is missing
     * or matches none of the four types, the callback gets an empty map.
     */
    final void loadFromIntent(final CategoryManager categoryManager, Intent intent, final Callback<Map<MapToken, MarkerOptions>> callback) {
        final Serializable intentItem = intent.getSerializableExtra("propertyItem");
        HashMap<MapToken, MarkerOptions> markers = new HashMap<>(1);
        if (intentItem instanceof PropertyItem) {
            addPropertyMarker(categoryManager, markers, (PropertyItem) intentItem);
        }
        if (intentItem instanceof MarketplaceItem) {
            addMarketplaceMarker(categoryManager, markers, (MarketplaceItem) intentItem);
        }
        if (intentItem instanceof AssetItem) {
            addAssetMarker(categoryManager, markers, (AssetItem) intentItem);
        }

        if (intentItem instanceof Venue) {
            addVenueMarker(categoryManager, markers, (Venue) intentItem);
        }

        callback.success(markers, null);
    }

    final void loadNearbyAssets(AssetService service, final CategoryManager categoryManager,
                                double lat, double lon,
                                final Callback<Map<MapToken, MarkerOptions>> callback) {
        // Coordinates are narrowed to float for the request, so some precision is lost before the
        // server sees them.
        service.fetchNearbyAssets(
                new AssetsNearby((float) lat, (float) lon),
                new Callback<BaseResponse<List<AssetItem>>>() {
                    @Override
                    public void success(
                            BaseResponse<List<AssetItem>> assetsResponse, Response response) {
                        List<AssetItem> assets = assetsResponse.getResponse();
                        HashMap<MapToken, MarkerOptions> markers =
                                new HashMap<>(assets.size());
                        for (AssetItem asset : assets) {
                            addAssetMarker(categoryManager, markers, asset);
                        }
                        callback.success(markers, response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        callback.failure(error);
                    }
                });
    }

    /**
     * Needs non-null point and address; the address display text becomes the snippet shown under
     * the title in the info window.
     */
    @NonNull MarkerOptions buildMarker(GeoLocation point, Address address, String title) {
        MarkerOptions marker = new MarkerOptions()
                .title(title)
                .position(new LatLng(point.getLat(), point.getLon()));
        marker.snippet(address.getDisplay().toString());
        return marker;
    }

    private void addAssetMarker(CategoryManager categoryManager, Map<MapToken, MarkerOptions> markers, AssetItem asset) {
        Venue venue = asset.getVenue();
        MarkerOptions marker = buildMarker(venue.getGeoLocation(), venue.getAddress(), venue.getName());
        applyCategory(categoryManager, venue.getCategory(), marker);
        markers.put(MapToken.forAsset(asset), marker);
    }

    private void addPropertyMarker(CategoryManager categoryManager, Map<MapToken, MarkerOptions> markers, PropertyItem property) {
        Venue venue = property.getVenue();
        MarkerOptions marker = buildMarker(venue.getGeoLocation(), venue.getAddress(), venue.getName());
        applyCategory(categoryManager, venue.getCategory(), marker);
        markers.put(MapToken.forProperty(property), marker);
    }

    private void addMarketplaceMarker(CategoryManager categoryManager, Map<MapToken, MarkerOptions> markers, MarketplaceItem place) {
        Venue venue = place.getVenue();
        MarkerOptions marker = buildMarker(venue.getGeoLocation(), venue.getAddress(), venue.getName());
        applyCategory(categoryManager, place.getVenue().getCategory(), marker);
        markers.put(MapToken.forMarketplace(place), marker);
    }

    private void addVenueMarker(CategoryManager categoryManager, Map<MapToken, MarkerOptions> markers, Venue venue) {
        MarkerOptions marker = buildMarker(venue.getGeoLocation(), venue.getAddress(), venue.getName());
        applyCategory(categoryManager, venue.getCategory(), marker);
        markers.put(MapToken.forVenue(venue), marker);
    }

    /**
     * Lets CategoryManager colour the marker for the venue's category, using this constant's
     * shared hsv buffer.
     */
    private void applyCategory(CategoryManager categoryManager, AssetCategory category, MarkerOptions marker) {
        categoryManager.applyCategoryColour(category, marker, hsv);
    }

    public abstract void loadMarkers(MapPresenter screen, Intent intent, double lat, double lon,
                                     Callback<Map<MapToken, MarkerOptions>> callback);

    public int getZoom(Context context) {
        return zoom;
    }

    public int getPadding(Context context) {
        return padding;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Default camera for list modes: fit every shown point. A null bounds means showMarkers had
     * nothing to frame, so the camera stays put.
     */
    public void moveCamera(GoogleMap map, LatLngBounds bounds,
                           Map<MapToken, MarkerOptions> markers, Context context) {
        if (bounds != null) {
            final CameraUpdate cameraUpdate = boundsCameraUpdate(bounds);
            map.animateCamera(cameraUpdate, padding, null);
        }
    }

    CameraUpdate boundsCameraUpdate(LatLngBounds bounds) {
        return CameraUpdateFactory.newLatLngBounds(bounds, zoom);
    }

    CameraUpdate zoomCameraUpdate(LatLng location, Context context) {
        return CameraUpdateFactory.newLatLngZoom(location, getZoom(context));
    }
}
