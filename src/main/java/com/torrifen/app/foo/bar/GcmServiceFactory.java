/*
 * Supplies GcmService to the Dagger graph: each get() calls ServiceModule.provideGcmService again,
 * and a null result fails the not-null check.
 */
package com.torrifen.app.foo.bar;

public final class GcmServiceFactory implements Factory<GcmService> {
  private final ServiceModule module;

  public GcmServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GcmService get() {
    return Preconditions.checkNotNull(module.provideGcmService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GcmService> create(ServiceModule module) {
    return new GcmServiceFactory(module);
  }
}
