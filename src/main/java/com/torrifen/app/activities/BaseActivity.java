package com.torrifen.app.activities;

import android.os.Bundle;

import butterknife.ButterKnife;

/**
 * An activity showing one layout, injected with ButterKnife, with an up button on its action bar
 * that closes it, titled by toolbarTitle() when that gives one.
 */
public abstract class BaseActivity extends AbstractLandlordActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        ButterKnife.inject(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /** After the subclass's onCreate, so that a title from toolbarTitle() wins over theirs. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String title = toolbarTitle();
        if (title != null) {
            setTitle(title);
        }
    }

    /** The layout this activity shows. */
    public abstract int layout();

    /** The action bar title, or null to keep the one set by the activity. */
    protected String toolbarTitle() {
        return null;
    }
}
