/*
 * Fills a TutorialView's dependencies from seven providers by calling
 * InjectableLayout_MembersInjector's static inject methods, one per dependency. DaggerAppComponent
 * builds it through create with the same provider objects it gives the InjectableLayout injector,
 * so both target types receive the same bindings.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.customviews.TutorialView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialView_MembersInjector implements MembersInjector<TutorialView> {
  private final Provider<CategoryManager> categoryManagerProvider;

  private final Provider<InfoApi> infoApiProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ErrorsManager> errorsManagerProvider;

  private final Provider<Computations> computationsProvider;

  private final Provider<AnalyticsTracker2> analyticsTracker2Provider;

  private final Provider<WatchVideoAdManager> watchVideoAdManagerProvider;

  public TutorialView_MembersInjector(
      Provider<CategoryManager> categoryManagerProvider,
      Provider<InfoApi> infoApiProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ErrorsManager> errorsManagerProvider,
      Provider<Computations> computationsProvider,
      Provider<AnalyticsTracker2> analyticsTracker2Provider,
      Provider<WatchVideoAdManager> watchVideoAdManagerProvider) {
    // Each null check is an assert, so it runs only with assertions enabled.
    assert categoryManagerProvider != null;
    this.categoryManagerProvider = categoryManagerProvider;
    assert infoApiProvider != null;
    this.infoApiProvider = infoApiProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert errorsManagerProvider != null;
    this.errorsManagerProvider = errorsManagerProvider;
    assert computationsProvider != null;
    this.computationsProvider = computationsProvider;
    assert analyticsTracker2Provider != null;
    this.analyticsTracker2Provider = analyticsTracker2Provider;
    assert watchVideoAdManagerProvider != null;
    this.watchVideoAdManagerProvider = watchVideoAdManagerProvider;
  }

  @Override
  public void injectMembers(TutorialView instance) {
    // A null target is refused up front, before any provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The setters run in a fixed order, and their names differ from the provider types; for
    // example, injectStartupApi receives the InfoApi provider and injectFeedback the
    // AnalyticsTracker provider.
    InjectableLayout_MembersInjector.injectCategoryManager(instance, categoryManagerProvider);
    InjectableLayout_MembersInjector.injectStartupApi(instance, infoApiProvider);
    InjectableLayout_MembersInjector.injectFeedback(instance, analyticsTrackerProvider);
    InjectableLayout_MembersInjector.injectErrorsManager(instance, errorsManagerProvider);
    InjectableLayout_MembersInjector.injectComputation(instance, computationsProvider);
    InjectableLayout_MembersInjector.injectHoneytracksManager(instance, analyticsTracker2Provider);
    InjectableLayout_MembersInjector.injectFyberManager(instance, watchVideoAdManagerProvider);
  }

  /**
   * Static entry point used by DaggerAppComponent.initialize; it adds nothing beyond the
   * constructor.
   */
  public static MembersInjector<TutorialView> create(
      Provider<CategoryManager> categoryManagerProvider,
      Provider<InfoApi> infoApiProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ErrorsManager> errorsManagerProvider,
      Provider<Computations> computationsProvider,
      Provider<AnalyticsTracker2> analyticsTracker2Provider,
      Provider<WatchVideoAdManager> watchVideoAdManagerProvider) {
    return new TutorialView_MembersInjector(
        categoryManagerProvider,
        infoApiProvider,
        analyticsTrackerProvider,
        errorsManagerProvider,
        computationsProvider,
        analyticsTracker2Provider,
        watchVideoAdManagerProvider);
  }
}
