/*
 * Screen shown after a property purchase: it rebuilds an AssetTimerModel and an AssetItem from
 * JSON extras and binds them to AssetsBuyTimerView. It listens on the EventBus only while resumed;
 * EmptyModelR closes it with RESULT_OK, and a MapMarker event opens a property map.
 */
package com.torrifen.app.activities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.AssetTimerModel;
import com.torrifen.app.foo.bar.EventBus;
import com.torrifen.app.foo.bar.EmptyModelR;
import com.torrifen.app.foo.bar.MapMarker;
import com.torrifen.app.foo.bar.MapMode;
import com.torrifen.app.foo.bar.IntentFactory;
import com.torrifen.app.mainviews.AssetsBuyTimerView;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.talratro.trumpet.R;

public class AssetsBuyTimerActivity extends BaseActivity {


    @InjectView(R.id.view_assets_buy_timer)
    AssetsBuyTimerView assetsBuyTimerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            Gson gson = new Gson();
            String assetTimerModelString = b.getString("assetTimerModel");
            // A missing "assetTimerModel" or "assetItem" key parses to null, and the view still
            // receives it.
            AssetTimerModel assetTimerModel = GsonInstrumentation.fromJson(gson, assetTimerModelString, AssetTimerModel.class);

            String assetItemString = b.getString("assetItem");
            AssetItem assetItem = GsonInstrumentation.fromJson(gson, assetItemString, AssetItem.class);

            assetsBuyTimerView.bind(assetItem, assetTimerModel);
        }
        // The title is set even when no extras were passed.
        setTitle(R.string.alert_property_purchased);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getInstance().unregister(this);
        super.onPause();
    }

    @Override
    public int layout() {
        return R.layout.activity_assets_buy_timer;
    }

    /**
     * Sets RESULT_OK with an empty intent so the launching screen gets a result when the view
     * signals completion.
     */
    public void onEvent(EmptyModelR model) {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Back also reports RESULT_OK instead of the default cancel, so the caller sees the same
     * result however the screen is left.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected String getFeedbackName() {
        return "AssetsBuyTimer";
    }

    /**
     * Same map navigation as the other asset screens: PROPERTY mode keyed by the marker's tag.
     */
    public void onEvent(MapMarker marker){
        Intent i = IntentFactory.createMapIntent(this, "", MapMode.PROPERTY, marker.getTag());
        startActivity(i);
    }
}
