/*
 * Runs the in-app store screen. After billing setup, bank prices and the item list are loaded from
 * the backend, or taken from the PriceCache singleton. Store prices are then queried by SKU,
 * copied onto each BankPrice and shown. A purchase is Base64-encoded from its receipt and posted
 * to the backend; an accepted purchase is consumed and player info is refreshed. Failed posts or
 * consumes are saved into PreferenceStore lists, and a pending message tagged [1] to [4] names the
 * path that produced it. Refills go through a confirmation dialog and a backend call, then reload
 * the data.
 */
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torrifen.app.backend.models.BaseResponse;
import com.torrifen.app.backend.models.PurchaseServerPost;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.backend.models.helpermodels.BankPrices;
import com.torrifen.app.backend.models.helpermodels.ErrorBody;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.talratro.trumpet.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class StorePresenter extends ViewPresenter<BankPriceView> {
	private final BillingHelperWrapper billing;
	/**
	 * Set when any price load starts and never cleared, so the setup callback loads only if
	 * loadData has not already done so.
	 */
	private boolean pricesRequested;

	public StorePresenter(final BankPriceView view) {
		// The cast requires the view's context to be an Activity.
		this(view, new PurchaseManager((Activity) view.getContext(), AppUtils.readAssetFile()));
	}

	StorePresenter(@NonNull final BankPriceView view, @NonNull final PurchaseManager manager) {
		this(view, new BillingHelperWrapper(manager, 200, 5));
	}

	StorePresenter(@NonNull final BankPriceView view, @NonNull final BillingHelperWrapper billing) {
		super(view);

		this.billing = billing;

		// Setup can finish before or after loadData. If loadData ran while billing was not ready,
		// it requested nothing, and this callback does the loading instead.
		this.billing.setup(view.getContext(), new PurchaseManager.ResultCallback<BillingResult>() {
			@Override
			public void onSuccess(BillingResult billingResult) {
				if (!pricesRequested) {
					final PriceCache cache = PriceCache.getInstance();
					if (cache.getPrices() == null || cache.getItems() == null) {
						loadPrices();
					} else {
						pricesRequested = true;
						fetchGooglePrices(cache.getPrices(), cache.getItems());
					}
				}
			}

			@Override
			public void onFailure(Exception exception) {
			}
		});
	}

	public void refresh() {
		loadData(true);
	}

	/**
	 * Two calls run in sequence: bank prices first, then the item list. The cache is filled only
	 * when both succeed, and it is written before the detach check so that a later screen can
	 * reuse it.
	 */
	private void loadPrices() {
		pricesRequested = true;
		propertyApi.fetchBankPrices(new Callback<BaseResponse<BankPrices>>() {
			@Override
			public void success(final BaseResponse<BankPrices> bankPrices, Response response) {
				if (!isDetached()) {
					propertyApi.fetchBankPriceList(new Callback<List<BankPrice>>() {
						@Override
						public void success(List<BankPrice> googlePrices, Response response) {
							final PriceCache cache = PriceCache.getInstance();
							cache.setPrices(bankPrices.getResponse().getPrices());
							cache.setItems(googlePrices);
							if (!isDetached()) {
								fetchGooglePrices(bankPrices.getResponse().getPrices(), googlePrices);
							}
						}

						@Override
						public void failure(RetrofitError error) {
							if (!isDetached()) {
								view.onBankSelected();
								view.setLoading(false);
								showError(error);
							}
						}
					});
				}
			}

			@Override
			public void failure(RetrofitError error) {
				if (!isDetached()) {
					view.onBankSelected();
					view.showEmptyState();
					view.setLoading(false);
					showError(error);
				}
			}
		});
	}

	/**
	 * @param isRefresh -
	 *            true SHOW progress bar, false DO NOT show it.
	 */
	public boolean loadData(boolean isRefresh) {
		// Returns false only when detached. If billing is not ready, only the prices are hidden;
		// the setup callback loads them later.
		if (isDetached()) {
			return false;
		}

		view.hideBankPrices();
		if (isRefresh) {
			view.setLoading(true);
		}
		if (billing.isReady()) {
			PriceCache cache = PriceCache.getInstance();
			if (cache.getPrices() == null || cache.getItems() == null) {
				loadPrices();
			} else {
				pricesRequested = true;
				view.hideBankPrices();
				if (isRefresh) {
					view.setLoading(true);
				}
				fetchGooglePrices(cache.getPrices(), cache.getItems());
			}
		}
		return true;
	}

	/**
	 * Does nothing if billing is not ready or prices is null. SKUs are collected in price order,
	 * and items is only passed through for display.
	 */
	final void fetchGooglePrices(final List<BankPrice> prices, final List<BankPrice> items) {
		if (!billing.isReady() || prices == null) {
			return;
		}
		final List<String> ids = new ArrayList<>();
		for (BankPrice price : prices) {
			ids.add(price.getSku());
		}
		billing.queryInventory(ids, new BillingApi.InventoryListener() {
			@Override
			public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
				if (!isDetached()) {
					onInventoryLoaded(result, inventory, prices, items);
				}
			}
		});
	}

	final void onInventoryLoaded(final BillingResult result, final Inventory inventory, final List<BankPrice> prices,
	                             List<BankPrice> items) {
		// Both outcomes end by resetting loading and calling the finishing view methods, so the
		// spinner stops either way.
		if (result.isSuccess()) {
			applyGooglePrices(inventory, prices);
			((BankPriceView) view).showBankPrices(prices, items);
		} else {
			view.showDialog(AppUtils.getString(R.string.alert_title_ooops),
					AppUtils.getString(R.string.alert_message_error_unexpected));
		}
		view.showEmptyState();
		view.setLoading(false);
		view.hideLoading();
		view.onBankSelected();
	}

	/**
	 * Only SKUs the inventory has details for get a store price. For example, with prices for A
	 * and B and details only for A, B keeps its previous googlePrice.
	 */
	private void applyGooglePrices(final Inventory inventory, final List<BankPrice> prices) {
		if (inventory == null)
			return;
		for (final BankPrice bankPrice : prices) {
			final String sku = bankPrice.getSku();
			if (inventory.hasDetails(sku)) {
				bankPrice.setGooglePrice(inventory.getSkuDetails(sku).getPrice());
			}
		}
	}

	/**
	 * Returns false only when detached; it returns true even when billing could not start, which
	 * is shown through the unavailable dialog. A successful purchase continues into
	 * submitPurchase.
	 */
	public final boolean purchase(final String sku) {
		if (isDetached()) {
			return false;
		}
		view.showProgressDialog();
		boolean started = billing.purchase((Activity) view.getContext(), sku, new BillingApi.PurchaseListener() {
			@Override
			public void onPurchaseFinished(final BillingResult result, final Purchase purchase) {
				if (isDetached()) {
					return;
				}
				if (result.isSuccess()) {
					Log.i(getClass().getSimpleName(), result.getMessage());
					// A success without a purchase object is logged and ends there, so nothing is
					// posted.
					if (purchase == null) {
						Log.e("LANDLORD", "inconsistent data when purchasing " + result.getMessage() + " code: " + result.getResponseCode());
						return;
					}
					try {
						// The raw receipt is encoded as UTF-8 bytes and then Base64, and sent with
						// the purchase in PurchaseServerPost.
						final String base64EncodedValue = Base64Encoder.encode(purchase.getRawReceipt().getBytes("UTF-8"));

						PurchaseServerPost purchaseServerPost = new PurchaseServerPost(purchase, base64EncodedValue);
						StorePresenter.this.submitPurchase(purchaseServerPost);
					} catch (UnsupportedEncodingException e) {
						Log.e("LANDLORD", "unable to decode raw receipt", e);
						feedback.logRuntimeError(new RuntimeException(e.getMessage(), e));
					}
				} else {
					view.hideProgressDialog();
					// Response code 7 shows the pending message tagged [1]; code -1005 is not
					// logged; any other failure code is logged.
					if (result.getResponseCode() == 7) {
						final String title = AppUtils.getString(R.string.alert_title_ooops);
						final String message = AppUtils.getString(R.string.purchase_pending) + " [1]";
						view.showDialog(title, message);
					} else if (result.getResponseCode() != -1005) {
						final Exception e = new Exception(result.getMessage());
						Log.e("LANDLORD", result.getMessage(), e);
					}
				}
			}
		});
		// The purchase event is tracked whether or not the flow started.
		feedback.trackEvent("purchase", sku);
		if (!started) {
			feedback.trackEvent("purchaseUnavailable", sku);
			view.hideProgressDialog();
			final String title = AppUtils.getString(R.string.alert_title_ooops);
			final String message = AppUtils.getString(R.string.purchase_service_unavailable);
			view.showDialog(title, message);
		}
		return true;
	}

	public final void dispose() {
		try {
			// Runtime exceptions from billing are reported to feedback instead of propagating to
			// the caller.
			billing.dispose();
		} catch (RuntimeException e) {
			feedback.logRuntimeError(e);
		}
	}

	public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		// Billing handles the result first. Request 10010 with result 7 also shows pending [2],
		// and a detached presenter forces the return value to false.
		boolean handled = billing.handleActivityResult(requestCode, resultCode, data);
		if (requestCode == 10010 && resultCode == 7) {
			if (isDetached()) {
				handled = false;
			} else {
				final String title = AppUtils.getString(R.string.alert_title_ooops);
				final String message = AppUtils.getString(R.string.purchase_pending) + " [2]";
				view.showDialog(title, message);
			}
		}
		return handled;
	}

	/**
	 * Returns false only when detached. The post goes to the backend, and success continues into
	 * consumePurchase.
	 */
	private boolean submitPurchase(final PurchaseServerPost purchaseServerPost) {
		if (isDetached()) {
			return false;
		}
		view.showLoading();
		propertyApi.postPurchase(purchaseServerPost, new Callback<PurchaseServerPost>() {
			@Override
			public void success(PurchaseServerPost result, Response response) {
				final Purchase purchase = result.getPurchase();
				// Consuming runs before the detach check, so it goes ahead even after the screen
				// is gone.
				consumePurchase(purchase);

				if (!isDetached()) {
					view.hideProgressDialog();
				}
			}

			@Override
			public void failure(RetrofitError error) {
				// updateBusy runs first on every failure, before the preferences are written.
				billing.updateBusy();
				boolean isUnavailable = true;
				// A forbidden error whose code is PRODUCT_NOT_FOUND saves the SKU to CONSUME_PREFS
				// and shows the purchase error. Every other failure saves the serialized post to
				// REQUESTS_MODE_BUY_ITEM and shows pending [3]. Both preference writes happen even
				// when detached.
				if (errorsManager.isForbidden(error)) {
					ErrorBody errorBody = (ErrorBody) error.getBodyAs(ErrorBody.class);
                    if (errorBody.getMeta().getLandlordErrorCode().equals("PRODUCT_NOT_FOUND")) {
                        PreferenceStore consumePrefs = PreferenceStore.get(PreferenceKey.CONSUME_PREFS);
                        // get product id
                        String productID = purchaseServerPost.getSku();
                        consumePrefs.add(productID);
                        isUnavailable = false;
                    }
					Log.i("purchases", errorBody.getMeta().toString());
				}
				if (isUnavailable) {
					PreferenceStore refillPrefs = PreferenceStore.get(PreferenceKey.REQUESTS_MODE_BUY_ITEM);
					refillPrefs.add(new Gson().toJson(purchaseServerPost, PurchaseServerPost.class));
				}
				if (!isDetached()) {
					view.hideLoading();
					view.hideProgressDialog();
					if (isUnavailable) {
						String title = AppUtils.getString(R.string.purchase_item);
						view.showDialog(title, AppUtils.getString(R.string.purchase_pending) + " [3]");
					} else {
						view.showDialog(AppUtils.getString(R.string.purchase_item),
								AppUtils.getString(R.string.alert_message_purchase_error));
					}
				}
			}
		});
		return true;
	}

	/**
	 * On success, player info is refreshed and a toast is shown. On failure, the SKU is added to
	 * CONSUME_PREFS, the same list used for PRODUCT_NOT_FOUND, and pending [4] is shown.
	 */
	final void consumePurchase(final Purchase purchase) {
		billing.consume(purchase, new PurchaseManager.ResultCallback<Boolean>() {
			@Override
			public void onSuccess(Boolean result) {
				refreshPlayerInfo();
				if (!isDetached()) {
					view.hideLoading();
					view.showToast(R.string.purchase_item_bought_, MessageView.ToastLength.LENGTH_LONG);
				}
			}

			@Override
			public void onFailure(Exception exception) {
				// store the sku of the purchase that could not be consumed
				PreferenceStore purchasePrefs = PreferenceStore.get(PreferenceKey.CONSUME_PREFS);
				purchasePrefs.add(purchase.getSku());
				if (!isDetached()) {
					view.hideLoading();
					String title = AppUtils.getString(R.string.purchase_item);
					view.showDialog(title, AppUtils.getString(R.string.purchase_pending) + " [4]");
				}
			}
		});
	}

	private void refreshPlayerInfo() {
		// The player info itself is not read here; success only hides the empty state.
		accountApi.fetchPlayerInfo(new Callback<PlayerInfoModel>() {
			@Override
			public void success(PlayerInfoModel playerInfoModel, Response response) {
				if (!isDetached()) {
					view.hideEmptyState();
				}
			}

			@Override
			public void failure(RetrofitError error) {
				if (!isDetached()) {
					showError(error);
					view.hideLoading();
				}
			}
		});
	}

	public final boolean confirmRefill(final BankPrice bank) {
		// The event is tracked before the detach check. The dialog cannot be cancelled, and only
		// the positive button starts the refill.
		feedback.trackEvent("confirmRefillStorage", Long.valueOf(bank.getRefillType()).toString());
		if (isDetached()) {
			return false;
		}
		new MaterialDialog.Builder(view.getContext())
				.content(
						AppUtils.getFormattedString(R.string.alert_refill_confirmation, bank.getCoinPrice(),
								AppUtils.formatMoney(bank.getAmount()))).cancelable(false)
				.positiveText(android.R.string.yes).negativeText(android.R.string.no)
				.positiveColorRes(R.color.primary_blue).negativeColorRes(R.color.primary_blue)
				.callback(new MaterialDialog.ButtonCallback() {
					@Override
					public void onPositive(MaterialDialog dialog) {
						super.onPositive(dialog);
						StorePresenter.this.refillStorage(bank);
						dialog.cancel();
					}
				}).show();
		return true;
	}

	/**
	 * The progress dialog appears only while attached, but the request is sent either way; on
	 * success the data reloads with loading shown.
	 */
	final void refillStorage(final BankPrice bankPrice) {
		feedback.trackEvent("refillStorage", Long.valueOf(bankPrice.getRefillType()).toString());
		if (!isDetached()) {
			view.showProgressDialog();
		}
		propertyApi.purchaseRefill(bankPrice, new Callback<JsonObject>() {
			@Override
			public void success(JsonObject jsonObject, Response response) {
				if (!isDetached()) {
					view.hideProgressDialog();
					loadData(true);
				}
			}

			@Override
			public void failure(RetrofitError error) {
				if (!isDetached()) {
					view.hideProgressDialog();
					showError(error);
				}
			}
		});
	}

}
