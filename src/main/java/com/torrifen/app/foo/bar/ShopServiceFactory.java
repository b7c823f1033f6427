/*
 * Supplies PortfolioApi to the Dagger graph through ServiceModule.provideShopService, called anew
 * on each get(); a null result fails the not-null check.
 */
package com.torrifen.app.foo.bar;

public final class ShopServiceFactory implements Factory<PortfolioApi> {
  private final ServiceModule module;

  public ShopServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PortfolioApi get() {
    return Preconditions.checkNotNull(module.provideShopService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PortfolioApi> create(ServiceModule module) {
    return new ShopServiceFactory(module);
  }
}
