/*
 * Hosts the player's portfolio list under a stats header and shows tutorial step 4 while views are
 * set up. It has no presenter of its own. The empty-view check is delegated to the content view,
 * and the header stats are reloaded whenever that check runs.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.InjectView;
import butterknife.OnClick;

import com.torrifen.app.customviews.PropertiesStatsHeaderView;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.PreferenceKey;
import com.torrifen.app.foo.bar.PreferenceStore;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.torrifen.app.mainviews.abstract_views_impls.SelfPortfolioView;
import com.talratro.trumpet.R;

public class PortfolioView extends BaseLoadingView<ViewPresenter> {

    @InjectView(R.id.turorial)
    TutorialView tutorialView;

    @InjectView(R.id.self_portfolio)
    SelfPortfolioView contentView;

    @InjectView(R.id.psh)
    PropertiesStatsHeaderView headerView;

    public PortfolioView(Context context) {
        this(context, null);
    }

    public PortfolioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PortfolioView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_portfolio;
    }

    @Override
    protected void initViews() {
        // The progress bar is set up first, then the step-4 tutorial is checked.
        initProgressBar();
        showPropertiesTutorial();
    }

    // Tutorial step 4: introduce the player's properties, then advance to step 5.
    private void showPropertiesTutorial() {
        if (PreferenceStore.getLong(PreferenceKey.TUTORIAL_STATUS) == 4) {
            tutorialView.setVisibility(VISIBLE);
            tutorialView.setUpText(getString(R.string.tutorial_your_props_title));
            tutorialView.setTutorialText(getString(R.string.tutorial_your_props_message));
            // The stored status moves from 4 to 5, so the introduction appears once and
            // PortfolioDetailsView's step 5 can follow.
            PreferenceStore.put(PreferenceKey.TUTORIAL_STATUS, 5);
            honeytracksManager.trackTutorial(5);
        }
    }

    @OnClick(R.id.tutorialButton)
    public void tutorialClick() {
        // GONE removes the tutorial from the layout entirely.
        tutorialView.setVisibility(GONE);
    }

    @Override
    protected ViewPresenter createPresenter() {
        // Returns no presenter, so nothing in this view may rely on `presenter` being set.
        return null;
    }

    @Override
    public boolean shouldShowEmptyView() {
        super.shouldShowEmptyView();
        // The base result is ignored, and the content view's answer is kept. The header reloads
        // its stats on every call, whatever the answer is.
        boolean result = contentView.shouldShowEmptyView();
        headerView.loadStats();
        return result;
    }
}
