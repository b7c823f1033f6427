/*
 * Binds the required web view to a WebViewActivity's webView field when injected, and sets that
 * field back to null on reset.
 */
package com.torrifen.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.talratro.trumpet.R;

public class WebViewActivity$$ViewInjector<T extends com.torrifen.app.activities.WebViewActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void reset(T target) {
    target.webView = null;
  }
}
