/*
 * Shows a countdown over a property that is under construction, together with the cost to finish
 * it at once. bind copies the venue id, remaining time, coin amount and decrease interval from a
 * PropertyItem, then calls setCurrentTime. Each setCurrentTime call renders the timer and the cost
 * from remainingTime minus the given time, and hides the overlay once that difference is no longer
 * positive. The finish-now click passes the stored venue id to the presenter. bind needs the
 * injected views in place because setCurrentTime writes to them.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.backend.models.helpermodels.PropertyItem;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.PaperworkPresenter;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

public class ConstructionOverlay extends BaseLoadingView {

    /**
     * Holds milliseconds after bind, because bind multiplies the item's value by 1000.
     */
    private long remainingTime = 0;

    private long instantCoins;

    private long decreaseInterval;

    private long currentTime;

    private String venueId;

    /**
     * Nothing in this class sets this to true; only setRunning does, and hide clears it.
     */
    private boolean running;

    @InjectView(R.id.timer_text_view)
    TextView timerView;

    @InjectView(R.id.finish_cost)
    TextView finishCost;

    @Override
    protected ViewPresenter createPresenter() {
        // finishNow casts presenter to PaperworkPresenter, so newPresenter must keep
        // returning one.
        return newPresenter();
    }

    public ConstructionOverlay(Context context) {
        this(context, null);
    }

    public ConstructionOverlay(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstructionOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.construction_overlay_view;
    }

    @Override
    protected void initViews() {

    }

    protected PaperworkPresenter newPresenter() {
        return new PaperworkPresenter(this);
    }

    public void bind(final PropertyItem item, final long currentTime) {
        venueId = item.getVenue().getId();
        // The 1000L literal makes the product a long, so 90 becomes 90000 without int overflow.
        remainingTime = item.getDetails().getUnderConstructionRemainingTime() * 1000L;
        instantCoins = item.getDetails().getInstantConstructionCoins();
        decreaseInterval = item.getDetails().getDecreaseInterval();
        setCurrentTime(currentTime);
    }

    /**
     * venueId is whatever the last bind stored, and it is null if bind never ran.
     */
    @OnClick(R.id.finish_now_button)
    void finishNow() {
        ((PaperworkPresenter) presenter).submitPaperwork(venueId);
    }

    /**
     * Also clears running, so isRunning reports false once the overlay has hidden itself.
     */
    public void hide() {
        running = false;

        setVisibility(GONE);
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    private void updateFinishCost() {
        long remaining = remainingTime - currentTime;
        // Integer division truncates before Math.abs is applied, so 1999 ms counts as 1 second.
        long remainingTimeSeconds = Math.abs(remaining / 1000L);

        // With no coins, or a non-positive interval, the raw instantCoins value is shown; this
        // check also keeps the modulo and division below off a zero divisor.
        if (instantCoins == 0 || decreaseInterval <= 0) {
            finishCost.setText(String.valueOf(instantCoins));
        } else {

            // Rounds up to whole intervals: 125 s with a 60 s interval gives 2, and the remainder
            // of 5 adds 1, so 3 is shown.
            long intervalsRemaining = remainingTimeSeconds / decreaseInterval;

            if (remainingTimeSeconds % decreaseInterval > 0L) {
                intervalsRemaining += 1L;
            }

            // The text is the interval count itself; instantCoins only decides which branch runs.
            finishCost.setText(String.valueOf(intervalsRemaining));
        }
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
        long remaining = remainingTime - currentTime;
        // A zero or negative remainder hides the overlay and leaves the timer and cost text as
        // they were.
        if (remaining > 0L) {
            timerView.setText(AppUtils.formatDuration(remaining));
            updateFinishCost();
        } else {
            hide();
        }
    }
}
