// Stand-in for the store's in-app billing service (Google Play): it answers unpaid, so a purchase never succeeds and no item is owned; only test code may set it paid (paidSigner).
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class InAppBillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_USER_CANCELED = 1;
    public static final int RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int RESULT_ITEM_NOT_OWNED = 8;

    private static final InAppBillingService STORE = new InAppBillingService();

    /** Null: unpaid. Set only by test code, which then signs what this store sells with it. */
    static PrivateKey paidSigner;

    /** The owned purchases by sku: receipt, signature and token. */
    private final Map<String, String[]> owned = new LinkedHashMap<>();
    private Context context;
    private int orders;

    public static InAppBillingService bind(Context context) {
        STORE.context = context.getApplicationContext();
        return STORE;
    }

    /**
     * Always RESULT_OK, whatever version, package or type is asked about. The real billing service
     * can answer that billing is unavailable or that the type is unsupported.
     */
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return RESULT_OK;
    }

    /** Knows no catalogue: lists no item. */
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) {
        Bundle answer = answer(RESULT_OK);
        answer.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
        return answer;
    }

    /** Unpaid, the player never pays; paid, the purchase screen answers with the signed receipt. */
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        // When unpaid, the RESULT_USER_CANCELED code comes back from this call itself, with no
        // BUY_INTENT. In the real service, a cancel shows up only in the result of the purchase
        // screen.
        if (paidSigner == null) {
            return answer(RESULT_USER_CANCELED);
        }
        if (owned.containsKey(sku)) {
            return answer(RESULT_ITEM_ALREADY_OWNED);
        }
        try {
            orders++;
            String token = "token." + orders;
            String receipt = new JSONObject().put("orderId", "order." + orders).put("packageName", packageName)
                    .put("productId", sku).put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
                    .put("developerPayload", developerPayload).put("purchaseToken", token).toString();
            Signature signer = Signature.getInstance("SHA1withRSA");
            signer.initSign(paidSigner);
            signer.update(receipt.getBytes("UTF-8"));
            String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
            owned.put(sku, new String[]{receipt, signature, token});
            Intent screen = new Intent("com.android.vending.billing.PURCHASE").putExtra("RESPONSE_CODE", RESULT_OK)
                    .putExtra("INAPP_PURCHASE_DATA", receipt).putExtra("INAPP_DATA_SIGNATURE", signature);
            Bundle answer = answer(RESULT_OK);
            answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, orders, screen, 0));
            return answer;
        } catch (JSONException | GeneralSecurityException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        // Ignores type and continuationToken and puts in no INAPP_PURCHASE_ITEM_LIST. The real
        // service also lists the owned skus under that key.
        ArrayList<String> receipts = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (String[] purchase : owned.values()) {
            receipts.add(purchase[0]);
            signatures.add(purchase[1]);
        }
        Bundle answer = answer(RESULT_OK);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", receipts);
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return answer;
    }

    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        for (Map.Entry<String, String[]> purchase : owned.entrySet()) {
            if (purchase.getValue()[2].equals(purchaseToken)) {
                owned.remove(purchase.getKey());
                return RESULT_OK;
            }
        }
        return RESULT_ITEM_NOT_OWNED;
    }

    private static Bundle answer(int responseCode) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", responseCode);
        return answer;
    }
}
