package com.torrifen.app.foo.bar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The store's listing of one item: its id and its price as the store formats it.
 */
public class SkuDetails {
    final String sku;
    private final String price;

    SkuDetails(String json) throws JSONException {
        JSONObject details = new JSONObject(json);
        sku = details.optString("productId");
        price = details.optString("price");
    }

    public String getPrice() {
        return price;
    }
}
