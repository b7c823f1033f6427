/*
 * Dagger members injector for InjectableLayout: the constructor stores one Provider per @Inject
 * field, injectMembers writes a fresh get() from each into the instance, and each static inject
 * method sets a single field. Instances come from create, which passes its seven providers to the
 * constructor in the same order.
 */
package com.torrifen.app.foo.bar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjectableLayout_MembersInjector implements MembersInjector<InjectableLayout> {
  private final Provider<CategoryManager> categoryManagerProvider;
  private final Provider<InfoApi> startupApiProvider;
  private final Provider<AnalyticsTracker> feedbackProvider;
  private final Provider<ErrorsManager> errorsManagerProvider;
  private final Provider<Computations> computationProvider;
  private final Provider<AnalyticsTracker2> honeytracksManagerProvider;
  private final Provider<WatchVideoAdManager> fyberManagerProvider;

  /**
   * Each assert runs only when Java assertions are enabled; otherwise a null provider is stored
   * and fails with NullPointerException only when it is called.
   */
  public InjectableLayout_MembersInjector(Provider<CategoryManager> categoryManagerProvider, Provider<InfoApi> startupApiProvider, Provider<AnalyticsTracker> feedbackProvider, Provider<ErrorsManager> errorsManagerProvider, Provider<Computations> computationProvider, Provider<AnalyticsTracker2> honeytracksManagerProvider, Provider<WatchVideoAdManager> fyberManagerProvider) {  
    assert categoryManagerProvider != null;
    this.categoryManagerProvider = categoryManagerProvider;
    assert startupApiProvider != null;
    this.startupApiProvider = startupApiProvider;
    assert feedbackProvider != null;
    this.feedbackProvider = feedbackProvider;
    assert errorsManagerProvider != null;
    this.errorsManagerProvider = errorsManagerProvider;
    assert computationProvider != null;
    this.computationProvider = computationProvider;
    assert honeytracksManagerProvider != null;
    this.honeytracksManagerProvider = honeytracksManagerProvider;
    assert fyberManagerProvider != null;
    this.fyberManagerProvider = fyberManagerProvider;
  }

  public static MembersInjector<InjectableLayout> create(Provider<CategoryManager> categoryManagerProvider, Provider<InfoApi> startupApiProvider, Provider<AnalyticsTracker> feedbackProvider, Provider<ErrorsManager> errorsManagerProvider, Provider<Computations> computationProvider, Provider<AnalyticsTracker2> honeytracksManagerProvider, Provider<WatchVideoAdManager> fyberManagerProvider) {  
    return new InjectableLayout_MembersInjector(categoryManagerProvider, startupApiProvider, feedbackProvider, errorsManagerProvider, computationProvider, honeytracksManagerProvider, fyberManagerProvider);
  }

  @Override
  public void injectMembers(InjectableLayout instance) {  
    // Rejects a null instance before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, not in their declaration order in InjectableLayout; a provider
    // that throws leaves the fields before it set and those after it unchanged.
    instance.categoryManager = categoryManagerProvider.get();
    instance.startupApi = startupApiProvider.get();
    instance.feedback = feedbackProvider.get();
    instance.errorsManager = errorsManagerProvider.get();
    instance.computation = computationProvider.get();
    instance.honeytracksManager = honeytracksManagerProvider.get();
    instance.fyberManager = fyberManagerProvider.get();
  }

  /**
   * Unlike injectMembers, the single-field methods do not check for null, so a null instance
   * throws NullPointerException after the provider's get has already run.
   */
  public static void injectCategoryManager(InjectableLayout instance, Provider<CategoryManager> categoryManagerProvider) {  
    instance.categoryManager = categoryManagerProvider.get();
  }

  public static void injectStartupApi(InjectableLayout instance, Provider<InfoApi> startupApiProvider) {  
    instance.startupApi = startupApiProvider.get();
  }

  public static void injectFeedback(InjectableLayout instance, Provider<AnalyticsTracker> feedbackProvider) {  
    instance.feedback = feedbackProvider.get();
  }

  public static void injectErrorsManager(InjectableLayout instance, Provider<ErrorsManager> errorsManagerProvider) {  
    instance.errorsManager = errorsManagerProvider.get();
  }

  public static void injectComputation(InjectableLayout instance, Provider<Computations> computationProvider) {  
    instance.computation = computationProvider.get();
  }

  public static void injectHoneytracksManager(InjectableLayout instance, Provider<AnalyticsTracker2> honeytracksManagerProvider) {  
    instance.honeytracksManager = honeytracksManagerProvider.get();
  }

  public static void injectFyberManager(InjectableLayout instance, Provider<WatchVideoAdManager> fyberManagerProvider) {  
    instance.fyberManager = fyberManagerProvider.get();
  }
}
