/*
 * Keeps a store receipt's raw JSON and its signature as given, and copies the receipt's fields out
 * once in the constructor, so the getters never parse again. A receipt that is not a JSON object
 * throws JSONException; a missing field becomes an empty string or zero, because the opt readers
 * are used.
 */
package com.torrifen.app.foo.bar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the store reports it: its JSON receipt, parsed, and the store's signature of
 * that receipt.
 */
public class Purchase {
    private final String rawReceipt;
    private final String signature;
    private final String orderId;
    private final String packageName;
    private final String sku;
    private final long purchaseTime;
    private final int purchaseState;
    private final String developerPayload;
    private final String purchaseToken;

    public Purchase(String rawReceipt, String signature) throws JSONException {
        this.rawReceipt = rawReceipt;
        this.signature = signature;
        JSONObject json = new JSONObject(rawReceipt);
        orderId = json.optString("orderId");
        packageName = json.optString("packageName");
        // The sku comes from the receipt's "productId" field, and Inventory keys purchases by it.
        sku = json.optString("productId");
        purchaseTime = json.optLong("purchaseTime");
        purchaseState = json.optInt("purchaseState");
        developerPayload = json.optString("developerPayload");
        purchaseToken = json.optString("purchaseToken");
    }

    /**
     * The exact text as passed in, which the signature covers.
     */
    public String getRawReceipt() {
        return rawReceipt;
    }

    public String getSignature() {
        return signature;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
