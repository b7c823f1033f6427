/*
 * Binds SearchView's queryField to the view with id buyvenues_search_text found in the source, and
 * reset clears that reference again.
 */
package com.torrifen.app.customviews;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class SearchView$$ViewInjector<T extends SearchView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.queryField = finder.castView(finder.findRequiredView(source, R.id.buyvenues_search_text, "field 'queryField'"), R.id.buyvenues_search_text, "field 'queryField'");
  }

  @Override public void reset(T target) {
    target.queryField = null;
  }
}
