/*
 * Shows all upgrades in a three-column grid and opens the details screen for an upgrade when its
 * cell is tapped. initViews sets up the progress bar, attaches the grid and adapter, and only then
 * asks the UpgradesPresenter to load the upgrades, which setItems puts into the adapter.
 * createAdapter, loadData and buildPresenter are protected, so a subclass can replace the cell
 * behaviour, the request or the presenter.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import butterknife.InjectView;

import com.torrifen.app.AppController;
import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.customviews.UpgradeItemView;
import com.torrifen.app.foo.bar.BaseLoadingView;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.torrifen.app.foo.bar.IntentFactory;
import com.torrifen.app.foo.bar.ListRecyclerAdapter;
import com.torrifen.app.foo.bar.UpgradesPresenter;
import com.torrifen.app.foo.bar.ViewPresenter;
import com.talratro.trumpet.R;

import java.util.List;

public class UpgradesView extends BaseLoadingView {

    @InjectView(R.id.recycler)
    RecyclerView recycler;

    protected ListRecyclerAdapter<UpgradeItem> adapter;
    private GridLayoutManager layoutManager;

    public UpgradesView(Context context) {
        this(context, null);
    }

    public UpgradesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        initProgressBar();
        setupRecycler();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_upgrades;
    }

    @Override
    protected ViewPresenter createPresenter() {
        return buildPresenter();
    }

    private void setupRecycler() {
        // Three cells per row.
        layoutManager = new GridLayoutManager(AppController.getInstance(), 3);
        recycler.setLayoutManager(layoutManager);
        // createAdapter is what assigns the adapter field, so it must run before setAdapter, and
        // any override must assign the field too.
        createAdapter();
        recycler.setAdapter(adapter);
    }

    protected void createAdapter() {
        adapter = new ListRecyclerAdapter<UpgradeItem>() {
            @Override
            public BaseTypedView getItem(int position) {
                final UpgradeItemView itemView = new UpgradeItemView(getContext());
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each cell carries its UpgradeItem object under position_tag; that item
                        // goes into the details intent, which is started from the view's context.
                        UpgradeItem item = (UpgradeItem) itemView.getTag(R.string.position_tag);
                        Intent intent = IntentFactory.createUpgradeDetailsIntent(getContext(), item);
                        getContext().startActivity(intent);
                    }
                });
                return itemView;
            }
        };
    }

    /**
     * Casts presenter to UpgradesPresenter, the type that buildPresenter supplies through
     * createPresenter.
     */
    protected void loadData() {
        ((UpgradesPresenter) presenter).loadUpgrades();
    }

    protected UpgradesPresenter buildPresenter() {
        return new UpgradesPresenter(this);
    }

    public void setItems(List<UpgradeItem> items) {
        adapter.setItems(items);
    }

}
