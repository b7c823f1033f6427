/*
 * Supplies AssetCategoryService to the Dagger graph by calling
 * ServiceModule.provideAssetCategoryService on each get(); nothing is cached, and a null result
 * fails the not-null check.
 */
package com.torrifen.app.foo.bar;

public final class AssetCategoryServiceFactory implements Factory<AssetCategoryService> {
  private final ServiceModule module;

  public AssetCategoryServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AssetCategoryService get() {
    return Preconditions.checkNotNull(module.provideAssetCategoryService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssetCategoryService> create(ServiceModule module) {
    return new AssetCategoryServiceFactory(module);
  }
}
