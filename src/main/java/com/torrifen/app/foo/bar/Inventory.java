package com.torrifen.app.foo.bar;

import java.util.HashMap;
import java.util.Map;

/**
 * What a queryInventory found: the store's details of the asked items and the purchases the
 * player owns, each by sku.
 */
public class Inventory {
    private final Map<String, SkuDetails> details = new HashMap<>();
    private final Map<String, Purchase> purchases = new HashMap<>();

    void addSkuDetails(SkuDetails skuDetails) {
        details.put(skuDetails.sku, skuDetails);
    }

    void addPurchase(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    public boolean hasDetails(String sku) {
        return details.containsKey(sku);
    }

    public SkuDetails getSkuDetails(String sku) {
        return details.get(sku);
    }

    /** Forgets a purchase once it has been consumed. */
    public void erasePurchase(String sku) {
        purchases.remove(sku);
    }
}
