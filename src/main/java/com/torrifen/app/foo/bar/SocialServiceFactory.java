/*
 * Supplies InfoApi to the Dagger graph through ServiceModule.provideSocialService on each get(); a
 * null result fails the not-null check.
 */
package com.torrifen.app.foo.bar;

public final class SocialServiceFactory implements Factory<InfoApi> {
  private final ServiceModule module;

  public SocialServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InfoApi get() {
    return Preconditions.checkNotNull(module.provideSocialService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InfoApi> create(ServiceModule module) {
    return new SocialServiceFactory(module);
  }
}
