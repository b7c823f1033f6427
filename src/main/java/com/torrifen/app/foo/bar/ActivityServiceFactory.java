/*
 * Supplies ActivityService to the Dagger graph: each get() calls
 * ServiceModule.provideActivityService again and caches nothing, and a null result fails the
 * not-null check. The constructor's assert runs only when assertions are enabled.
 */
package com.torrifen.app.foo.bar;

public final class ActivityServiceFactory implements Factory<ActivityService> {
  private final ServiceModule module;

  public ActivityServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ActivityService get() {
    return Preconditions.checkNotNull(module.provideActivityService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityService> create(ServiceModule module) {
    return new ActivityServiceFactory(module);
  }
}
