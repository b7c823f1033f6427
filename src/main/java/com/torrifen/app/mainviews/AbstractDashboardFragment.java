package com.torrifen.app.mainviews;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.PlayerInfoModel;
import com.torrifen.app.foo.bar.Computations;

import butterknife.ButterKnife;
import fr.castorflex.android.circularprogressbar.CircularProgressBar;

/**
 * A tab of the dashboard: injected from the graph when created, its layout inflated and bound.
 */
public abstract class AbstractDashboardFragment extends Fragment {

    public Computations computations;

    ViewGroup dashboard_content;

    SwipeRefreshLayout swipeRefreshLayout;

    CircularProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppController.getInstance().graph().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.inject(this, root);
        return root;
    }

    protected abstract int getLayoutId();

    protected abstract void showPlayerInfo(PlayerInfoModel model);
}
