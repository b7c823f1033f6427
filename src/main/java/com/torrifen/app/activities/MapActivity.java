/*
 * Shows a map whose mode and title come from the intent that started this activity. The screen is
 * built once in onCreate and is the whole content view. The activity passes its resume and pause
 * on to the screen, so the map's work starts and stops with the activity.
 */
package com.torrifen.app.activities;

import android.os.Bundle;

import com.torrifen.app.foo.bar.MapMode;
import com.torrifen.app.foo.bar.MapScreen;

/**
 * Hosts the map: a MapScreen in the mode the intent names, titled by its "title" extra.
 */
public class MapActivity extends AbstractLandlordActivity {

    public static final String EXTRA_MODE = "mapMode";
    public static final String EXTRA_TITLE = "title";

    private MapScreen mapScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The mode extra is cast to MapMode. The whole intent is also passed in, so the screen can
        // read any other extras it needs.
        mapScreen = new MapScreen(this, (MapMode) getIntent().getSerializableExtra(EXTRA_MODE), getIntent());
        setContentView(mapScreen);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen resumes only after the superclass has resumed.
        mapScreen.onResumed();
    }

    @Override
    protected void onPause() {
        // On pause the order is reversed: the screen is paused before the superclass pauses.
        mapScreen.onPaused();
        super.onPause();
    }

    @Override
    protected String getFeedbackName() {
        return "Map";
    }
}
