/*
 * A Dagger members injector that sets BaseIntentService's paymentService and errorsManager fields
 * from two providers each time injectMembers runs. create is a static factory for the same
 * constructor.
 */
package com.torrifen.app.foo.bar;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseIntentService's payment service and error handling.
 */
public final class BaseIntentService_MembersInjector implements MembersInjector<BaseIntentService> {
  private final Provider<PaymentService> paymentServiceProvider;
  private final Provider<ErrorsManager> errorsManagerProvider;

  public BaseIntentService_MembersInjector(Provider<PaymentService> paymentServiceProvider, Provider<ErrorsManager> errorsManagerProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider fails at the
    // first injection.
    assert paymentServiceProvider != null;
    this.paymentServiceProvider = paymentServiceProvider;
    assert errorsManagerProvider != null;
    this.errorsManagerProvider = errorsManagerProvider;
  }

  public static MembersInjector<BaseIntentService> create(Provider<PaymentService> paymentServiceProvider, Provider<ErrorsManager> errorsManagerProvider) {
    return new BaseIntentService_MembersInjector(paymentServiceProvider, errorsManagerProvider);
  }

  @Override
  public void injectMembers(BaseIntentService instance) {
    // A null service throws before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The payment service is set first. If its provider throws, errorsManager is left unchanged.
    instance.paymentService = paymentServiceProvider.get();
    instance.errorsManager = errorsManagerProvider.get();
  }
}
