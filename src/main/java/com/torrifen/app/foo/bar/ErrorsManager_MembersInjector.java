/*
 * Dagger members injector that writes a value from its AnalyticsTracker provider into
 * ErrorsManager's feedback field; a null instance throws NullPointerException, and the
 * constructor's assert checks the provider only when assertions are enabled.
 */
package com.torrifen.app.foo.bar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorsManager_MembersInjector implements MembersInjector<ErrorsManager> {
  private final Provider<AnalyticsTracker> feedbackProvider;

  public ErrorsManager_MembersInjector(Provider<AnalyticsTracker> feedbackProvider) {  
    assert feedbackProvider != null;
    this.feedbackProvider = feedbackProvider;
  }

  public static MembersInjector<ErrorsManager> create(Provider<AnalyticsTracker> feedbackProvider) {  
    return new ErrorsManager_MembersInjector(feedbackProvider);
  }

  @Override
  public void injectMembers(ErrorsManager instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.feedback = feedbackProvider.get();
  }
}
