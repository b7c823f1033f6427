/*
 * Supplies EstateAgentApi to the Dagger graph through ServiceModule.provideReferralService, called
 * anew on each get(); a null result fails the not-null check.
 */
package com.torrifen.app.foo.bar;

public final class ReferralServiceFactory implements Factory<EstateAgentApi> {
  private final ServiceModule module;

  public ReferralServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EstateAgentApi get() {
    return Preconditions.checkNotNull(module.provideReferralService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EstateAgentApi> create(ServiceModule module) {
    return new ReferralServiceFactory(module);
  }
}
