/*
 * Adapts AppModule.provideAnalyticsTracker to Factory; get calls the module each time and passes
 * the result through Preconditions.checkNotNull, since the provide method is not marked @Nullable.
 */
package com.torrifen.app.foo.bar;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final AppModule appModule;

  public AnalyticsTrackerFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public AnalyticsTracker get() {
    return Preconditions.checkNotNull(
        appModule.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsTracker> create(AppModule appModule) {
    return new AnalyticsTrackerFactory(appModule);
  }
}
