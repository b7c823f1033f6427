// Stand-in for the video-ad SDK's ad player: shows a plain ad for a few seconds, then reports how it was closed
// (a video watched to the end also goes to the game server, as the ad network's report).
package com.torrifen.app.foo.bar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

public class VideoAdActivity extends Activity {
    static final long DURATION_MS = 3000;
    private final Handler handler = new Handler();
    private final Runnable finished = new Runnable() {
        @Override
        public void run() {
            VideoAdSdk.reportWatched();
            close("CLOSE_FINISHED");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView ad = new TextView(this);
        ad.setText("Video ad");
        ad.setGravity(Gravity.CENTER);
        setContentView(ad);
        handler.postDelayed(finished, DURATION_MS);
    }

    @Override
    public void onBackPressed() {
        close("CLOSE_ABORTED");
    }

    private void close(String status) {
        handler.removeCallbacks(finished);
        setResult(RESULT_OK, new Intent().putExtra("ENGAGEMENT_STATUS", status));
        finish();
    }
}
