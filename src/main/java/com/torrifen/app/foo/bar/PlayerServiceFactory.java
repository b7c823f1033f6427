/*
 * Supplies PlayerService2 to the Dagger graph by calling ServiceModule.providePlayerService on
 * each get(); nothing is cached, and a null result fails the not-null check.
 */
package com.torrifen.app.foo.bar;

public final class PlayerServiceFactory implements Factory<PlayerService2> {
  private final ServiceModule module;

  public PlayerServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PlayerService2 get() {
    return Preconditions.checkNotNull(module.providePlayerService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlayerService2> create(ServiceModule module) {
    return new PlayerServiceFactory(module);
  }
}
