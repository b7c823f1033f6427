/*
 * Tests BillingHelperWrapper over PurchaseManager with PaidStore as the store. openStore wraps a
 * manager built with a base64 public key and runs setup and an inventory query; purchase then
 * starts the store screen for result, and storeScreenAnswers returns that screen's own intent
 * through handleActivityResult. PaidStore.setPaid hands the store the private half of the test's
 * key pair, and the @After resets it to null, so each test starts unpaid. The listener records the
 * last result and purchase for the assertions.
 */
package com.torrifen.app.foo.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;

import com.android.vending.billing.PaidStore;
import com.google.gson.Gson;
import com.torrifen.app.backend.models.PurchaseServerPost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BillingHelperWrapperTest {
    private Activity activity;
    private KeyPair appKeys;
    private BillingResult result;
    private Purchase purchase;
    private final BillingApi.PurchaseListener listener = (r, p) -> {
        result = r;
        purchase = p;
    };

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A fresh RSA key pair per test; only a wrapper opened with its public half accepts the
        // paid purchases, as the signature test shows.
        appKeys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
    }

    @After
    public void unpaid() {
        PaidStore.setPaid(null);
    }

    /** Opens the store as the bank does: setup, then the inventory of the bank's skus. */
    private BillingHelperWrapper openStore(String key) {
        BillingHelperWrapper billing = new BillingHelperWrapper(new PurchaseManager(activity, key), 200, 5);
        // onFailure throws, so a failed setup fails the test; success needs no action.
        billing.setup(activity, new PurchaseManager.ResultCallback<BillingResult>() {
            @Override
            public void onSuccess(BillingResult r) {
            }

            @Override
            public void onFailure(Exception e) {
                throw new AssertionError(e);
            }
        });
        // Setup is let run on the main looper before the inventory is queried.
        shadowOf(Looper.getMainLooper()).idle();
        billing.queryInventory(Collections.singletonList("coins_1"), (r, inventory) -> {
            assertTrue(r.isSuccess());
            assertFalse(inventory.hasDetails("coins_1"));
        });
        return billing;
    }

    /** Plays the store's purchase screen: it answers with what it was opened with. */
    private boolean storeScreenAnswers(BillingHelperWrapper billing, int resultCode) {
        Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The started intent goes back as the result data with the chosen code; the returned flag
        // says whether the wrapper handled it.
        return billing.handleActivityResult(10010, resultCode, screen);
    }

    @Test
    public void aPurchaseAnswersUnpaidAndGrantsNothing() {
        BillingHelperWrapper billing = openStore(Base64.encodeToString(appKeys.getPublic().getEncoded(), Base64.NO_WRAP));

        // Unpaid, purchase still returns true, yet the listener gets a failure with no purchase,
        // and no store screen is started.
        assertTrue(billing.purchase(activity, "coins_1", listener));

        assertFalse(result.isSuccess());
        assertNull(purchase);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aPaidPurchaseSucceedsAndIsConsumed() throws Exception {
        PaidStore.setPaid(appKeys.getPrivate());
        BillingHelperWrapper billing = openStore(Base64.encodeToString(appKeys.getPublic().getEncoded(), Base64.NO_WRAP));

        assertTrue(billing.purchase(activity, "coins_1", listener));
        assertTrue(storeScreenAnswers(billing, Activity.RESULT_OK));

        assertTrue(result.isSuccess());
        assertEquals("coins_1", purchase.getSku());
        String post = new Gson().toJson(new PurchaseServerPost(purchase, "receipt"));
        assertTrue(post.contains("\"productId\":\"coins_1\""));
        // A one-element array lets the anonymous callback write the flag; it is read right after
        // consume with no looper idle, so the callback must run before consume returns.
        final boolean[] consumed = new boolean[1];
        billing.consume(purchase, new PurchaseManager.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean r) {
                consumed[0] = r;
            }

            @Override
            public void onFailure(Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(consumed[0]);
    }

    @Test
    public void aPaidSaleFailsTheSignatureCheckWithoutTheMatchingKey() throws Exception {
        PaidStore.setPaid(appKeys.getPrivate());
        String otherKey = Base64.encodeToString(
                KeyPairGenerator.getInstance("RSA").generateKeyPair().getPublic().getEncoded(), Base64.NO_WRAP);
        for (String key : new String[]{null, otherKey}) {
            BillingHelperWrapper billing = openStore(key);
            // Cleared on each pass so the previous key's result can't satisfy the check; with the
            // null key the sku is coins_null.
            result = null;
            assertTrue(billing.purchase(activity, "coins_" + key, listener));
            assertTrue(storeScreenAnswers(billing, Activity.RESULT_OK));
            assertEquals(BillingApi.ERROR_VERIFICATION_FAILED, result.getResponseCode());
            assertNull(purchase);
        }
    }

    @Test
    public void aCanceledPurchaseScreenFreesTheStoreForTheNextPurchase() {
        PaidStore.setPaid(appKeys.getPrivate());
        BillingHelperWrapper billing = openStore(Base64.encodeToString(appKeys.getPublic().getEncoded(), Base64.NO_WRAP));

        billing.purchase(activity, "coins_2", listener);
        // Canceling yields ERROR_USER_CANCELLED, and the next purchase must still be accepted and
        // succeed.
        assertTrue(storeScreenAnswers(billing, Activity.RESULT_CANCELED));
        assertEquals(BillingApi.ERROR_USER_CANCELLED, result.getResponseCode());

        assertTrue(billing.purchase(activity, "coins_3", listener));
        assertTrue(storeScreenAnswers(billing, Activity.RESULT_OK));
        assertTrue(result.isSuccess());
    }
}
