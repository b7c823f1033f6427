/*
 * Supplies ErrorsManager instances by calling AppModule.provideErrorsManager on each get; the
 * module reference is checked non-null in the constructor only when assertions are enabled.
 */
package com.torrifen.app.foo.bar;

public final class ErrorsManagerFactory implements Factory<ErrorsManager> {
  private final AppModule appModule;

  public ErrorsManagerFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public ErrorsManager get() {
    return Preconditions.checkNotNull(
        appModule.provideErrorsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ErrorsManager> create(AppModule appModule) {
    return new ErrorsManagerFactory(appModule);
  }
}
