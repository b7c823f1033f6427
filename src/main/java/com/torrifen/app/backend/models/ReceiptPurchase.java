/*
 * Copies the receipt fields of a Purchase into package-private fields when it is built, with
 * productId taken from the SKU. The constructor is package-private, so only code in this package
 * can create a receipt.
 */
package com.torrifen.app.backend.models;

import com.torrifen.app.foo.bar.Purchase;

public class ReceiptPurchase {

	ReceiptPurchase(Purchase purchase){
		orderId = purchase.getOrderId();
		packageName = purchase.getPackageName();
		productId = purchase.getSku();
		purchaseState = purchase.getPurchaseState();
		purchaseTime = purchase.getPurchaseTime();
		developerPayload = purchase.getDeveloperPayload();
		purchaseToken = purchase.getPurchaseToken();
	}

	String orderId;
	String packageName;
	String productId;
	int purchaseState;
	long purchaseTime;

	String developerPayload;
	
	String purchaseToken;
}
