package com.android.vending.billing;

import java.security.PrivateKey;

/** Test code only: sets the billing stand-in paid, signing its sales with the test's key (null: unpaid). */
public final class PaidStore {
    public static void setPaid(PrivateKey signer) {
        InAppBillingService.paidSigner = signer;
    }
}
