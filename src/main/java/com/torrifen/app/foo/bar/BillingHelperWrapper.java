/*
 * Serialises billing operations so that only one setup, inventory query, purchase or consume runs
 * at a time against the shared PurchaseManager. The shared busy flag starts true, so every
 * operation waits until setup succeeds and releases it. Each operation claims the flag with an
 * atomic compare-and-set. While it holds the flag, other calls are re-posted on the Handler every
 * retryDelay milliseconds until their attempt count reaches the limit. The inner callback of the
 * call that holds the flag clears it before passing the result to the caller's listener, so the
 * caller can start the next operation straight away.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class BillingHelperWrapper {
    /**
     * Starts true so that nothing reaches the PurchaseManager before setup has succeeded. Only a
     * successful setup or a finished operation's callback clears it.
     */
    private final AtomicBoolean busy = new AtomicBoolean(true);
    private final PurchaseManager purchaseManager;
    private final int retryDelay;
    private final int maxRetries;
    private final Handler handler;

    /**
     * Takes the Handler as a parameter so the retry scheduling can be replaced. The public
     * constructor creates a Handler on the calling thread's Looper.
     */
    BillingHelperWrapper(@NonNull PurchaseManager purchaseManager, @NonNull Handler handler, int retryDelay,
                         int maxRetries) {
        this.purchaseManager = purchaseManager;
        this.handler = handler;
        this.retryDelay = retryDelay;
        this.maxRetries = maxRetries;
    }

    public BillingHelperWrapper(@NonNull PurchaseManager purchaseManager, int retryDelay, int maxRetries) {
        this(purchaseManager, new Handler(), retryDelay, maxRetries);
    }


    public void setup(@NonNull Context context, @NonNull final PurchaseManager.ResultCallback<BillingResult> callback) {
        purchaseManager.setup(context, new PurchaseManager.ResultCallback<BillingResult>() {
            @Override
            public void onSuccess(BillingResult result) {
                // Only success releases the flag. After a failed setup it stays true, so later
                // queries, purchases and consumes only schedule retries.
                releaseBusy("setup");
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Exception ex) {
                callback.onFailure(ex);
            }
        });
    }

    public void queryInventory(@NonNull final List<String> skus, @NonNull final BillingApi.InventoryListener listener) {
        queryInventory(skus, listener, 0, maxRetries);
    }

    /**
     * attempt counts retries already made. With maxRetries 3, a call can try at attempt 0, 1, 2
     * and 3, which is up to four tries spread over three retry delays. Once attempt equals
     * maxAttempts, the request is dropped and the listener is not called.
     */
    void queryInventory(@NonNull final List<String> skus, @NonNull final BillingApi.InventoryListener listener, final int attempt,
                        final int maxAttempts) {
        if (busy.compareAndSet(false, true)) {
            purchaseManager.queryInventory(skus, new BillingApi.InventoryListener() {
                @Override
                public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
                    // Cleared before notifying the listener, so the listener can start another
                    // operation on this wrapper at once.
                    releaseBusy("get");
                    listener.onQueryInventoryFinished(result, inventory);
                }
            });
        } else {
            if (attempt < maxAttempts) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        queryInventory(skus, listener, attempt + 1, maxAttempts);
                    }
                }, retryDelay);
            }
        }
    }

    public boolean purchase(@NonNull final Activity activity, @NonNull final String sku, @NonNull final BillingApi.PurchaseListener listener) {
        return purchaseWithRetry(activity, sku, listener, 0, maxRetries);
    }

    /**
     * Returns launchPurchaseFlow's result when the flag was free. When it was busy, returns true
     * if the manager is ready, even when no retry is scheduled because attempts ran out. Returns
     * false without scheduling a retry when the manager is not ready.
     */
    boolean purchaseWithRetry(@NonNull final Activity activity, @NonNull final String sku, @NonNull final BillingApi.PurchaseListener listener,
                              final int attempt, final int maxAttempts) {
        boolean result = false;
        if (busy.compareAndSet(false, true)) {
            result = purchaseManager.launchPurchaseFlow(activity, sku, new BillingApi.PurchaseListener() {
                @Override
                public void onPurchaseFinished(BillingResult result, Purchase purchase) {
                    releaseBusy("make");
                    listener.onPurchaseFinished(result, purchase);
                }
            });
        } else {
            if (purchaseManager.isReady()) {
                if (attempt < maxAttempts) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            purchaseWithRetry(activity, sku, listener, attempt + 1, maxAttempts);
                        }
                    }, retryDelay);
                }
                result = true;
            }
        }
        return result;
    }

    public void consume(@NonNull final Purchase purchase, @NonNull final PurchaseManager.ResultCallback<Boolean> callback) {
        consumeWithRetry(purchase, callback, 0, maxRetries);
    }

    void consumeWithRetry(@NonNull final Purchase purchase, @NonNull final PurchaseManager.ResultCallback<Boolean> callback, final int attempt,
                          final int maxAttempts) {
        if (busy.compareAndSet(false, true)) {
            purchaseManager.consume(purchase, new PurchaseManager.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    releaseBusy("consumed");
                    callback.onSuccess(result);
                }

                @Override
                public void onFailure(Exception ex) {
                    // Consume releases the flag on failure as well as on success, unlike setup.
                    releaseBusy("error");
                    callback.onFailure(ex);
                }
            });
        } else {
            if (attempt < maxAttempts) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        consumeWithRetry(purchase, callback, attempt + 1, maxAttempts);
                    }
                }, retryDelay);
            }
        }
    }

    public boolean isReady() {
        return purchaseManager.isReady();
    }

    /**
     * A null token makes removeCallbacksAndMessages drop every pending retry on this Handler
     * before the manager is disposed, so no retry fires afterwards.
     */
    public void dispose() {
        handler.removeCallbacksAndMessages(null);
        purchaseManager.dispose();
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return purchaseManager.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets the flag from the manager's readiness: busy while not ready, free once ready. Returns
     * the new value.
     */
    boolean updateBusy() {
        boolean result = !isReady();
        busy.set(result);
        return result;
    }

    /**
     * The message argument is ignored. The method only clears the flag.
     */
    void releaseBusy(String message) {
        busy.set(false);
    }
}
