/*
 * Draws the navigation drawer row for a special offer: a title, a selection indicator and a
 * countdown timer. bind starts the countdown once per attachment from the stored offer expiry and
 * records whether the offer still has time left. onDetachedFromWindow pauses the timer and clears
 * timerStarted, so the first bind after reattachment reloads the time and starts the timer again.
 * Selection changes only the colours and the indicator.
 */
package com.torrifen.app.navdrawer;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.backend.models.SpecialOffer;
import com.torrifen.app.customviews.TimerTextView;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.PurchaseItem;
import com.talratro.trumpet.R;

/**
 * A View that represents the special offer item in the navigation drawer.
 */
public class SpecialOfferDrawerItemView extends BaseTypedView {

    @InjectView(R.id.rate_text)
    TextView itemTitle;

    @InjectView(R.id.indicator)
    View indicatorView;

    @InjectView(R.id.timer_text_view)
    TimerTextView timerTextView;

    @InjectView(R.id.background)
    View background;

    /**
     * Set by the first bind and cleared on detach, so repeated binds while attached neither reread
     * the preferences nor call toggle again.
     */
    private boolean timerStarted;

    public SpecialOfferDrawerItemView(final Context context) {
        super(context);
    }

    @Override
    public void setData(final int position, final Object data) {
        bind(position, (PurchaseItem) data);
    }

    @Override
    protected int contentView() {
        return R.layout.item_view_special_offer;
    }

    public void bind(int position, PurchaseItem item) {
        setTag(R.string.item_tag, item.getScreen());
        if (!timerStarted) {
            // The remaining time sets both the timer's start value and the SHOW_SPECIAL_OFFER
            // flag; a value of zero or less stores false.
            long timeRemaining = PreferenceStore.get(PreferenceKey.SPECIAL_OFFER_EXPIRY, SpecialOffer.class).getTimeRemaining();
            timerTextView.setTime(timeRemaining, false);
            PreferenceStore.put(PreferenceKey.SHOW_SPECIAL_OFFER, timeRemaining > 0);
            // toggle runs once per attachment, after setTime has loaded the remaining time.
            timerTextView.toggle();
            timerStarted = true;
        }

        // The enabled flag is not used here; only selection picks the colours. When the row is not
        // selected, the timer text uses the same white as the title.
        if (item.isSelected()) {
            indicatorView.setVisibility(View.VISIBLE);
            background.setBackgroundResource(R.color.special_offer_drawer_item_selected);
            itemTitle.setTextColor(getResources().getColor(R.color.text_drawer_extra));
            timerTextView.setTextColor(getResources().getColor(R.color.special_offer_text_drawer_extra));
        } else {
            indicatorView.setVisibility(View.INVISIBLE);
            background.setBackgroundResource(R.color.special_offer_drawer_item);
            itemTitle.setTextColor(getResources().getColor(R.color.text_white));
            timerTextView.setTextColor(getResources().getColor(R.color.text_white));
        }
    }

    public void setTimerListener(TimerTextView.TimerListener listener) {
        timerTextView.setListener(listener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pausing on detach stops the countdown while the row is off screen. Resetting
        // timerStarted makes the next bind compute the remaining time again.
        timerTextView.pause();
        timerStarted = false;
    }
}
