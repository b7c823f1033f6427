package com.torrifen.app.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.support.v7.app.AppCompatActivity;

import com.torrifen.app.AppController;
import com.torrifen.app.foo.bar.AnalyticsTracker;
import com.torrifen.app.foo.bar.AnalyticsTracker2;
import com.torrifen.app.foo.bar.AssetService;
import com.torrifen.app.foo.bar.CategoryManager;
import com.torrifen.app.foo.bar.ErrorsManager;
import com.torrifen.app.foo.bar.GcmService;
import com.torrifen.app.foo.bar.InfoApi;
import com.torrifen.app.foo.bar.LocalStorage;
import com.torrifen.app.foo.bar.PaymentService;
import com.torrifen.app.foo.bar.PlayerService2;
import com.torrifen.app.foo.bar.UpgradeApi;
import com.torrifen.app.foo.bar.WatchVideoAdManager;

import javax.inject.Inject;

/**
 * The app's activities: injected from the graph when created, tracked under their feedback
 * name when shown, and closed by their up button.
 */
public abstract class AbstractLandlordActivity extends AppCompatActivity {

    @Inject
    protected AssetService assetService;

    @Inject
    protected InfoApi infoApi;

    @Inject
    protected PlayerService2 playerService;

    @Inject
    protected UpgradeApi upgradeApi;

    @Inject
    protected CategoryManager categoryManager;

    @Inject
    protected LocalStorage localStorage;

    @Inject
    protected AnalyticsTracker feedback;

    @Inject
    protected ErrorsManager errorsManager;

    @Inject
    protected PaymentService paymentService;

    @Inject
    protected GcmService gcmService;

    @Inject
    protected AnalyticsTracker2 honeytracksManager;

    @Inject
    protected WatchVideoAdManager fyberManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppController.getInstance().graph().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        feedback.trackScreen(getFeedbackName());
    }

    /** The up button closes the activity. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The screen name this activity is tracked under. */
    protected abstract String getFeedbackName();
}
