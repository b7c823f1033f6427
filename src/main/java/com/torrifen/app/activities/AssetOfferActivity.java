/*
 * Screen for making an offer on an asset: onCreate rebuilds a shareholder and an asset item from
 * JSON extras and hands them, with the full price, to AssetOfferView. While the activity is in the
 * foreground it listens on the EventBus, closing itself on EmptyModelP and opening a property map
 * for a MapMarker.
 */
package com.torrifen.app.activities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.torrifen.app.backend.models.helpermodels.AssetItem;
import com.torrifen.app.backend.models.helpermodels.ShareHoldersOwners;
import com.torrifen.app.foo.bar.EventBus;
import com.torrifen.app.foo.bar.EmptyModelP;
import com.torrifen.app.foo.bar.MapMarker;
import com.torrifen.app.foo.bar.MapMode;
import com.torrifen.app.foo.bar.IntentFactory;
import com.torrifen.app.mainviews.AssetOfferView;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.talratro.trumpet.R;

public class AssetOfferActivity extends BaseActivity {

    @InjectView(R.id.view_asset_offer)
    AssetOfferView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Without extras the view is left unbound, but the title is still set.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            Gson gson = new Gson();
            String shareholderUserString = b.getString("shareholderUser");
            // Both objects arrive as JSON strings under "shareholderUser" and "assetItem"; a
            // missing key yields null.
            ShareHoldersOwners.ShareHolderUser shareHolderUser = GsonInstrumentation.fromJson(gson, shareholderUserString, ShareHoldersOwners.ShareHolderUser.class);

            String assetItemString = b.getString("assetItem");
            AssetItem assetItem = GsonInstrumentation.fromJson(gson, assetItemString, AssetItem.class);

            // A missing "fullPrice" reads as 0.
            long fullPrice = b.getLong("fullPrice");

            view.bindAsset(fullPrice, shareHolderUser, assetItem);
        }
        setTitle(R.string.marketplace_offer_make);
    }

    @Override
    public int layout() {
        return R.layout.main_container_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with unregistration in onPause, so events are delivered only
        // while this screen is resumed.
        EventBus.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getInstance().unregister(this);
        super.onPause();
    }


    public void onEvent(EmptyModelP event) {
        finish();
    }

    @Override
    protected String getFeedbackName() {
        return "AssetOffer";
    }

    /**
     * Opens the map in PROPERTY mode focused on the marker's tag, with an empty title.
     */
    public void onEvent(MapMarker marker){
        Intent i = IntentFactory.createMapIntent(this, "", MapMode.PROPERTY, marker.getTag());
        startActivity(i);
    }

}
