/*
 * Identifies a map marker by a source tag and a venue id, and carries the item the marker was
 * built from. Each static factory takes the id from the item's venue and sets the source to
 * FOURSQUARE. equals and hashCode use only the source and the id, so tokens for different items at
 * the same venue are equal. In a HashMap, a later put with such a token replaces the earlier
 * marker.
 */
package com.torrifen.app.mainviews.map;

import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.backend.models.helpermodels.Venue;

public class MapToken {

    /**
     * Source tags that equals compares; every factory here uses FOURSQUARE.
     */
    public static String GOOGLE = "g";
    public static String FOURSQUARE = "fs";

    private final String id;
    private final String source;
    /**
     * Each factory sets exactly one of these four fields and leaves the other three null.
     */
    private final PropertyItem property;
    private final AssetItem asset;
    private final MarketplaceItem place;
    private final Venue venue;

    /**
     * The id comes from marker.getVenue().getId(), so the item must have a venue.
     */
    public static MapToken from(PropertyItem marker) {
        return new MapToken(FOURSQUARE, marker.getVenue().getId(), marker, null, null, null);
    }

    public static MapToken from(AssetItem asset) {
        return new MapToken(FOURSQUARE, asset.getVenue().getId(), null, asset, null, null);
    }

    public static MapToken from(MarketplaceItem place) {
        return new MapToken(FOURSQUARE, place.getVenue().getId(), null, null, place, null);
    }

    public static MapToken from(Venue venue) {
        return new MapToken(FOURSQUARE, venue.getId(), null, null, null, venue);
    }

    /**
     * The source comes first and the id second, the reverse of how the fields are declared above.
     */
    private MapToken(String source, String id, PropertyItem property, AssetItem asset, MarketplaceItem place, Venue marker) {
        this.source = source;
        this.id = id;
        this.property = property;
        this.asset = asset;
        this.place = place;
        this.venue = marker;
    }

    public String getId() {
        return this.id;
    }

    public String getSource() {
        return this.source;
    }

    public PropertyItem getProperty() {
        return this.property;
    }

    public AssetItem getAsset() {
        return asset;
    }

    /**
     * The carried items do not affect equality; only the source and the id do, and null values
     * match each other.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        MapToken mapToken = (MapToken) obj;

        if (source != null ? !source.equals(mapToken.source) : mapToken.source != null) {
            return false;
        }

        return !(id != null ? !id.equals(mapToken.id) : mapToken.id != null);

    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal tokens always hash alike.
        int result = source != null ? source.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

    /**
     * Item fields are added only when they are non-null, so the string shows which kind of item
     * the token carries.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MapToken{");
        sb.append("source='").append(source).append('\'');
        sb.append(", id='").append(id).append('\'');
        if (property != null) {
            sb.append(", property=").append(property);
        }
        if (asset != null) {
            sb.append(", asset=").append(asset);
        }
        if (place != null) {
            sb.append(", place=").append(place);
        }
        if (venue != null) {
            sb.append(", venue=").append(venue);
        }
        sb.append('}');
        return sb.toString();
    }
}
