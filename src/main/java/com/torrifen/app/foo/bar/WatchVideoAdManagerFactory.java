/*
 * Adapts AppModule.provideWatchVideoAdManager to Factory; DaggerAppComponent builds it through
 * create and wraps it in DoubleCheck, while get itself calls the module and null-checks the result
 * every time.
 */
package com.torrifen.app.foo.bar;

public final class WatchVideoAdManagerFactory implements Factory<WatchVideoAdManager> {
  private final AppModule appModule;

  public WatchVideoAdManagerFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public WatchVideoAdManager get() {
    return Preconditions.checkNotNull(
        appModule.provideWatchVideoAdManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WatchVideoAdManager> create(AppModule appModule) {
    return new WatchVideoAdManagerFactory(appModule);
  }
}
