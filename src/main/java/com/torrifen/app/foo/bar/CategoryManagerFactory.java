/*
 * Turns AppModule.provideCategoryManager into a Factory that DaggerAppComponent wraps with
 * DoubleCheck.provider; get itself caches nothing, so each direct call yields a new
 * CategoryManager.
 */
package com.torrifen.app.foo.bar;

public final class CategoryManagerFactory implements Factory<CategoryManager> {
  private final AppModule appModule;

  public CategoryManagerFactory(AppModule appModule) {
    assert appModule != null;
    this.appModule = appModule;
  }

  @Override
  public CategoryManager get() {
    return Preconditions.checkNotNull(
        appModule.provideCategoryManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryManager> create(AppModule appModule) {
    return new CategoryManagerFactory(appModule);
  }
}
