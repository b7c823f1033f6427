/*
 * Base for the dashboard tabs. Subclasses supply the layout id and how player info is shown, while
 * the base wires the pull-to-refresh, the optional buy-coins button and the progress views. The
 * presenter must be set, directly or through the bus post, before any click, refresh or buyRefill,
 * since those call it without a check. The view-state setters check for unbound views, so they can
 * be called before onCreateView has bound them.
 */
package com.torrifen.app.mainviews;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talratro.trumpet.R;
import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.BankPrice;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.foo.bar.Computations;
import com.torrifen.app.foo.bar.DashboardPresenter;
import com.torrifen.app.foo.bar.EventBus;
import com.torrifen.app.foo.bar.SoundManager;

import butterknife.ButterKnife;
import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
 * A tab of the dashboard: injected from the graph when created, its layout inflated and bound.
 * Clicks, refreshes and refills go to the dashboard's shared presenter; a tab without one (restored
 * by the fragment manager) posts itself on the bus for the pager to hand it over.
 */
public abstract class AbstractDashboardFragment extends Fragment
        implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public Computations computations;

    ViewGroup dashboard_content;

    SwipeRefreshLayout swipeRefreshLayout;

    CircularProgressBar progressBar;

    private DashboardPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before onCreateView, so computations is set by the time the
        // layout is built.
        AppController.getInstance().graph().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        // swipeRefreshLayout is used on the next line, so it must be bound from root by this call,
        // or a NullPointerException follows.
        ButterKnife.inject(this, root);
        swipeRefreshLayout.setOnRefreshListener(this);
        View buyCoins = root.findViewById(R.id.dashboard_button_buy_coins);
        // Not every tab's layout has the buy-coins button, hence the check.
        if (buyCoins != null) {
            buyCoins.setOnClickListener(this);
        }
        if (presenter == null) {
            EventBus.getInstance().post(this);
        }
        return root;
    }

    protected abstract int getLayoutId();

    protected abstract void showPlayerInfo(PlayerInfoModel model);

    public AbstractDashboardFragment setPresenter(DashboardPresenter presenter) {
        this.presenter = presenter;
        // Returns this so the call can be chained where a tab is created.
        return this;
    }

    @Override
    public void onClick(View v) {
        // Throws NullPointerException while no presenter has been set.
        presenter.onActionClick(v);
    }

    @Override
    public void onRefresh() {
        // false is passed on to the presenter unchanged; this class attaches no meaning to it.
        presenter.refreshPlayerInfo(false);
    }

    public void buyRefill(BankPrice price) {
        presenter.showRefillConfirm(price);
    }

    /** A boost or refill was paid for: the purchase sound. */
    public void onPurchaseCompleted() {
        SoundManager.getInstance(getContext()).playSound(2);
    }

    public void setEnabled(boolean enabled) {
        if (dashboard_content != null) {
            dashboard_content.setEnabled(enabled);
        }
    }

    public void setBusy(boolean busy) {
        if (swipeRefreshLayout != null) {
            // Shows or hides the pull-to-refresh spinner, not the circular progress bar.
            swipeRefreshLayout.setRefreshing(busy);
        }
    }

    public void showLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
            // Also stops the pull-to-refresh spinner, so one call ends both loading displays.
            swipeRefreshLayout.setRefreshing(false);
        }
    }
}
