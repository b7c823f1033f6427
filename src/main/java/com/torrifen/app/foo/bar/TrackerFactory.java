/*
 * Bridges AppModule.provideTracker to Factory; each get call runs that method, which builds a new
 * analytics Tracker, so DaggerAppComponent caches it with DoubleCheck.
 */
package com.torrifen.app.foo.bar;

import com.google.android.gms.analytics.Tracker;

public final class TrackerFactory implements Factory<Tracker> {
  private final AppModule appModule;

  public TrackerFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public Tracker get() {
    return Preconditions.checkNotNull(
        appModule.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tracker> create(AppModule appModule) {
    return new TrackerFactory(appModule);
  }
}
