/*
 * Supplies AccountApi to the Dagger graph through ServiceModule.provideNotificationService, called
 * anew on each get(); a null result fails the not-null check.
 */
package com.torrifen.app.foo.bar;

public final class NotificationServiceFactory implements Factory<AccountApi> {
  private final ServiceModule module;

  public NotificationServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountApi get() {
    return Preconditions.checkNotNull(module.provideNotificationService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountApi> create(ServiceModule module) {
    return new NotificationServiceFactory(module);
  }
}
