/*
 * Lets the user bid on a marketplace item. bind stores the item, computes the share percentage,
 * then fills the banner and bid texts. initViews shows the stored cash balance, scrolls to the
 * bottom when the keyboard opens, and keeps the offer field reformatted as a grouped number while
 * typing. A bid click parses the offer, tracks it, and passes the venue id, auction id and amount
 * to the presenter; a failed parse shows an error instead. bind must run before a bid click,
 * because both the ids and the texts come from the stored item.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.backend.models.helpermodels.MarketplaceItem;
import com.torrifen.app.customviews.BannerView;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.MarketplaceDetailsPresenter;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

import java.math.BigInteger;

public class MarketplaceDetailsView extends BaseLoadingView {

    @InjectView(R.id.percentage_to_bid_value)
    TextView percentageToBid;
    @InjectView(R.id.highest_bid_value)
    TextView highestBidValue;
    @InjectView(R.id.bid_amount_for_percent)
    TextView bidAmountForPercent;
    @InjectView(R.id.offer_edit_text)
    EditText offerEditText;
    @InjectView(R.id.scroll_view)
    ScrollView scrollView;
    @InjectView(R.id.cash_balance)
    TextView cashBalance;

    @InjectView(R.id.banner)
    BannerView banner;

    /**
     * Set by bind. It is read by showVenue, showBidDetails and onBidClicked, so it must be set
     * before any of them run.
     */
    private MarketplaceItem item;
    private float percentage;

    protected MarketplaceDetailsPresenter newPresenter() {
        return new MarketplaceDetailsPresenter(this);
    }

    public MarketplaceDetailsView(Context context) {
        this(context, null);
    }

    public MarketplaceDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarketplaceDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fills the annotated view fields and hooks the bid button's click to onBidClicked.
        ButterKnife.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_marketplace_details;
    }

    @Override
    protected void initViews() {
        // The balance is read from preferences once, in initViews; nothing in this view refreshes
        // it later.
        cashBalance.setText(AppUtils.formatMoney(PreferenceStore.get(PreferenceKey.CASH_BALANCE)));

        AppUtils.addKeyboardListener(this, new AppUtils.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                // Scrolling to the bottom whenever the keyboard appears brings the lower part of
                // the form back into view.
                scrollView.fullScroll(FOCUS_DOWN);
            }

            @Override
            public void onKeyboardHidden() {

            }
        });
        offerEditText.addTextChangedListener(new TextWatcher() {
            private boolean isUpdating = false;
            // Holds the text from just before the current edit, so an edit that leaves no usable
            // number can be undone.
            private String previousText;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                previousText = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Guard against re-entry caused by setText below
                if (!isUpdating) {
                    isUpdating = true;

                    // All non-digits are stripped, so "1,2a34" becomes "1234", which
                    // formatLongNumber then re-groups.
                    String value = charSequence.toString().replaceAll("[^0-9]", "");

                    try {
                        // Parsing fails when no digits remain (e.g. "abc") or the digits exceed
                        // Long.MAX_VALUE (e.g. 9223372036854775808). Either way the previous text
                        // is restored, unless the field is now empty, which is left empty.
                        long longValue = Long.parseLong(value);
                        offerEditText.setText(AppUtils.formatLongNumber(longValue));
                    } catch (NumberFormatException e) {
                        if (charSequence.length() != 0)
                            offerEditText.setText(previousText);
                    }

                    // setText moves the cursor, so it is put back at the end; this also runs when
                    // the text is unchanged.
                    offerEditText.setSelection(offerEditText.length());

                    isUpdating = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected ViewPresenter createPresenter() {
        return newPresenter();
    }

    public void bind(MarketplaceItem item) {
        this.item = item;
        // The percentage must be computed before showBidDetails, which formats it into two labels.
        percentage = computation.getSharesForSalePercent(item);

        showVenue();
        showBidDetails();
    }

    private void showBidDetails() {
        percentageToBid.setText(getString(R.string.global_percentage, percentage));
        bidAmountForPercent.setText(getString(R.string.marketplace_offer_bid_amount_for_x,
                percentage));
        String formattedAmount = AppUtils.formatMoney(item.getHighestBid());
        highestBidValue.setText(formattedAmount);
        // Using the highest bid as the hint shows the current top bid whenever the offer field is
        // empty.
        offerEditText.setHint(formattedAmount);
    }

    private void showVenue() {
        banner.setVenue(item.getVenue());
    }

    @OnClick(R.id.button_bid)
    void onBidClicked() {
        try {
            // parseMoney reads the grouped text typed into the field. BigInteger.valueOf converts
            // the long exactly.
            long offer = AppUtils.parseMoney(offerEditText.getText());
            BigInteger bigValue = BigInteger.valueOf(offer);
            // Tracking happens before placeBid, so a bid is recorded even if the presenter later
            // fails.
            feedback.trackEvent("bid", String.valueOf(offer));
            ((MarketplaceDetailsPresenter) presenter).placeBid(item.getVenue().getId(), item.getAuction().getId(), bigValue);

        } catch (NumberFormatException e) {
            // Only a NumberFormatException from parsing lands here; other failures are not caught.
            showBidError();
        }
    }

    public void showBidError() {
        // EditText.setError marks the offer field and shows the message next to it.
        offerEditText.setError(getString(R.string.alert_message_enter_bid));

        // Failed bids are tracked under the same "bid" event name, with "error" in place of the
        // amount.
        feedback.trackEvent("bid", "error");
    }
}
