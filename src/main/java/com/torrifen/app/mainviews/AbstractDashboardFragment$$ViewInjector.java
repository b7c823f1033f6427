/*
 * ButterKnife binder for AbstractDashboardFragment. inject looks up the dashboard content group,
 * the swipe refresh layout and the progress bar by id in the source view, casts each one to its
 * field type and assigns it to the target. findRequiredView fails when an id is absent, so the
 * layout must contain all three views. reset nulls the same fields.
 */
package com.torrifen.app.mainviews;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class AbstractDashboardFragment$$ViewInjector<T extends AbstractDashboardFragment> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {

		// The field name string is used only in the error message when the view is missing or has
		// the wrong type.
		target.dashboard_content = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.dashboard_content, "field 'dashboard_content'"), R.id.dashboard_content, "field 'dashboard_content'");
		target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
		target.progressBar = (CircularProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");

	}

	@Override
	public void reset(T target) {

		// Clearing the references lets the old views be collected once the fragment lets go of its
		// layout.
		target.dashboard_content = null;
		target.swipeRefreshLayout = null;
		target.progressBar = null;

	}
}
