/*
 * Implements AppComponent by creating all providers and members injectors once, in initialize, and
 * then forwarding each inject call to the matching injector. Builder collects the AppModule and
 * ServiceModule, creating either one if it was not set, and passes itself to the private
 * constructor. Every module binding goes through its Factory's create and is wrapped with
 * DoubleCheck.provider, matching the @Singleton marks in AppModule, and one provider object per
 * type is handed to every injector that needs that type.
 */
package com.torrifen.app.foo.bar;

import com.google.android.gms.analytics.Tracker;
import com.torrifen.app.activities.AbstractLandlordActivity;
import com.torrifen.app.activities.AbstractLandlordActivity_MembersInjector;
import com.torrifen.app.customviews.TutorialView;
import com.torrifen.app.gcm.RegistrationIntentService;
import com.torrifen.app.mainviews.AbstractDashboardFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Assigned only in initialize, like every field below; none is final, but nothing reassigns them
   * afterwards.
   */
  private Provider<CategoryManager> categoryManagerProvider;

  /**
   * Built from SocialServiceFactory on the ServiceModule.
   */
  private Provider<InfoApi> infoApiProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<ErrorsManager> errorsManagerProvider;

  private Provider<Computations> computationsProvider;

  private Provider<AnalyticsTracker2> analyticsTracker2Provider;

  private Provider<WatchVideoAdManager> watchVideoAdManagerProvider;

  /**
   * Takes the same seven providers as tutorialViewMembersInjector, in the same order.
   */
  private MembersInjector<InjectableLayout> injectableLayoutMembersInjector;

  /**
   * Built from PlayerServiceFactory on the ServiceModule.
   */
  private Provider<PlayerService2> playerService2Provider;

  private Provider<PaymentService> paymentServiceProvider;

  /**
   * Built from NotificationServiceFactory on the ServiceModule.
   */
  private Provider<AccountApi> accountApiProvider;

  private Provider<AssetService> assetServiceProvider;

  /**
   * Built from ProfileServiceFactory on the ServiceModule.
   */
  private Provider<UpgradeApi> upgradeApiProvider;

  private Provider<CompetitionService> competitionServiceProvider;

  private Provider<ActivityService> activityServiceProvider;

  /**
   * Built from ShopServiceFactory on the ServiceModule.
   */
  private Provider<PortfolioApi> portfolioApiProvider;

  private Provider<MarketplaceService> marketplaceServiceProvider;

  /**
   * Built from ReferralServiceFactory on the ServiceModule.
   */
  private Provider<EstateAgentApi> estateAgentApiProvider;

  private Provider<LocalStorage> localStorageProvider;

  /**
   * The widest injector here, taking sixteen providers drawn from both modules.
   */
  private MembersInjector<BaseInjectable> baseInjectableMembersInjector;

  private MembersInjector<BaseIntentService> baseIntentServiceMembersInjector;

  private MembersInjector<TutorialView> tutorialViewMembersInjector;

  /**
   * Its only user is analyticsTrackerMembersInjector, so the Tracker reaches AnalyticsTracker
   * objects only through inject(AnalyticsTracker).
   */
  private Provider<Tracker> trackerProvider;

  private MembersInjector<AnalyticsTracker> analyticsTrackerMembersInjector;

  /**
   * Feeds both the activity injector and the RegistrationIntentService injector.
   */
  private Provider<GcmService> gcmServiceProvider;

  private MembersInjector<AbstractLandlordActivity> activityMembersInjector;

  private MembersInjector<ErrorsManager> errorsManagerMembersInjector;

  private MembersInjector<AbstractDashboardFragment> fragmentMembersInjector;

  private MembersInjector<RegistrationIntentService> serviceMembersInjector;

  private MembersInjector<CategoryManager> categoryManagerMembersInjector;

  /**
   * Declared last but assigned first in initialize, because categoryManagerMembersInjector is
   * built from it.
   */
  private Provider<AssetCategoryService> assetCategoryServiceProvider;

  /**
   * Private, so components come only from Builder.build, which has already filled in both modules;
   * the assert runs only with assertions enabled.
   */
  private DaggerAppComponent(Builder builder)  {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }


  /**
   * Assigns every field in dependency order: create receives the current field value, so a
   * provider must be set before any injector that takes it, and moving an injector line above its
   * providers would hand it null. The modules are used exactly as Builder holds them, so a custom
   * module passed in changes every binding drawn from it.
   */
  private void initialize(final Builder builder) {

    // Comes first because the injector on the next line is built from this provider.
    this.assetCategoryServiceProvider = DoubleCheck.provider(AssetCategoryServiceFactory.create(builder.serviceModule));

    this.categoryManagerMembersInjector = CategoryManager_MembersInjector.create(assetCategoryServiceProvider);

    this.categoryManagerProvider = DoubleCheck.provider(CategoryManagerFactory.create(builder.appModule));

    this.infoApiProvider = DoubleCheck.provider(SocialServiceFactory.create(builder.serviceModule));

    this.analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTrackerFactory.create(builder.appModule));

    this.errorsManagerProvider = DoubleCheck.provider(ErrorsManagerFactory.create(builder.appModule));

    this.computationsProvider = DoubleCheck.provider(ComputationsFactory.create(builder.appModule));

    this.analyticsTracker2Provider = DoubleCheck.provider(AnalyticsTracker2Factory.create(builder.appModule));

    this.watchVideoAdManagerProvider = DoubleCheck.provider(WatchVideoAdManagerFactory.create(builder.appModule));

    // Created only after all seven providers above exist; the TutorialView injector later reuses
    // the same provider objects.
    this.injectableLayoutMembersInjector = InjectableLayout_MembersInjector.create(categoryManagerProvider, infoApiProvider, analyticsTrackerProvider, errorsManagerProvider, computationsProvider, analyticsTracker2Provider, watchVideoAdManagerProvider);

    this.playerService2Provider = DoubleCheck.provider(PlayerServiceFactory.create(builder.serviceModule));

    this.paymentServiceProvider = DoubleCheck.provider(PaymentServiceFactory.create(builder.serviceModule));

    this.accountApiProvider = DoubleCheck.provider(NotificationServiceFactory.create(builder.serviceModule));

    this.assetServiceProvider = DoubleCheck.provider(AssetServiceFactory.create(builder.serviceModule));

    this.upgradeApiProvider = DoubleCheck.provider(ProfileServiceFactory.create(builder.serviceModule));

    this.competitionServiceProvider = DoubleCheck.provider(CompetitionServiceFactory.create(builder.serviceModule));

    this.activityServiceProvider = DoubleCheck.provider(ActivityServiceFactory.create(builder.serviceModule));

    this.portfolioApiProvider = DoubleCheck.provider(ShopServiceFactory.create(builder.serviceModule));

    this.marketplaceServiceProvider = DoubleCheck.provider(MarketplaceServiceFactory.create(builder.serviceModule));

    this.estateAgentApiProvider = DoubleCheck.provider(ReferralServiceFactory.create(builder.serviceModule));

    // Must stay above baseInjectableMembersInjector and activityMembersInjector, the two injectors
    // that take it.
    this.localStorageProvider = DoubleCheck.provider(LocalStorageFactory.create(builder.appModule));

    this.baseInjectableMembersInjector = BaseInjectable_MembersInjector.create(playerService2Provider, paymentServiceProvider, accountApiProvider, assetServiceProvider, upgradeApiProvider, competitionServiceProvider, activityServiceProvider, portfolioApiProvider, marketplaceServiceProvider, estateAgentApiProvider, localStorageProvider, categoryManagerProvider, errorsManagerProvider, analyticsTrackerProvider, analyticsTracker2Provider, watchVideoAdManagerProvider);

    this.baseIntentServiceMembersInjector = BaseIntentService_MembersInjector.create(paymentServiceProvider, errorsManagerProvider);

    this.tutorialViewMembersInjector = TutorialView_MembersInjector.create(categoryManagerProvider, infoApiProvider, analyticsTrackerProvider, errorsManagerProvider, computationsProvider, analyticsTracker2Provider, watchVideoAdManagerProvider);

    // Its only user is analyticsTrackerMembersInjector on the next line, so it must stay above
    // that line.
    this.trackerProvider = DoubleCheck.provider(TrackerFactory.create(builder.appModule));

    this.analyticsTrackerMembersInjector = AnalyticsTracker_MembersInjector.create(trackerProvider);

    // Must precede activityMembersInjector and serviceMembersInjector, which both take it.
    this.gcmServiceProvider = DoubleCheck.provider(GcmServiceFactory.create(builder.serviceModule));

    this.activityMembersInjector = AbstractLandlordActivity_MembersInjector.create(assetServiceProvider, infoApiProvider, playerService2Provider, upgradeApiProvider, categoryManagerProvider, localStorageProvider, analyticsTrackerProvider, errorsManagerProvider, paymentServiceProvider, gcmServiceProvider, analyticsTracker2Provider, watchVideoAdManagerProvider);

    // ErrorsManager objects get the same AnalyticsTracker provider that the layout and activity
    // injectors receive.
    this.errorsManagerMembersInjector = ErrorsManager_MembersInjector.create(analyticsTrackerProvider);

    this.fragmentMembersInjector = AbstractDashboardFragment_MembersInjector.create(computationsProvider);

    this.serviceMembersInjector = RegistrationIntentService_MembersInjector.create(gcmServiceProvider);
  }

  /**
   * Each inject override below hands its target to the injector built in initialize; what gets set
   * is decided inside that injector.
   */
  @Override
  public void inject(CategoryManager categoryManager) {
    categoryManagerMembersInjector.injectMembers(categoryManager);
  }

  @Override
  public void inject(InjectableLayout injectableLayout) {
    injectableLayoutMembersInjector.injectMembers(injectableLayout);
  }

  @Override
  public void inject(BaseInjectable baseInjectable) {
    baseInjectableMembersInjector.injectMembers(baseInjectable);
  }

  @Override
  public void inject(BaseIntentService service) {
    baseIntentServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(TutorialView view) {
    tutorialViewMembersInjector.injectMembers(view);
  }

  @Override
  public void inject(AnalyticsTracker analyticsTracker) {
    analyticsTrackerMembersInjector.injectMembers(analyticsTracker);
  }

  @Override
  public void inject(AbstractLandlordActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ErrorsManager errorsManager) {
    errorsManagerMembersInjector.injectMembers(errorsManager);
  }

  @Override
  public void inject(AbstractDashboardFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RegistrationIntentService service) {
    serviceMembersInjector.injectMembers(service);
  }

  /**
   * The component keeps no injector field for AnalyticsTracker2 or WatchVideoAdManager, so these
   * two overloads use the no-op injector from MembersInjectors.
   */
  @Override
  public void inject(AnalyticsTracker2 analyticsTracker2) {
    MembersInjectors.<AnalyticsTracker2>noOpInjector().injectMembers(analyticsTracker2);
  }

  @Override
  public void inject(WatchVideoAdManager watchVideoAdManager) {
    MembersInjectors.<WatchVideoAdManager>noOpInjector().injectMembers(watchVideoAdManager);
  }

  /**
   * Collects optional module instances; either setter may be skipped, and build then supplies a
   * default.
   */
  public static final class Builder {
    private ServiceModule serviceModule;
    private AppModule appModule;
    
    private Builder() {
    }
    
    /**
     * Fills any module left unset with a new instance before constructing, so initialize never
     * sees a null module; calling build again returns a new component that shares the same modules
     * but has its own providers.
     */
    public AppComponent build() {
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      return new DaggerAppComponent(this);
    }
    
    /**
     * Passing null is rejected through Preconditions.checkNotNull; to get the default module, skip
     * this call instead.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
    
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }
    
  }
}
