/*
 * Shows four property and paperwork counts in a header. When its views are set up, it asks a
 * StatsPresenter to load the stats. updateStats reads the four counts from PreferenceStore and
 * writes them to the labels, so it shows whatever is stored at the moment it is called. loadStats
 * reaches the presenter through the inherited presenter field, which holds what createPresenter
 * returned.
 */
package com.torrifen.app.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.InjectView;

import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.StatsPresenter;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

public class PropertiesStatsHeaderView extends BaseLoadingView {

    @InjectView(R.id.max_properties_amount)
    TextView maxPropertiesLabel;

    @InjectView(R.id.paperworks_pending_amount)
    TextView paperworksPendingLabel;

    @InjectView(R.id.max_paperworks_amount)
    TextView maxPaperworkLabel;

    @InjectView(R.id.properties_owned_amount)
    TextView ownedPropertiesLabel;

    public PropertiesStatsHeaderView(Context context) {
        this(context, null);
    }

    public PropertiesStatsHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PropertiesStatsHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initViews() {
        // Loading starts as part of view setup, so the presenter must already be in place when
        // initViews runs.
        loadStats();
    }

    @Override
    protected void initListeners() {
        //nothing here
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_properties_stats_header;
    }

    /**
     * createPresenter delegates here, so an override changes the presenter type that the cast in
     * loadStats relies on.
     */
    protected StatsPresenter newPresenter() {
        return new StatsPresenter(this);
    }

    @Override
    protected ViewPresenter createPresenter(){
        return newPresenter();
    }

    /**
     * The cast ties this method to StatsPresenter; any other presenter type throws
     * ClassCastException here.
     */
    public void loadStats(){
        ((StatsPresenter) presenter).loadStats();
    }

    public void updateStats() {
        // Each count is read as a long, and String.valueOf writes it in plain decimal, so 12
        // becomes "12" with no grouping.
        long maxProperties = PreferenceStore.getLong(PreferenceKey.PSH_MAX_PROPERTIES);
        long paperworksPending = PreferenceStore.getLong(PreferenceKey.PSH_PAPERWORKS_PENDING);
        long maxPaperwork = PreferenceStore.getLong(PreferenceKey.PSH_MAX_PAPERWORK);
        long ownedProperties = PreferenceStore.getLong(PreferenceKey.PSH_PROPERTIES_OWNED);

        maxPropertiesLabel.setText(String.valueOf(maxProperties));
        paperworksPendingLabel.setText(String.valueOf(paperworksPending));
        maxPaperworkLabel.setText(String.valueOf(maxPaperwork));
        ownedPropertiesLabel.setText(String.valueOf(ownedProperties));
    }

}
