/*
 * A marketplace auction card. setData casts the payload to MarketplaceItem, and bindItem fills the
 * card. It tags the card and the timer with the item, pauses the timer, and loads the category
 * icon. It then sets the bid status, the venue text, the share percent, the market value, the
 * highest bid and the bid count, and finally sets the end time and toggles the timer. The share
 * and value figures come from the inherited computation object. The window hooks pause the timer
 * on detach, and on attach they hide the card when toggle returns false.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.talratro.trumpet.R;

public class MarketplaceItemView extends BaseTypedView {

    @InjectView(R.id.timer)
    TimerTextView timer;

    @InjectView(R.id.bid_status)
    TextView bidStatus;

    @InjectView(R.id.property_item_icon)
    ImageView icon;

    @InjectView(R.id.property_item_name)
    TextView name;

    @InjectView(R.id.market_value_of_percent)
    TextView marketValuePercent;

    @InjectView(R.id.market_value)
    TextView marketValue;

    @InjectView(R.id.highest_bid_for_percent)
    TextView highestBidPercent;

    @InjectView(R.id.highest_bid)
    TextView highestBid;

    @InjectView(R.id.number_of_bids)
    TextView numberOfBids;

    @InjectView(R.id.address)
    TextView address;

    @Override
    public void setData(final int touchIndex, final Object data) {
        // The cast throws ClassCastException when data is not a MarketplaceItem.
        bindItem(touchIndex, (MarketplaceItem) data);
    }

    public MarketplaceItemView(final Context context) {
        this(context, null);
    }

    public MarketplaceItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketplaceItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int contentView() {
        return R.layout.view_marketplace_item;
    }

    public void bindItem(int index, final MarketplaceItem item) {
        // A null item leaves the card showing whatever it was last bound to.
        if (item != null) {
            // Both the card and its timer carry the item under position_tag, so listeners on
            // either view can recover it.
            setTag(R.string.position_tag, item);
            timer.setTag(R.string.position_tag, item);

            // Pausing first stops any countdown left from an earlier bind before the new end time
            // is set below.
            timer.pause();

            loadIcon(item);
            updateBidStatus(item);

            name.setText(item.getVenue().getName());


            float sharePercent = computation.getAuctionSharePercent(item);
            String marketValuePercentString = getString(R.string.marketplace_card_market_value_of_x, AppUtils.formatNumber(sharePercent));

            marketValuePercent.setText(marketValuePercentString);

            address.setText(item.getVenue().getAddress().getDisplay());

            final String marketValueString = AppUtils.formatMoney(computation.getAuctionValue(item));

            marketValue.setText(marketValueString);

            if (item.getNumBids() > 0) {
                // This label is filled with the same sharePercent as the market-value label.
                final String highestBidString = getString(R.string.marketplace_card_highest_bid_for_x, AppUtils.formatNumber(sharePercent));

                highestBidPercent.setText(highestBidString);
                highestBid.setText(AppUtils.formatMoney(item.getHighestBid()));
            }
            else {
                // With no bids, both highest-bid texts are cleared, so values from an earlier item
                // do not linger.
                highestBidPercent.setText("");
                highestBid.setText("");
            }

            numberOfBids.setText(String.valueOf(item.getNumBids()));

            // Passes the item's end time with the flag set to true; the special-offer header
            // passes a remaining time with false.
            timer.setTime(item.getTimeEnd(), true);
            timer.toggle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        timer.pause();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // When toggle returns false on attach, the whole card is hidden. bindItem never sets it
        // visible again, so something else must restore the visibility.
        if (!timer.toggle()) {
            setVisibility(GONE);
        }
    }

    private void updateBidStatus(final MarketplaceItem item) {

        // isHighestBidder is tested first, so a user who has bid and leads sees the highest-bidder
        // state rather than the overbid one.
        if (item.isHighestBidder()) {
            bidStatus.setText(getString(R.string.marketplace_card_highest_bidder));
            bidStatus.setBackgroundResource(R.color.marketplace_highest_bidder);
        }
        else if (item.isHasMadeBid()) {
            bidStatus.setText(getString(R.string.marketplace_card_someone_else_is_highest_bidder));
            bidStatus.setBackgroundResource(R.color.marketplace_overbidded);
        }
        else {
            bidStatus.setText(getString(R.string.marketplace_card_no_bid));
            bidStatus.setBackgroundResource(R.color.app_gray);
        }
    }

    private void loadIcon(final MarketplaceItem item) {
        // Unlike the friend row, no circle transform is applied; fit scales the image to the icon
        // view's bounds.
        AppController.getInstance()
                .picasso()
                .load(item.getVenue().getCategory().getIcon().getFullUrl())
                .fit()
                .placeholder(R.drawable.ic_placeholder_gray)
                .into(icon);
    }

	/**
	 * Forwards the listener to the timer, so callers can react to timer events without reaching
	 * into the card's views.
	 */
	public void setTimerListener(final TimerTextView.TimerListener listener) {
		timer.setListener(listener);
	}
}
