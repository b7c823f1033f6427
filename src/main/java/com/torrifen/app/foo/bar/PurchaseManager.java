/*
 * Wraps a BillingApi built from an activity and key, and turns its listener results into success
 * or failure callbacks. setup must report success before launchPurchaseFlow or queryInventory do
 * anything. queryInventory stores the inventory it receives, and consume erases consumed purchases
 * from that stored copy, so an inventory query must finish before any consume.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PurchaseManager {

    public static interface ResultCallback<T> {
        void onSuccess(T result);

        void onFailure(Exception e);
    }

    private final BillingApi helper;

    /**
     * True only between a successful setup result and the next dispose; a failed setup result
     * clears it.
     */
    private final AtomicBoolean setupDone = new AtomicBoolean();

    private Inventory inventory;

    public PurchaseManager(Activity activity, String key) {
        helper = new BillingApi(activity, key);
    }


    /**
     * The callback may be null; on failure it receives a plain Exception holding the result's
     * message.
     */
    public void setup(@NonNull Context context, final ResultCallback<BillingResult> callback) {
        helper.startSetup(context, new BillingApi.SetupListener() {
            @Override
            public void onSetupFinished(BillingResult result) {
                if (result.isSuccess()) {
                    setupDone.set(true);

                    if (callback != null) {
                        callback.onSuccess(result);
                    }

                    Log.i(getClass().getSimpleName(), "Setup purchases success: " + result);
                } else {
                    setupDone.set(false);

                    Exception e = new Exception(result.getMessage());
                    if (callback != null) {
                        callback.onFailure(e);
                    }
                    Log.e(getClass().getSimpleName(), result.getMessage(), e);
                }
            }
        });
    }

    public void dispose() {
        // compareAndSet lets only one caller move the flag from true to false, so repeated dispose
        // calls dispose the helper at most once per successful setup.
        if (setupDone.compareAndSet(true, false)) {
            helper.dispose();
        }
    }

    public boolean isReady() {
        boolean isReady = setupDone.get();
        if (!isReady) {
            Log.e(getClass().getSimpleName(), "IAB helper is not set up");
        }
        return isReady;
    }

    /**
     * The callback must not be null. On success the sku is removed from the inventory stored by
     * queryInventory before onSuccess(true) runs.
     */
    public void consume(Purchase purchase, final ResultCallback<Boolean> callback) {
        helper.consume(purchase, new BillingApi.ConsumeListener() {
            @Override
            public void onConsumeFinished(Purchase purchase, BillingResult result) {
                if (result.isSuccess()) {
                    inventory.erasePurchase(purchase.getSku());
                    callback.onSuccess(true);
                } else {
                    Exception e = new Exception(result.getMessage());
                    callback.onFailure(e);
                    Log.e(getClass().getSimpleName(), result.getMessage(), e);
                }
            }
        });
    }

    /**
     * Returns false without launching when setup has not succeeded; true only means the flow was
     * started, and the outcome reaches the listener.
     */
    public boolean launchPurchaseFlow(Activity activity, String sku, BillingApi.PurchaseListener listener) {
        if (!isReady()) {
            return false;
        }

        // 10010 is the request code used to match the purchase activity result
        helper.launchPurchaseFlow(
                activity,
                sku,
                10010,
                listener,
                "landlord_in_app_purchases"
        );

        return true;
    }

    /**
     * Forwards an activity result to the helper and returns its answer unchanged; the purchase
     * flow is launched with request code 10010.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return helper.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * When setup has not succeeded, nothing is queried and the listener is never called.
     */
    public void queryInventory(final List<String> skus, final BillingApi.InventoryListener listener) {
        if (isReady()) {
            helper.queryInventory(true, skus, new BillingApi.InventoryListener() {
                @Override
                public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
                    listener.onQueryInventoryFinished(result, inventory);
                    // Stored after the caller's listener runs, so code inside that listener still
                    // sees the previous inventory.
                    PurchaseManager.this.inventory = inventory;
                }
            });
        }
    }

}
