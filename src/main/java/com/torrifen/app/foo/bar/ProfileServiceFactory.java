/*
 * Supplies UpgradeApi to the Dagger graph through ServiceModule.provideProfileService, called anew
 * on each get(); a null result fails the not-null check.
 */
package com.torrifen.app.foo.bar;

public final class ProfileServiceFactory implements Factory<UpgradeApi> {
  private final ServiceModule module;

  public ProfileServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UpgradeApi get() {
    return Preconditions.checkNotNull(module.provideProfileService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UpgradeApi> create(ServiceModule module) {
    return new ProfileServiceFactory(module);
  }
}
