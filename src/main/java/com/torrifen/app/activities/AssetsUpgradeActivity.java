/*
 * Upgrade screen for one asset: onCreate rebuilds the asset and timer model from JSON extras,
 * replaces the model's coins with the stored balance, and binds them with the already purchased
 * upgrade ids. The tutorial overlay appears once, when the stored tutorial status is 6. Every exit
 * path shown (EmptyModelR event, back, options item) returns RESULT_OK with the view's purchased
 * items under "upgradesIds".
 */
package com.torrifen.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.foo.bar.EventBus;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.AppUtils;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.EmptyModelR;
import com.torrifen.app.foo.bar.MapMarker;
import com.torrifen.app.foo.bar.MapMode;
import com.torrifen.app.foo.bar.IntentFactory;
import com.torrifen.app.mainviews.AssetsUpgradeView;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.talratro.trumpet.R;

import java.util.ArrayList;

public class AssetsUpgradeActivity extends BaseActivity {

    @InjectView(R.id.view_asset_upgrade)
    AssetsUpgradeView assetsUpgradeView;
    @InjectView(R.id.turorial)
    TutorialView tutorialView;


    /**
     * Upgrade ids passed in under "upgradesIds"; they stay null when the activity starts without
     * extras.
     */
    private ArrayList<String> assetsIds;
    public static final int REQUEST_CODE_REFRESH = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            Gson gson = new Gson();
            String assetItemString = b.getString("assetItem");
            AssetItem assetItem = GsonInstrumentation.fromJson(gson, assetItemString, AssetItem.class);

            String assetTimerModelString = b.getString("assetTimerModel");
            AssetTimerModel assetTimerModel = GsonInstrumentation.fromJson(gson, assetTimerModelString, AssetTimerModel.class);
            // The coin count from the JSON is overwritten with PLAYER_COIN_BALANCE from
            // PreferenceStore, so the view starts from the locally stored balance.
            assetTimerModel.setCoins(PreferenceStore.getLong(PreferenceKey.PLAYER_COIN_BALANCE));

            // Unchecked cast: the extra must be stored as a serializable ArrayList<String>.
            assetsIds = (ArrayList<String>) b.getSerializable("upgradesIds");
            assetsUpgradeView.bindAsset(assetItem, assetTimerModel, assetsIds);
        }
        setTutorialView();
        setTitle(R.string.property_upgrade_title);

    }

    private void setTutorialView() {
        // The overlay shows only when the status is exactly 6; writing 7 right away means later
        // visits skip it, and the step is reported to honeytracksManager.
        if (PreferenceStore.getLong(PreferenceKey.TUTORIAL_STATUS) == 6) {
            tutorialView.setVisibility(View.VISIBLE);
            tutorialView.setTutorialText(AppUtils.getString(R.string.tutroial_upgrades));
            PreferenceStore.putInt(PreferenceKey.TUTORIAL_STATUS, 7);
            honeytracksManager.trackTutorial(7);
        }
    }

    @OnClick(R.id.tutorialButton)
    public void tutorial() {
        tutorialView.setVisibility(View.GONE);
    }

    @Override
    public int layout() {
        return R.layout.activity_assets_upgrade;
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getInstance().register(this);
        // The balance is re-read on every resume, so coins spent or bought on other screens show
        // up when the user returns.
        assetsUpgradeView.bindCoinBalance();
    }

    @Override
    protected void onPause() {
        // Unregisters only if registered, so an unbalanced pause does not reach the EventBus
        // unregister call.
        if (EventBus.getInstance().isRegistered(this)) {
            EventBus.getInstance().unregister(this);
        }
        super.onPause();
    }

    public void onEvent(EmptyModelR model) {
        Intent data = new Intent();
        data.putExtra("upgradesIds", assetsUpgradeView.getPurchasedItems());
        setResult(RESULT_OK, data);
        finish();
    }


    /**
     * Any options item, including up navigation, stores the result first; super decides what the
     * item does, and this method does not finish the activity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent data = new Intent();
        data.putExtra("upgradesIds", assetsUpgradeView.getPurchasedItems());

        setResult(RESULT_OK, data);
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back returns the purchased upgrade ids with RESULT_OK rather than cancelling, so the caller
     * can refresh what was bought.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("upgradesIds", assetsUpgradeView.getPurchasedItems());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected String getFeedbackName() {
        return "AssetsUpgrade";
    }

    /**
     * Opens the map in PROPERTY mode for the marker's tag, as the other asset screens do.
     */
    public void onEvent(MapMarker marker){
        Intent i = IntentFactory.createMapIntent(this, "", MapMode.PROPERTY, marker.getTag());
        startActivity(i);
    }
}
