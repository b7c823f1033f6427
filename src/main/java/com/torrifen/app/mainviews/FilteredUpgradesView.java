/*
 * Lists upgrades only for a requested set of ids. Automatic loading is switched off, and data
 * arrives only through applyFilter, which asks the UpgradesPresenter to load upgrades by id. Each
 * row is a PropertyUpgradeItemView.
 */
package com.torrifen.app.mainviews;

import android.content.Context;
import android.util.AttributeSet;

import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.customviews.PropertyUpgradeItemView;
import com.torrifen.app.foo.bar.ListRecyclerAdapter;
import com.torrifen.app.foo.bar.BaseTypedView;
import com.torrifen.app.foo.bar.UpgradesPresenter;

import java.util.Set;

public class FilteredUpgradesView extends UpgradesView {

    public FilteredUpgradesView(Context context) {
        this(context, null);
    }

    public FilteredUpgradesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilteredUpgradesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Left empty, so nothing loads until applyFilter is called.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Returns whatever UpgradesPresenter.loadUpgradesById reports; the presenter must be an
     * UpgradesPresenter or the cast throws.
     */
    public boolean applyFilter(Set<String> targetIds) {
        return ((UpgradesPresenter) presenter).loadUpgradesById(targetIds);
    }

    @Override
    protected void createAdapter() {
        adapter = new ListRecyclerAdapter<UpgradeItem>() {
            @Override
            public BaseTypedView getItem(int position) {
                // Every position gets a fresh item view, whatever the position.
                return new PropertyUpgradeItemView(FilteredUpgradesView.this.getContext());
            }
        };
    }
}
