/*
 * Shows one owned property as a list card, filled from a PropertyItem through setData and
 * bindItem. The card picks one of two modes per item. For a property on the marketplace, the three
 * value rows show the highest bid, the bid count and a countdown to the auction end. Otherwise
 * they show rent and costs for the last day and total earnings. Ticks from TimedRecyclerAdapter
 * arrive in onTick and feed the construction overlay, while the countdown text is paused and
 * toggled as the card leaves and rejoins a window.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.PortfolioMarketplace;
import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.torrifen.app.foo.bar.TimedRecyclerAdapter;
import com.talratro.trumpet.R;

/**
 * Portfolio item showing a single property.
 */
public class PortfolioItemView extends BaseTypedView implements TimedRecyclerAdapter.TimerListener{

    @InjectView(R.id.main_layout)
    FrameLayout mainLayout;

    @InjectView(R.id.property_item_icon)
    ImageView itemIcon;

    @InjectView(R.id.hammer_indicator)
    ImageView hammerIndicator;

    @InjectView(R.id.property_item_name)
    TextView itemName;

    @InjectView(R.id.percent_of_owned)
    TextView ownedPercent;

    @InjectView(R.id.portfolio_item_owned_value)
    TextView ownedValue;

    @InjectView(R.id.portfolio_item_last_rent_label)
    TextView rentValueLabel;

    @InjectView(R.id.portfolio_item_last_costs_label)
    TextView costsValueLabel;

    @InjectView(R.id.portfolio_item_total_earnings_label)
    TextView totalEarningsLabel;

    @InjectView(R.id.portfolio_item_last_rent)
    TextView rentValue;

    @InjectView(R.id.portfolio_item_last_costs)
    TextView costsValue;

    @InjectView(R.id.portfolio_item_total_earnings)
    TimerTextView totalEarnings;

    @InjectView(R.id.construction)
    ConstructionOverlay constructionOverlay;

    @InjectView(R.id.address)
    TextView address;

    /**
     * Last time passed to onTick, 0 until the first tick. bindItem hands it to the construction
     * overlay so a freshly bound card starts from the latest known time.
     */
    private long currentTime = 0;
    /**
     * When true, the card shows the estimated value instead of the owned value and may show the
     * cash-tank-full notice. Only the (Context, boolean) constructor sets it; the other
     * constructors leave it false.
     */
    private boolean showTotalValue;

    @Override
    public void setData(int itemPosition, Object data) {
        // The cast throws ClassCastException for anything other than a PropertyItem. A null passes
        // the cast and is then ignored by bindItem.
        bindItem(itemPosition, (PropertyItem) data);
    }

    public PortfolioItemView(Context context) {
        this(context, false);
    }

    public PortfolioItemView(Context context, final boolean showTotalValue) {
        // Chains down to the three-argument constructor, so injection has already run by the time
        // showTotalValue is assigned.
        this(context, null);
        this.showTotalValue = showTotalValue;
    }

    public PortfolioItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortfolioItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        ButterKnife.inject(this);
    }

    @Override
    protected int contentView() {
        return R.layout.view_portfolio_item;
    }

    /**
     * Bind data to this view.
     */
    public void bindItem(final int itemPosition, final PropertyItem item) {

        // A null item leaves the card showing whatever it was last bound to.
        if (null != item) {
            // The tag keyed by position_tag holds the bound item itself, not its position.
            setTag(R.string.position_tag, item);

            final PortfolioMarketplace portfolioMarketplace = item.getDetails().getMarketplace();

            hammerIndicator.setVisibility(portfolioMarketplace.isOnMarketplace() ? View.VISIBLE : View.GONE);
            // Color.parseColor throws IllegalArgumentException when the category colour string is
            // not in a form it accepts, such as "#RRGGBB".
            mainLayout.setBackgroundColor(Color.parseColor(item.getVenue().getCategory().getColour()));
            itemName.setText(item.getVenue().getName());

            final float propertyOfAll = computation.getOwnedPercent(item);
            long value = showTotalValue ? computation.getEstimatedValue(item) : computation.getOwnedValue(item);
            ownedValue.setText(AppUtils.formatMoney(value));

            ownedPercent.setText(getString(R.string.marketplace_card_value_of_x_owned, AppUtils.formatNumber(propertyOfAll)));
            address.setText(item.getVenue().getAddress().getDisplay());

            // Both branches set all three labels and all three values, because a recycled card
            // keeps the texts of its previous item.
            if(!portfolioMarketplace.isOnMarketplace()) {
                rentValueLabel.setText(R.string.portfolio_card_rent_last_24h);
                costsValueLabel.setText(R.string.portfolio_card_costs_last_24h);
                totalEarningsLabel.setText(R.string.property_total_earnings);

                // The tank-full notice appears only in total-value mode. Colour and size are set
                // in both cases so a card reused after the notice returns to normal styling.
                if (showTotalValue && computation.isCashAboveLimit()) {
                    rentValue.setText(R.string.banker_cash_tank_full);
                    rentValue.setTextColor(getResources().getColor(R.color.cash_tank_full));
                    rentValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_cash_tank_full));

                } else {
                    rentValue.setText(item.getRentValue());
                    rentValue.setTextColor(getResources().getColor(R.color.text_black));
                    rentValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_big));

                }
                costsValue.setText(item.getCosts());
                // A card last bound to a marketplace item may still be running its countdown, so
                // the countdown is cancelled before the static earnings text is written.
                totalEarnings.cancel();
                totalEarnings.setText(item.getTotalEarningsText());

            } else {

                // getSharesl is used as it stands; its value fills the placeholder of
                // marketplace_card_highest_bid_for_x.
                rentValueLabel.setText(AppUtils.getFormattedString(R.string.marketplace_card_highest_bid_for_x, new Object[]{portfolioMarketplace.getSharesl()}));
                costsValueLabel.setText(R.string.marketplace_card_number_of_bids);
                totalEarningsLabel.setText(R.string.marketplace_card_time_remaining);

                rentValue.setText(AppUtils.formatMoney(portfolioMarketplace.getHighestBid()));
                costsValue.setText(String.valueOf(portfolioMarketplace.getNumBids()));
                // The auction end time becomes the countdown target before the timer view is
                // toggled.
                totalEarnings.setTime(portfolioMarketplace.getAuctionEnds(), true);
                totalEarnings.toggle();
            }

            loadItemIcon(item);
            updateConstructionOverlay(item);
        }
    }

    /**
     * Only a property under construction runs the overlay. Otherwise the overlay is stopped and
     * hidden, so onTick stops forwarding times to it.
     */
    private void updateConstructionOverlay(PropertyItem itemData) {
        if (itemData.getDetails().isUnderConstruction()) {
            constructionOverlay.setRunning(true);
            constructionOverlay.setVisibility(VISIBLE);
            constructionOverlay.bind(itemData, currentTime);
        } else {
            constructionOverlay.setRunning(false);
            constructionOverlay.setVisibility(GONE);
        }
    }

    /**
     * Answers from the overlay's running flag, set by the last bind, not from the item data.
     */
    public boolean isUnderConstruction() {
        return constructionOverlay.isRunning();
    }

    /**
     * Loads the category icon through the app's shared Picasso instance, scaled to fit itemIcon,
     * with a grey placeholder shown while it loads.
     */
    private void loadItemIcon(final PropertyItem item) {
        AppController.getInstance()
                .picasso()
                .load(item.getVenue().getCategory().getIcon().getFullUrl())
                .fit()
                .placeholder(R.drawable.ic_placeholder_gray)
                .into(itemIcon);
    }

    /**
     * Stores every tick even when no construction is shown, so a later bind can start the overlay
     * at the current time.
     */
    @Override
    public void onTick(long currentTime) {
        this.currentTime = currentTime;
        if (constructionOverlay.isRunning()) {
            constructionOverlay.setCurrentTime(currentTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pausing here and toggling on reattach ties the countdown to the card being attached to a
        // window.
        super.onDetachedFromWindow();
        totalEarnings.pause();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        totalEarnings.toggle();
    }
}
