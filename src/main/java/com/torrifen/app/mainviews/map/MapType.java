/*
 * Each constant implements fetchLocations, which builds a map of MapToken to MarkerOptions and
 * returns it through a Retrofit Callback. Three constants load their data over the network through
 * the presenter's APIs, while PROPERTY reads a single item from the intent and answers at once.
 * padding and move control the camera: the default camera fits the bounds with that padding, using
 * move as the animation duration, and PROPERTY zooms on one marker instead. Marker colours come
 * from CategoryManager.
 */
package com.torrifen.app.mainviews.map;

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
import com.torrifen.app.backend.retrofit.apis.BuyPropertiesApi;
import com.torrifen.app.backend.retrofit.apis.PortfolioApi;
import com.torrifen.app.misc.CategoryManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Map type for {@link com.torrifen.app.activities.MapActivity}.
 * Represents a switch between supported types of
 * component initialization and parsing of the passed intent.
 */
public enum MapType {
    /**
     * Constructor arguments are padding, move (the animation duration in milliseconds) and the
     * view name.
     */
    SELF_PORTFOLIO(50, 2000, "Self Portfolio") {
        @Override
        public void fetchLocations(MapPresenter presenter, Intent intent, double lat, double lng, Callback<Map<MapToken, MarkerOptions>> callback) {
            loadSelfPortfolioLocations(presenter.getPortfolioApi(), presenter.getCategoryManager(), callback);
        }
    },
    OTHER_PORTFOLIO(50, 1400, "Other Player Portfolio") {
        @Override
        public void fetchLocations(MapPresenter presenter, Intent intent, double lat, double lng, Callback<Map<MapToken, MarkerOptions>> callback) {
            // The player id is read from the "PLAYER_ID" extra and passed on as it is, even when
            // it is null.
            loadPlayerPortfolioLocations(intent.getStringExtra("PLAYER_ID"), presenter.getPortfolioApi(), presenter.getCategoryManager(), callback);
        }
    },
    BUY_PROPERTIES(50, 1700, "Buy Properties") {
        @Override
        public void fetchLocations(MapPresenter presenter, Intent intent, double lat, double lng, Callback<Map<MapToken, MarkerOptions>> callback) {
            // The only constant that uses the current coordinates; it requests the assets around
            // them.
            loadBuyPropertiesLocations(presenter.getBuyPropertiesApi(), presenter.getCategoryManager(), lat, lng, callback);
        }
    },
    /**
     * A padding of 15 also serves as the zoom level in newZoomUpdate.
     */
    PROPERTY(15, 4000, "Property") {
        @Override
        public void fetchLocations(MapPresenter presenter, Intent intent, double lat, double lng, Callback<Map<MapToken, MarkerOptions>> callback) {
            loadPropertyLocations(presenter.getCategoryManager(), intent, callback);
        }

        @Override
        public void camera(GoogleMap map, LatLngBounds bounds, Map<MapToken, MarkerOptions> markers, Context context) {
            // The map is empty when the intent extra is none of the four accepted types; otherwise
            // it holds one entry, and that entry's position is the zoom target.
            if (markers.isEmpty()) {
                return;
            }

            map.animateCamera(newZoomUpdate(markers.get(markers.keySet().iterator().next()).getPosition(), context), getMove(context), null);
        }
    }
    ;

    private final String viewName;
    private final int padding;
    private final int move;

    /**
     * Colour buffer handed to CategoryManager.adjustColor; it is reused across calls instead of
     * being allocated for each marker.
     */
    private final float[] hsv = new float[3];

    MapType(int padding, int move, String viewName) {
        this.padding = padding;
        this.move = move;
        this.viewName = viewName;
    }

    /**
     * Failures are passed on unchanged. On success, each property becomes a marker, and properties
     * that share a venue id keep only the last marker, because their tokens are equal.
     */
    final void loadSelfPortfolioLocations(PortfolioApi portfolioApi, CategoryManager categoryManager, final Callback<Map<MapToken, MarkerOptions>> callback) {
        portfolioApi.getSelfPortfolio(new Callback<Properties>() {
            @Override
            public void success(Properties properties, Response response) {
                final List<PropertyItem> items = properties.getProperties();
                final Map<MapToken, MarkerOptions> results = new HashMap<>(items.size());
                for (PropertyItem propertyItem : items) {
                    fillLocation(categoryManager, results, propertyItem);
                }

                callback.success(results, response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * Same conversion as the self portfolio, but for the portfolio of the given player id.
     */
    final void loadPlayerPortfolioLocations(String id, PortfolioApi portfolioApi, CategoryManager categoryManager, final Callback<Map<MapToken, MarkerOptions>> callback) {
        portfolioApi.getPlayersPortfolio(id, new Callback<Properties>() {
            @Override
            public void success(Properties properties, Response response) {
                final List<PropertyItem> items = properties.getProperties();
                final Map<MapToken, MarkerOptions> results = new HashMap<>(items.size());
                for (PropertyItem propertyItem : items) {
                    fillLocation(categoryManager, results, propertyItem);
                }

                callback.success(results, response);
            }

            @Override
            public void failure(RetrofitError error) {
                callback.failure(error);
            }
        });
    }

    /**
     * Works without a network call: the callback runs before this method returns, with a null
     * Response. A missing extra matches none of the instanceof checks, so the callback receives an
     * empty map.
     */
    final void loadPropertyLocations(CategoryManager categoryManager, Intent intent, final Callback<Map<MapToken, MarkerOptions>> callback) {
        final Serializable extra = intent.getSerializableExtra("propertyItem");
        final Map<MapToken, MarkerOptions> results = new HashMap<>(1);
        if (extra instanceof PropertyItem) {
            fillLocation(categoryManager, results, (PropertyItem) extra);
        }

        if (extra instanceof MarketplaceItem) {
            fillLocation(categoryManager, results, (MarketplaceItem) extra);
        }

        if (extra instanceof AssetItem) {
            fillLocation(categoryManager, results, (AssetItem) extra);
        }

        if (extra instanceof Venue) {
            fillLocation(categoryManager, results, (Venue) extra);
        }

        callback.success(results, null);
    }

    /**
     * Builds a new AssetsNearby from the given coordinates rather than using the presenter's
     * shared request.
     */
    final void loadBuyPropertiesLocations(BuyPropertiesApi buyPropertiesApi, CategoryManager categoryManager, double lat, double lng, final Callback<Map<MapToken, MarkerOptions>> callback) {
        buyPropertiesApi.getAssets(
                new AssetsNearby((float) lat, (float) lng),
                new Callback<BaseResponse<List<AssetItem>>>() {
                    @Override
                    public void success(BaseResponse<List<AssetItem>> assetItemBaseResponse, Response response) {
                        final List<AssetItem> items = assetItemBaseResponse.getResponse();
                        final Map<MapToken, MarkerOptions> results = new HashMap<>(items.size());
                        for (AssetItem assetItem : items) {
                            fillLocation(categoryManager, results, assetItem);
                        }

                        callback.success(results, response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        callback.failure(error);
                    }
                }
        );
    }

    /**
     * The title is the name, the position comes from the geolocation and the snippet is the
     * address's display text; geo and address must not be null.
     */
    @NonNull
    MarkerOptions createMarkerOptions(GeoLocation geo, Address address, String name) {
        final MarkerOptions markerOptions = new MarkerOptions()
                .title(name)
                .position(new LatLng(geo.getLat(), geo.getLon()));

        markerOptions.snippet(address.getDisplay().toString());

        return markerOptions;
    }

    /**
     * Each overload builds the marker from the venue, colours it by the venue's category and
     * stores it under a token made from the item.
     */
    private void fillLocation(CategoryManager categoryManager, Map<MapToken, MarkerOptions> map, AssetItem assetItem) {
        final Venue place = assetItem.getVenue();
        final MarkerOptions markerOptions = createMarkerOptions(place.getGeoLocation(), place.getAddress(), place.getName());
        adjustColor(categoryManager, place.getCategory(), markerOptions);
        map.put(MapToken.from(assetItem), markerOptions);
    }

    private void fillLocation(CategoryManager categoryManager, Map<MapToken, MarkerOptions> map, PropertyItem propertyItem) {
        final Venue place = propertyItem.getVenue();
        final MarkerOptions markerOptions = createMarkerOptions(place.getGeoLocation(), place.getAddress(), place.getName());
        adjustColor(categoryManager, place.getCategory(), markerOptions);
        map.put(MapToken.from(propertyItem), markerOptions);
    }

    private void fillLocation(CategoryManager categoryManager, Map<MapToken, MarkerOptions> map, MarketplaceItem marketplaceItem) {
        final Venue place = marketplaceItem.getVenue();
        final MarkerOptions markerOptions = createMarkerOptions(place.getGeoLocation(), place.getAddress(), place.getName());
        adjustColor(categoryManager, marketplaceItem.getVenue().getCategory(), markerOptions);
        map.put(MapToken.from(marketplaceItem), markerOptions);
    }

    private void fillLocation(CategoryManager categoryManager, Map<MapToken, MarkerOptions> map, Venue marker) {
        final MarkerOptions markerOptions = createMarkerOptions(marker.getGeoLocation(), marker.getAddress(), marker.getName());
        adjustColor(categoryManager, marker.getCategory(), markerOptions);
        map.put(MapToken.from(marker), markerOptions);
    }

    private void adjustColor(CategoryManager categoryManager, AssetCategory category, MarkerOptions markerOptions) {
        categoryManager.adjustColor(category, markerOptions, hsv);
    }

    /**
     * The context is not used here; it is passed so that getPadding and getMove can take a
     * context.
     */
    public int getPadding(Context context) {
        return padding;
    }

    public int getMove(Context context) {
        return move;
    }


    public String getViewName() {
        return viewName;
    }

    /**
     * Does nothing when bounds is null. For example, BUY_PROPERTIES animates to the bounds with 50
     * px of padding over 1700 ms.
     */
    public void camera(GoogleMap map, LatLngBounds bounds, Map<MapToken, MarkerOptions> markers, Context context) {
        if (bounds != null) {
            map.animateCamera(newBoundsUpdate(bounds), move, null);
        }
    }

    CameraUpdate newBoundsUpdate(LatLngBounds bounds) {
        return CameraUpdateFactory.newLatLngBounds(bounds, padding);
    }

    /**
     * Uses getPadding as the zoom level, so PROPERTY zooms to level 15 at the marker.
     */
    CameraUpdate newZoomUpdate(LatLng location, Context context) {
        return CameraUpdateFactory.newLatLngZoom(location, this.getPadding(context));
    }

    /**
     * Network-backed constants answer through the callback asynchronously; PROPERTY answers
     * synchronously.
     */
    public abstract void fetchLocations(MapPresenter presenter, Intent intent, double lat, double lng, Callback<Map<MapToken, MarkerOptions>> callback);
}
