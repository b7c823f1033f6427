/*
 * Describes a marketplace alert as an AlertType plus a long value, built from either a listing or
 * a sale response. AlertType.show turns the value into text through the type's own buildMessage,
 * inserts it into that type's string resource and shows it as a long Toast, so
 * getType().show(context, getValue()) renders an alert.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.widget.Toast;

import com.torrifen.app.backend.models.helpermodels.MarketPlaceResponse;
import com.torrifen.app.backend.models.helpermodels.MarketPlaceSoldResponse;
import com.talratro.trumpet.R;

public class MarketplaceAlert {


	public static enum AlertType {
		/**
		 * MARKETED reads the value as a duration, formatted by AppUtils.formatDurationText; SOLD
		 * reads it as money through formatMoney.
		 */
		MARKETED(R.string.alert_message_listed_on_marketplace_1h) {
			@Override
			protected CharSequence buildMessage(Context context, long value) {
				return AppUtils.formatDurationText(context, value);
			}
		},
		SOLD(R.string.alert_message_sale_successful) {
			@Override
			protected CharSequence buildMessage(Context context, long value) {
				return AppUtils.formatMoney(value);
			}
		};

		private final int messageResId;

		AlertType(int messageResId) {
			this.messageResId = messageResId;
		}

		public void show(Context context, long value) {
			CharSequence message = buildMessage(context, value);
			Toast.makeText(context, AppUtils.getFormattedString(messageResId, message), Toast.LENGTH_LONG).show();
		}

		protected abstract CharSequence buildMessage(Context context, long value);
	}

	private final AlertType type;
	private final long value;

	public static MarketplaceAlert fromListing(MarketPlaceResponse data) {
		return new MarketplaceAlert(AlertType.MARKETED, data.getEndsInMs());
	}

	public static MarketplaceAlert fromSale(MarketPlaceSoldResponse data) {
		return new MarketplaceAlert(AlertType.SOLD, data.getEarned());
	}

	/**
	 * The price parameter also carries the listing's remaining milliseconds for MARKETED alerts.
	 */
	private MarketplaceAlert(AlertType type, long price) {
		this.type = type;
		this.value = price;
	}

	public final AlertType getType() {
		return type;
	}

	public final long getValue() {
		return value;
	}
}
