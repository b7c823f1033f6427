/*
 * In-app billing over a bound store service: startSetup binds and checks support, queryInventory
 * lists owned items and optionally their details, launchPurchaseFlow opens the store's screen
 * whose answer returns through handleActivityResult, and consume spends a purchase. They share the
 * service field, which stays null until setup succeeds and after dispose, and every call checks it
 * first so that it can answer ERROR_NOT_SET_UP instead. Each receipt passes through verify before
 * it becomes a Purchase. Listeners are called on the caller's thread, except the setup listener,
 * which runs on the main looper.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.android.vending.billing.InAppBillingService;

import org.json.JSONException;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * The in-app billing helper: talks to the store's billing service. A purchase counts only when the
 * store's signature of its receipt verifies with the app's public key (Base64 of its X.509 form);
 * without a key no purchase verifies.
 */
public class BillingApi {

    /**
     * Each listener receives a BillingResult. Failure paths pass a null Purchase or Inventory, so
     * callers should check isSuccess before they use the second argument.
     */
    public interface SetupListener {
        void onSetupFinished(BillingResult result);
    }

    public interface ConsumeListener {
        void onConsumeFinished(Purchase purchase, BillingResult result);
    }

    public interface InventoryListener {
        void onQueryInventoryFinished(BillingResult result, Inventory inventory);
    }

    public interface PurchaseListener {
        void onPurchaseFinished(BillingResult result, Purchase purchase);
    }

    /**
     * Zero means success, as the store reports it. The negative codes are outcomes that this class
     * reports by itself, for example -1001 when no service is bound and -1003 when a signature
     * check fails.
     */
    static final int RESULT_OK = 0;
    static final int ERROR_NOT_SET_UP = -1001;
    static final int ERROR_BAD_RESPONSE = -1002;
    static final int ERROR_VERIFICATION_FAILED = -1003;
    static final int ERROR_SEND_INTENT_FAILED = -1004;
    static final int ERROR_USER_CANCELLED = -1005;
    static final int ERROR_UNKNOWN_PURCHASE_RESPONSE = -1006;
    static final int ERROR_MISSING_TOKEN = -1007;

    /**
     * Every store call passes billing API version 3 and the "inapp" item type, so subscriptions
     * are never queried or bought.
     */
    private static final int API_VERSION = 3;
    private static final String ITEM_TYPE_INAPP = "inapp";

    private final String packageName;
    private final String publicKey;
    private InAppBillingService service;
    /**
     * The request code and listener of the one pending purchase. A newer launch replaces both, so
     * only the latest purchase flow gets an answer.
     */
    private int purchaseRequestCode;
    private PurchaseListener purchaseListener;

    public BillingApi(Activity activity, String base64PublicKey) {
        packageName = activity.getPackageName();
        publicKey = base64PublicKey;
    }

    /** Answers once the service is bound: later, on the main thread, as a bound service connects. */
    public void startSetup(final Context context, final SetupListener listener) {
        // The bind and the support check run inside a posted Runnable, so the listener always
        // hears back on a later main-thread turn, even when startSetup is called from the main
        // thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                service = InAppBillingService.bind(context);
                int response = service.isBillingSupported(API_VERSION, packageName, ITEM_TYPE_INAPP);
                // Dropping the service on any non-zero answer makes every other call report
                // ERROR_NOT_SET_UP rather than talk to a service that cannot bill.
                if (response != RESULT_OK) {
                    service = null;
                }
                listener.onSetupFinished(new BillingResult(response,
                        response == RESULT_OK ? "Setup successful." : "Billing is not supported."));
            }
        });
    }

    public void dispose() {
        service = null;
        purchaseListener = null;
    }

    public void queryInventory(boolean querySkuDetails, List<String> skus, InventoryListener listener) {
        if (service == null) {
            listener.onQueryInventoryFinished(notSetUp(), null);
            return;
        }
        Inventory inventory = new Inventory();
        try {
            // Lists owned in-app items. A null continuation token is passed and the token in the
            // answer is never read, so only the first page the store returns is used.
            Bundle owned = service.getPurchases(API_VERSION, packageName, ITEM_TYPE_INAPP, null);
            int response = responseCode(owned);
            if (response != RESULT_OK) {
                listener.onQueryInventoryFinished(new BillingResult(response, "Could not list purchases."), null);
                return;
            }
            // The receipt and signature lists are read as parallel lists, where index i of one
            // belongs to index i of the other.
            List<String> receipts = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            List<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            for (int i = 0; i < receipts.size(); i++) {
                // A receipt whose signature fails verify is skipped without a report, so the
                // inventory holds only verified purchases.
                if (verify(receipts.get(i), signatures.get(i))) {
                    inventory.addPurchase(new Purchase(receipts.get(i), signatures.get(i)));
                }
            }
            // Details are asked for only when querySkuDetails is set and at least one SKU is
            // given. A null or empty list skips the second store call.
            if (querySkuDetails && skus != null && !skus.isEmpty()) {
                Bundle asked = new Bundle();
                asked.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(skus));
                Bundle details = service.getSkuDetails(API_VERSION, packageName, ITEM_TYPE_INAPP, asked);
                response = responseCode(details);
                // A failed details query discards the purchases already collected and reports a
                // null inventory.
                if (response != RESULT_OK) {
                    listener.onQueryInventoryFinished(new BillingResult(response, "Could not get item details."), null);
                    return;
                }
                for (String json : details.getStringArrayList("DETAILS_LIST")) {
                    inventory.addSkuDetails(new SkuDetails(json));
                }
            }
        } catch (JSONException e) {
            // A JSONException thrown while building a Purchase or SkuDetails ends the whole query
            // with ERROR_BAD_RESPONSE. Each path that returns normally calls the listener exactly
            // once.
            listener.onQueryInventoryFinished(new BillingResult(ERROR_BAD_RESPONSE, "Bad inventory answer."), null);
            return;
        }
        listener.onQueryInventoryFinished(new BillingResult(RESULT_OK, "Inventory refreshed."), inventory);
    }

    /**
     * The store's purchase screen answers through handleActivityResult with the same request code.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseListener listener,
                                   String developerPayload) {
        if (service == null) {
            listener.onPurchaseFinished(notSetUp(), null);
            return;
        }
        // The developer payload goes to the store with the buy request.
        Bundle buy = service.getBuyIntent(API_VERSION, packageName, sku, ITEM_TYPE_INAPP, developerPayload);
        int response = responseCode(buy);
        if (response != RESULT_OK) {
            listener.onPurchaseFinished(new BillingResult(response, "Unable to buy " + sku), null);
            return;
        }
        PendingIntent screen = buy.getParcelable("BUY_INTENT");
        // The request code and listener are stored before the screen opens, so
        // handleActivityResult can match the answer when it comes back.
        purchaseRequestCode = requestCode;
        purchaseListener = listener;
        try {
            activity.startIntentSenderForResult(screen.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            // Clearing the listener after a failed launch means that a stray result with this
            // request code is ignored rather than reported twice.
            purchaseListener = null;
            listener.onPurchaseFinished(new BillingResult(ERROR_SEND_INTENT_FAILED, "Could not open the purchase screen."), null);
        }
    }

    /**
     * Returns false for a result that is not the pending purchase's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A result that matches the code but arrives with no listener pending, for example after
        // dispose or after the answer was already handled, also returns false.
        if (requestCode != purchaseRequestCode || purchaseListener == null) {
            return false;
        }
        PurchaseListener listener = purchaseListener;
        // The listener is cleared before any callback runs, so each purchase answers at most once
        // even if the listener starts another flow.
        purchaseListener = null;
        // Checks run in this order: user cancel, then a missing Intent or an unexpected result
        // code, then the store's response code, then the signature, then parsing the receipt.
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onPurchaseFinished(new BillingResult(ERROR_USER_CANCELLED, "Purchase canceled."), null);
            return true;
        }
        if (data == null || resultCode != Activity.RESULT_OK) {
            listener.onPurchaseFinished(new BillingResult(ERROR_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase answer."), null);
            return true;
        }
        // The store's response code is read from the result Intent's extras. If it is absent or
        // not an Integer, the result is ERROR_BAD_RESPONSE.
        int response = responseCode(data.getExtras());
        if (response != RESULT_OK) {
            listener.onPurchaseFinished(new BillingResult(response, "Purchase failed."), null);
            return true;
        }
        String receipt = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        if (!verify(receipt, signature)) {
            listener.onPurchaseFinished(new BillingResult(ERROR_VERIFICATION_FAILED, "Purchase signature does not verify."), null);
            return true;
        }
        // Only a verified receipt reaches this point. The Purchase constructor can still reject
        // its JSON.
        try {
            listener.onPurchaseFinished(new BillingResult(RESULT_OK, "Purchase successful."), new Purchase(receipt, signature));
        } catch (JSONException e) {
            listener.onPurchaseFinished(new BillingResult(ERROR_BAD_RESPONSE, "Bad purchase receipt."), null);
        }
        return true;
    }

    public void consume(Purchase purchase, ConsumeListener listener) {
        if (service == null) {
            listener.onConsumeFinished(purchase, notSetUp());
            return;
        }
        String token = purchase.getPurchaseToken();
        // An empty token is refused locally with ERROR_MISSING_TOKEN, without calling the service.
        if (TextUtils.isEmpty(token)) {
            listener.onConsumeFinished(purchase, new BillingResult(ERROR_MISSING_TOKEN, "Purchase has no token."));
            return;
        }
        // The store's answer code is passed through unchanged, and it alone decides whether the
        // message says consumed or not.
        int response = service.consumePurchase(API_VERSION, packageName, token);
        listener.onConsumeFinished(purchase, new BillingResult(response,
                response == RESULT_OK ? "Consumed " + purchase.getSku() : "Could not consume " + purchase.getSku()));
    }

    private boolean verify(String receipt, String signature) {
        // A missing public key, receipt or signature fails verification, so without a key nothing
        // verifies.
        if (TextUtils.isEmpty(publicKey) || TextUtils.isEmpty(receipt) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            // The receipt's UTF-8 bytes are checked against the Base64-decoded signature with
            // SHA1withRSA, using an RSA key rebuilt from the Base64 X.509 encoding.
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            verifier.update(receipt.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return false;
        }
    }

    /**
     * A null Bundle, a missing RESPONSE_CODE or a non-Integer value all map to ERROR_BAD_RESPONSE.
     * For example, a code stored as a Long gives -1002.
     */
    private static int responseCode(Bundle answer) {
        Object code = answer == null ? null : answer.get("RESPONSE_CODE");
        return code instanceof Integer ? (Integer) code : ERROR_BAD_RESPONSE;
    }

    private static BillingResult notSetUp() {
        return new BillingResult(ERROR_NOT_SET_UP, "Billing is not set up.");
    }
}
