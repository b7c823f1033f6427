/*
 * Supplies MarketplaceService to the Dagger graph by calling
 * ServiceModule.provideMarketplaceService on each get(); nothing is cached, and a null result
 * fails the not-null check.
 */
package com.torrifen.app.foo.bar;

public final class MarketplaceServiceFactory implements Factory<MarketplaceService> {
  private final ServiceModule module;

  public MarketplaceServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MarketplaceService get() {
    return Preconditions.checkNotNull(module.provideMarketplaceService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MarketplaceService> create(ServiceModule module) {
    return new MarketplaceServiceFactory(module);
  }
}
