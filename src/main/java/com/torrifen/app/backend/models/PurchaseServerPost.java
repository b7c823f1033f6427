package com.torrifen.app.backend.models;

import com.torrifen.app.foo.bar.Purchase;

public class PurchaseServerPost {

	String sku;
	public String receiptRaw;
	/**
	 * Signature for the receipt
	 */
	String signature;

	/**
	 * Receipt format that needs to be send via POST to server
	 */
	public ReceiptPurchase receipt;

	private final transient Purchase purchase;


	public PurchaseServerPost(final Purchase purchase, final String jsonContent) {
		this.purchase = purchase;
		sku = purchase.getSku();
		receiptRaw = jsonContent;
		signature = purchase.getSignature();
		receipt = new ReceiptPurchase(purchase);
	}

	public String getSku() {
		return sku;
	}

	public Purchase getPurchase() {
		return purchase;
	}
}
