/*
 * Supplies AssetService to the Dagger graph: each get() calls ServiceModule.provideAssetService
 * again, and a null result fails the not-null check.
 */
package com.torrifen.app.foo.bar;

public final class AssetServiceFactory implements Factory<AssetService> {
  private final ServiceModule module;

  public AssetServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AssetService get() {
    return Preconditions.checkNotNull(module.provideAssetService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssetService> create(ServiceModule module) {
    return new AssetServiceFactory(module);
  }
}
