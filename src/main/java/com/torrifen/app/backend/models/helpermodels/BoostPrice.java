/*
 * Pairs a rent boost price with a duration TYPE, and builds the boost confirmation and success
 * texts from string resources.
 */
package com.torrifen.app.backend.models.helpermodels;

import android.content.Context;

import com.torrifen.app.foo.bar.AppUtils;
import com.talratro.trumpet.R;

public class BoostPrice extends BaseModel {

    private long rentBoostPrice;
    /**
     * Public, and also settable through setType. It has no fallback, so it is null after the
     * no-argument constructor until set.
     */
    public TYPE type;

    public BoostPrice() {

    }

    public BoostPrice(TYPE type, long rentBoostPrice) {
        this.type = type;
        this.rentBoostPrice = rentBoostPrice;

    }

    public long getRentBoostPrice() {
        return rentBoostPrice;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public TYPE getType() {
        return type;
    }


    public enum TYPE {
        WEEK(R.string.boost_duration_week),
        DAY(R.string.boost_duration_day);

        /**
         * String resource id of the duration label, resolved through AppUtils.getString when a
         * message is built.
         */
        private final int duration;

        TYPE(int duration) {
            this.duration = duration;
        }

        public String getConfirmedMessage(Context context) {
            return AppUtils.getFormattedString(R.string.alert_boost_successful, AppUtils.getString(duration));
        }

        public String getConfirmationMessage(Context context, long price) {
            // Arguments are passed as the price, then the duration label, so the placeholders in
            // alert_boost_confirmation must follow that order.
            return AppUtils.getFormattedString(R.string.alert_boost_confirmation, price, AppUtils.getString(duration));
        }
    }


    @Override
    public String toString() {
        // Prints the enum constant name and the raw price.
        final StringBuilder sb = new StringBuilder("BoostPrice{");
        sb.append("type=").append(type);
        sb.append(", rentBoostPrice=").append(rentBoostPrice);
        sb.append('}');
        return sb.toString();
    }
}
