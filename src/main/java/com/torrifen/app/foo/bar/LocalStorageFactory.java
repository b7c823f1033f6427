/*
 * Feeds AppModule.provideLocalStorage into the Factory interface; each get calls the module, which
 * constructs a fresh LocalStorage, and the null check guards the non-@Nullable contract.
 */
package com.torrifen.app.foo.bar;

public final class LocalStorageFactory implements Factory<LocalStorage> {
  private final AppModule appModule;

  public LocalStorageFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public LocalStorage get() {
    return Preconditions.checkNotNull(
        appModule.provideLocalStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalStorage> create(AppModule appModule) {
    return new LocalStorageFactory(appModule);
  }
}
