/*
 * Wraps AppModule.provideComputations as a Factory; create is the entry point DaggerAppComponent
 * uses, and get rejects a null result through Preconditions.checkNotNull before returning it.
 */
package com.torrifen.app.foo.bar;

public final class ComputationsFactory implements Factory<Computations> {
  private final AppModule appModule;

  public ComputationsFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public Computations get() {
    return Preconditions.checkNotNull(
        appModule.provideComputations(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Computations> create(AppModule appModule) {
    return new ComputationsFactory(appModule);
  }
}
