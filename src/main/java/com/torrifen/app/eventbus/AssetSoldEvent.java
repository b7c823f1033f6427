/*
 * Event for a marketplace listing or sale that carries a type and one long amount. The two
 * factories choose the type and take the amount from the matching response. Each TYPE constant
 * formats that amount in its own way, and showToast puts the result into the type's string
 * resource and shows it as a long toast.
 */
package com.torrifen.app.eventbus;

import android.content.Context;
import android.widget.Toast;

import com.torrifen.app.backend.models.helpermodels.MarketPlaceResponse;
import com.torrifen.app.backend.models.helpermodels.MarketPlaceSoldResponse;
import com.torrifen.app.foo.bar.AppUtils;
import com.talratro.trumpet.R;

public class AssetSoldEvent {

    /**
     * Here amount is the listing's remaining time in milliseconds, not money; MARKETED formats it
     * as a duration.
     */
    public static AssetSoldEvent ofMarketed(MarketPlaceResponse response) {
        return new AssetSoldEvent(TYPE.MARKETED, response.getEndsInMs());
    }

    public static AssetSoldEvent ofSold(MarketPlaceSoldResponse response) {
        return new AssetSoldEvent(TYPE.SOLD, response.getEarned());
    }

    private final TYPE   type;
    /**
     * Its meaning depends on type: milliseconds for MARKETED, earned money for SOLD.
     */
    private final long amount;

    private AssetSoldEvent(TYPE type, long amount) {
        this.type = type;
        this.amount = amount;
    }

    public final TYPE getType() {
        return type;
    }

    public final long getAmount() {
        return amount;
    }

    public enum TYPE {
        //@formatter:off
        MARKETED(R.string.alert_message_listed_on_marketplace_1h) {
            @Override
            protected CharSequence buildMessage(Context context, long amount) {
                return AppUtils.formatDurationText(context, amount);
            }
        },
        SOLD(R.string.alert_message_sale_successful) {
            @Override
            protected CharSequence buildMessage(Context context, long amount) {
                return AppUtils.formatMoney(amount);
            }
        };
        //@formatter:on

        private final int res;

        private TYPE(int res) {
            this.res = res;
        }

        /**
         * Show toast for asset event with reward amount
         *
         * @param amount reward amount
         */
        public void showToast(Context context, long amount) {
            // The constant's own buildMessage override turns amount into text, which
            // AppUtils.getFormattedString then places into the res string.
            CharSequence message = buildMessage(context, amount);
            Toast.makeText(context, AppUtils.getFormattedString(res, message), Toast.LENGTH_LONG).show();
        }


        protected abstract CharSequence buildMessage(Context context, long amount);
    }
}
