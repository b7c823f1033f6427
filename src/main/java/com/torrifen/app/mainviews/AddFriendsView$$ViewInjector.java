/*
 * ButterKnife binder for AddFriendsView. inject finds the recycler, progress bar and search view
 * by id in the source, casts each one and assigns it to the target. A missing id makes
 * findRequiredView fail. reset nulls all three fields.
 */
package com.torrifen.app.mainviews;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.torrifen.app.customviews.SearchView;
import com.talratro.trumpet.R;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class AddFriendsView$$ViewInjector<T extends AddFriendsView> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        target.recycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        target.progressBar = (CircularProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        // The cast targets the app's own SearchView type, so the layout element with this id must
        // be that class.
        target.searchView = (SearchView) finder.castView((View) finder.findRequiredView(source, R.id.search_view, "field 'searchView'"), R.id.search_view, "field 'searchView'");

    }

    @Override
    public void reset(T target) {

        // reset clears the same three fields that inject sets.
        target.recycler = null;
        target.progressBar = null;
        target.searchView = null;

    }
}
