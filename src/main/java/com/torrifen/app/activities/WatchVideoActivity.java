/*
 * Runs the rewarded-video flow. A button click shows progress and asks the ad manager for an ad.
 * The manager answers through the listener callbacks: an available ad is launched for a result,
 * and no ad or a failed request hides the progress and shows a toast. A finished video lowers the
 * stored ads-left count, adds the next prize to the saved coin balance and refreshes the view. The
 * manager is attached in onCreate and detached in onDestroy, so callbacks only reach a live
 * activity.
 */
package com.torrifen.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.foo.bar.AdRequestListener;
import com.torrifen.app.foo.bar.AdResultListener;
import com.torrifen.app.foo.bar.AdType;
import com.torrifen.app.foo.bar.AdapterError;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.Logger;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.RewardData;
import com.torrifen.app.foo.bar.VcsRequestError;
import com.torrifen.app.mainviews.WatchVideoView;
import com.talratro.trumpet.R;

public class WatchVideoActivity extends BaseActivity implements AdRequestListener, AdResultListener {

    /**
     * onActivityResult only credits a result that carries this code, so results from other
     * launches are ignored.
     */
    protected static final int REWARDED_VIDEO_REQUEST_CODE = 8796;
	public static final String intentExtra = "requestServer";
    @InjectView(R.id.watchVideoView)
    WatchVideoView view;

    @Override
    public int layout() {
        return R.layout.activity_watch_videos;
    }

    @Override
    protected String getFeedbackName() {
        return "WatchVideoActivity";
    }

    @Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setTitle(AppUtils.getString(R.string.watch_videos_title));
        // Injection must happen before onResume, because onResume and every callback use the
        // injected view.
        ButterKnife.inject(this);
		fyberManager.attach(this);
	}

    @Override
	protected void onResume() {
		super.onResume();
        view.showVideoStatus();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected String toolbarTitle() {
		// The toolbar title comes from the launching intent's "title" extra, and is null when that
		// extra is missing.
		return getIntent().getStringExtra("title");
	}

	/**
	 * Click actions
	 */

	@OnClick(R.id.watch_video_btn)
	public void clicked(View v) {
        // The progress set here is hidden again in onAdAvailable, onAdNotAvailable and
        // onRequestError.
        view.setProgressVisible(true);
        fyberManager.requestAd(this);
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The manager's intent is cleared for every result, including cancelled ones and other
        // request codes.
        fyberManager.clearIntent();

        if (resultCode == RESULT_OK && requestCode
                == REWARDED_VIDEO_REQUEST_CODE) {
            String status = data
                    .getStringExtra("ENGAGEMENT_STATUS");
            switch (status) {
                case "CLOSE_FINISHED":
                    // the video was watched to the end: count it and credit the reward
                    honeytracksManager.trackAction("Watched Video " + fyberManager.getVideoAdsLeft());

                    // The count is floored at zero. For example, 3 left becomes 2, and 0 left
                    // would become -1, which is clamped to 0.
                    int adsNumber = fyberManager.getVideoAdsLeft() - 1;

                    if (adsNumber < 0) {
                        adsNumber = 0;
                    }

                    fyberManager.setVideoAdsLeft(adsNumber);

                    // The saved balance is read, the prize is added and the sum is written back.
                    // For example, a balance of 100 with a next prize of 20 gives 120.
                    PreferenceStore.putInt(PreferenceKey.PLAYER_COIN_BALANCE, PreferenceStore.getInt(PreferenceKey.PLAYER_COIN_BALANCE) + fyberManager.getNextPrize());

                    // The view is redrawn so the new balance and ads-left count show at once.
                    view.showVideoStatus();

                    break;
            }
        }

    }

    @Override
    public void onError(AdapterError adapterError) {

        Logger.debug("DBG", "VCS error received - " + adapterError.getMessage());

    }

    @Override
    public void onSuccess(RewardData rewardData) {

        Logger.debug("DBG", "VCS coins received - " + rewardData.getAmount());

    }

    @Override
    public void onRequestError(VcsRequestError vcsRequestError) {
        final String reason = vcsRequestError.getReason();
        Logger.debug("DBG", "error requesting vcs: " + reason);
        view.setProgressVisible(false);
        Toast.makeText(WatchVideoActivity.this, AppUtils.getString(R.string.watch_videos_text1_not_available), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdAvailable(Intent intent) {

        view.setProgressVisible(false);

        // The ad activity starts only when the manager reports an ad, and it uses the manager's
        // own intent.
        if (fyberManager.hasAd()) {

            startActivityForResult(fyberManager.getAdIntent(), REWARDED_VIDEO_REQUEST_CODE);

        }

    }

    @Override
    public void onAdNotAvailable(AdType adType) {

        view.setProgressVisible(false);

        Toast.makeText(WatchVideoActivity.this, AppUtils.getString(R.string.watch_videos_text1_not_available), Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fyberManager.detach();
    }
}
