/*
 * Lets the player watch video ads for rewards. It shows how many videos are left and the next
 * prize, or else a countdown until more videos become available. WatchVideoPresenter loads the ad
 * status, and showVideoStatus reads the counts from fyberManager to choose between the available
 * layout and the countdown layout. When the countdown ends, the timer listener waits one second
 * and asks the presenter to reload with the same arguments that pull-to-refresh uses. The watch
 * button is enabled only while the status is loaded and at least one video is left.
 */
package com.torrifen.app.mainviews;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.customviews.ButtonTitleNumberIcon;
import com.torrifen.app.customviews.TimerTextView;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.torrifen.app.foo.bar.WatchVideoPresenter;
import com.talratro.trumpet.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class WatchVideoView extends BaseLoadingView {

    @InjectView(R.id.watch_videos_content)
    View content;

    @InjectView(R.id.watch_video_text1)
    TextView text1;

    @InjectView(R.id.watch_video_text2)
    TextView text2;

    @InjectView(R.id.watch_video_textcounter)
    TimerTextView textCounter;

    @InjectView(R.id.watch_video_btn)
    CardView button;

    @InjectView(R.id.watch_video_btn_button)
    ButtonTitleNumberIcon buttonTitleNumberIcon;

    @InjectView(R.id.progress_bar)
    CircularProgressBar progressBar;

    /**
     * Shared by every countdown that showVideoStatus starts. onFinish posts the reload one second
     * later on a Handler bound to the thread that runs onFinish, so that thread must have a
     * Looper.
     */
    private final TimerTextView.TimerListener listener = new TimerTextView.TimerListener() {
        @Override
        public void onFinish(TimerTextView text) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((WatchVideoPresenter) presenter).loadVideoAds(false, true);
                }
            }, 1000);
        }

        // On each tick the timer's current text is passed as the argument to the not-available
        // format and set back on the timer.
        @Override
        public void onTick(TimerTextView text) {
            text.setText(AppUtils.getFormattedString(R.string.watch_videos_text2_not_available,
                    text.getText()));
        }
    };

    public WatchVideoView(Context context) {
        this(context, null);
    }

    public WatchVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatchVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initProgressBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_watch_videos;
    }

    @Override
    protected ViewPresenter createPresenter() {
        return buildPresenter();
    }

    protected WatchVideoPresenter buildPresenter() {
        return new WatchVideoPresenter(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initSwipeRefreshLayout(R.id.swipe_refresh_layout);
        // Assumes the view's context is an Activity. The requestServer extra is reset to false
        // once it is read, so a later initViews with the same intent does not refresh or track the
        // action again.
        Intent intent = ((Activity) getContext()).getIntent();
        boolean refreshData = false;
        if (intent != null) {
            refreshData = intent.getBooleanExtra("requestServer", false);
        }
        if (refreshData) {
            intent.putExtra("requestServer", false);
            honeytracksManager.trackAction("watchVideos");
        }
        ((WatchVideoPresenter) presenter).loadVideoAds(true, refreshData);
        setupSwipeRefresh(refreshData);
    }

    public void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    private void setupSwipeRefresh(final boolean refreshData) {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((WatchVideoPresenter) presenter).loadVideoAds(false, true);
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.text_white, R.color.text_white,
                R.color.text_white,
                R.color.text_white);
        swipeRefresh.setProgressBackgroundColor(R.color.primary_blue);

        // The requested spinner state is applied on the first global layout pass; the listener
        // then removes itself, so later layouts do not reset the spinner.
        swipeRefresh.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        swipeRefresh.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        swipeRefresh.setRefreshing(refreshData);
                    }
                });
    }

    public void stopRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    public void setContentVisible(boolean visible) {
        content.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void showVideoStatus() {
        // All three values come from fyberManager, and remainingSecs is in seconds. With no videos
        // left it is turned into milliseconds for the timer, so 90 seconds becomes 90000 ms, text2
        // is hidden and the button is disabled.
        final int videosCount = fyberManager.getVideoAdsLeft();
        final int remainingSecs = fyberManager.getTimeLeft();
        final int remaining = fyberManager.getNextPrize();
        updateWatchButton();
        if (videosCount == 0) {
            final int remainingMs = remainingSecs * 1000;
            text1.setText(AppUtils.getString(R.string.watch_videos_text1_not_available));

            text2.setVisibility(INVISIBLE);

            textCounter.setListener(listener);
            textCounter.setTime(remainingMs, false);
            textCounter.setText(
                    AppUtils.getFormattedString(R.string.watch_videos_text2_not_available, AppUtils.formatDuration(remainingMs)));
            textCounter.toggle();
            textCounter.setVisibility(VISIBLE);
            setButtonEnabled(false);
        } else {
            // With videos available, the timer view is paused rather than hidden and reused to
            // show the number of videos left, while text2 shows the next prize.
            text1.setText(AppUtils.getString(R.string.watch_videos_text1_available));
            text2.setText(AppUtils.getFormattedString(R.string.watch_videos_text2_available, remaining));
            text2.setVisibility(VISIBLE);

            textCounter.pause();
            textCounter.setText(AppUtils.getFormattedString(R.string.watch_videos_text2_available2,
                    videosCount));

            updateWatchButton();
        }
    }

    public void updateWatchButton() {
        // A count of zero or a status that is not yet loaded both leave the button disabled.
        if (fyberManager.isStatusLoaded() && fyberManager.getVideoAdsLeft() > 0) {
            setButtonEnabled(true);
        } else {
            setButtonEnabled(false);
        }
    }

    /**
     * Keeps the card and the button inside it in the same enabled state.
     */
    public void setButtonEnabled(final boolean enable) {
        button.setEnabled(enable);
        buttonTitleNumberIcon.setEnabled(enable);
    }

    /**
     * Cancels any running countdown when the view leaves the window; the null check covers a field
     * the view injector's reset has already cleared.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (textCounter != null) {
            textCounter.cancel();
        }
    }
}
