package com.torrifen.app.activities;

import butterknife.ButterKnife;

/**
 * BaseActivity binds no view of its own; the subclasses' injectors extend this one.
 */
public class BaseActivity$$ViewInjector<T extends com.torrifen.app.activities.BaseActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
  }

  @Override public void reset(T target) {
  }
}
