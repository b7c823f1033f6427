/*
 * Immutable pair of an ad id and a URL, built directly or from a JSON object with "ad_id" and
 * "url" keys. A missing or mistyped key raises JSONException.
 */
package com.torrifen.app.foo.bar;

import java.io.Serializable;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdInfo implements Serializable {

    private final int adId;
    private final String url;

    public AdInfo(final int adId, final String url) {
        this.adId = adId;
        this.url = url;
    }

    public AdInfo(JSONObject offerInfo) throws JSONException {
        adId = offerInfo.getInt("ad_id");
        url = offerInfo.getString("url");
    }

    public final int getAdId() {
        return adId;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public final int hashCode() {
        // Hashing on adId alone stays consistent with equals, because equal objects always share
        // adId.
        return adId;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AdInfo)) {
            return false;
        }
        final AdInfo other = (AdInfo) obj;
        return adId == other.adId && (url == null ? other.url == null : url.equals(other.url));
    }

    @Override
    public final String toString() {
        // Locale.ENGLISH keeps the digits of adId in ASCII whatever the device locale.
        return String.format(Locale.ENGLISH, "{\"ad_id\":%d, \"url\":\"%s\"}", adId, url);
    }

}
