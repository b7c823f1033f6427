/*
 * Adapts AppModule.provideAnalyticsTracker2 to Factory: each get call asks the module again, which
 * builds a new AnalyticsTracker2, so reuse of one instance comes from the DoubleCheck wrapper that
 * DaggerAppComponent adds.
 */
package com.torrifen.app.foo.bar;

public final class AnalyticsTracker2Factory implements Factory<AnalyticsTracker2> {
  private final AppModule appModule;

  public AnalyticsTracker2Factory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public AnalyticsTracker2 get() {
    return Preconditions.checkNotNull(
        appModule.provideAnalyticsTracker2(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker2> create(AppModule appModule) {
    return new AnalyticsTracker2Factory(appModule);
  }
}
