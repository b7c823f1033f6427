/*
 * A header row that advertises the stored special offer and counts down its remaining time.
 * afterInflate sets the label text once. setData reloads the offer from PreferenceStore on every
 * call and refreshes the bonus text. It starts the timer only on the first call after attachment.
 * onDetachedFromWindow pauses the timer and clears the flag, so the next setData loads a fresh
 * remaining time.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.backend.models.SpecialOffer;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.talratro.trumpet.R;

public class HeaderSpecialOfferItemView extends BaseTypedView {

    @InjectView(R.id.offer_percentage_value)
    TextView offerPercentageTextView;

    @InjectView(R.id.timer_text_view)
    TimerTextView timerTextView;

    @InjectView(R.id.special_offers_label)
    TextView labelView;

    private boolean timerStarted;

    public HeaderSpecialOfferItemView(Context context) {
        super(context);
    }

    @Override
    protected int contentView() {
        return R.layout.item_view_header_special_offer;
    }

    @Override
    protected void afterInflate() {
        // The regex escapes the braces because they are regex metacharacters, and every literal
        // {1} is removed from the label.
        labelView.setText(getString(R.string.banker_offer_active_for_x).replaceAll("\\{1\\}", ""));
    }

    @Override
    public void setData(int position, Object data) {
        SpecialOffer offer = PreferenceStore.get(PreferenceKey.SPECIAL_OFFER_EXPIRY, SpecialOffer.class);

        // Without an active offer nothing is updated, and the views keep their previous text.
        if (offer.hasOffer()) {

            offerPercentageTextView.setText(getString(R.string.banker_x_more_coins, offer.getAmountModifier()));

            /*
            Do not update the timer if already started.
             */
            if (!timerStarted) {
                long timeLeft = offer.getTimeRemaining();

                timerTextView.setTime(timeLeft, false);
                timerTextView.toggle();

                // The flag is set only after the timer starts, so rebinding while attached leaves
                // a running countdown untouched.
                timerStarted = true;
            }
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Pausing here and clearing the flag below pairs with the check in setData.
        timerTextView.pause();

        // reset boolean flag to allow refresh values and restart again
        timerStarted = false;
    }
}
