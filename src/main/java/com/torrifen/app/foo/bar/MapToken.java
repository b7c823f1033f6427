/*
 * Identifies one map marker and carries the item it was built from, so a click can open the right
 * screen. Each factory stores the venue id with defaultSource and fills just one payload field.
 * Equality and hashing use only source and id, so tokens for the same venue are equal whatever
 * their payload. In a HashMap that equality merges markers for one venue into one entry.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.backend.models.helpermodels.Venue;

public class MapToken {
    /**
     * Public and not final; every factory uses defaultSource, and MapScreen.openItem ignores
     * tokens with any other source.
     */
    public static String defaultSource = "fs";
    public static String secondarySource = "g";

    public static MapToken forProperty(PropertyItem property) {
        return new MapToken(defaultSource, property.getVenue().getId(),
                property, null, null, null);
    }

    public static MapToken forAsset(AssetItem asset) {
        return new MapToken(defaultSource, asset.getVenue().getId(),
                null, asset, null, null);
    }

    public static MapToken forMarketplace(MarketplaceItem place) {
        return new MapToken(defaultSource, place.getVenue().getId(),
                null, null, place, null);
    }

    public static MapToken forVenue(Venue venue) {
        return new MapToken(defaultSource, venue.getId(), null, null, null, venue);
    }

    private final String source;
    private final String id;
    private final PropertyItem property;
    private final AssetItem asset;
    private final MarketplaceItem place;
    private final Venue venue;

    private MapToken(String source, String id, PropertyItem property, AssetItem asset,
                     MarketplaceItem place, Venue venue) {
        super();
        this.source = source;
        this.id = id;
        this.property = property;
        this.asset = asset;
        this.place = place;
        this.venue = venue;
    }

    public String getSource() {
        return source;
    }

    public PropertyItem getProperty() {
        return property;
    }

    public AssetItem getAsset() {
        return asset;
    }

    /**
     * Payload fields are ignored, matching hashCode, so a property token and an asset token with
     * the same venue id are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MapToken mapToken = (MapToken) o;

        if (source != null ? !source.equals(mapToken.source) : mapToken.source != null) return false;
        if (id != null ? !id.equals(mapToken.id) : mapToken.id != null) return false;

        return true;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MapToken{");
        sb.append("source='").append(source).append('\'');
        sb.append(", id='").append(id).append('\'');
        if (property != null) sb.append(", property=").append(property);
        if (asset != null) sb.append(", asset=").append(asset);
        if (place != null) sb.append(", place=").append(place);
        if (venue != null) sb.append(", venue=").append(venue);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int result = source != null ? source.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }
}
