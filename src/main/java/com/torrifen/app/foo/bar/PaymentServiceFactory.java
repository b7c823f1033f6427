/*
 * Supplies PaymentService to the Dagger graph: each get() calls
 * ServiceModule.providePaymentService again, and a null result fails the not-null check.
 */
package com.torrifen.app.foo.bar;

public final class PaymentServiceFactory implements Factory<PaymentService> {
  private final ServiceModule module;

  public PaymentServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PaymentService get() {
    return Preconditions.checkNotNull(module.providePaymentService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PaymentService> create(ServiceModule module) {
    return new PaymentServiceFactory(module);
  }
}
