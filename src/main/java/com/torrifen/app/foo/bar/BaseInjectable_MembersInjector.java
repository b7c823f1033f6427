/*
 * Dagger members injector for BaseInjectable: it keeps one Provider per @Inject field, and
 * injectMembers asks each provider for a value and writes it into the matching field of the given
 * instance. Instances come from the static create factory, which passes its sixteen providers to
 * the constructor in the same order. Each field is set from a fresh get() on every call, so
 * whether two injected objects share a value depends on how the binding behind that provider is
 * scoped.
 */
package com.torrifen.app.foo.bar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseInjectable_MembersInjector implements MembersInjector<BaseInjectable> {
  /**
   * Each provider field is named after the BaseInjectable field it fills, not after its type, and
   * is read only in injectMembers.
   */
  private final Provider<PlayerService2> accountApiProvider;
  private final Provider<PaymentService> propertyApiProvider;
  private final Provider<AccountApi> marketApiProvider;
  private final Provider<AssetService> auctionApiProvider;
  private final Provider<UpgradeApi> walletApiProvider;
  private final Provider<CompetitionService> offerApiProvider;
  private final Provider<ActivityService> bankApiProvider;
  private final Provider<PortfolioApi> upgradeApiProvider;
  private final Provider<MarketplaceService> activityApiProvider;
  private final Provider<EstateAgentApi> assetApiProvider;
  private final Provider<LocalStorage> sessionApiProvider;
  private final Provider<CategoryManager> categoryManagerProvider;
  private final Provider<ErrorsManager> errorsManagerProvider;
  private final Provider<AnalyticsTracker> feedbackProvider;
  private final Provider<AnalyticsTracker2> honeytracksManagerProvider;
  private final Provider<WatchVideoAdManager> fyberManagerProvider;

  /**
   * Each assert runs only when Java assertions are enabled; otherwise a null provider is stored
   * here and fails with NullPointerException only later, when injectMembers calls get on it.
   */
  public BaseInjectable_MembersInjector(Provider<PlayerService2> accountApiProvider, Provider<PaymentService> propertyApiProvider, Provider<AccountApi> marketApiProvider, Provider<AssetService> auctionApiProvider, Provider<UpgradeApi> walletApiProvider, Provider<CompetitionService> offerApiProvider, Provider<ActivityService> bankApiProvider, Provider<PortfolioApi> upgradeApiProvider, Provider<MarketplaceService> activityApiProvider, Provider<EstateAgentApi> assetApiProvider, Provider<LocalStorage> sessionApiProvider, Provider<CategoryManager> categoryManagerProvider, Provider<ErrorsManager> errorsManagerProvider, Provider<AnalyticsTracker> feedbackProvider, Provider<AnalyticsTracker2> honeytracksManagerProvider, Provider<WatchVideoAdManager> fyberManagerProvider) {  
    assert accountApiProvider != null;
    this.accountApiProvider = accountApiProvider;
    assert propertyApiProvider != null;
    this.propertyApiProvider = propertyApiProvider;
    assert marketApiProvider != null;
    this.marketApiProvider = marketApiProvider;
    assert auctionApiProvider != null;
    this.auctionApiProvider = auctionApiProvider;
    assert walletApiProvider != null;
    this.walletApiProvider = walletApiProvider;
    assert offerApiProvider != null;
    this.offerApiProvider = offerApiProvider;
    assert bankApiProvider != null;
    this.bankApiProvider = bankApiProvider;
    assert upgradeApiProvider != null;
    this.upgradeApiProvider = upgradeApiProvider;
    assert activityApiProvider != null;
    this.activityApiProvider = activityApiProvider;
    assert assetApiProvider != null;
    this.assetApiProvider = assetApiProvider;
    assert sessionApiProvider != null;
    this.sessionApiProvider = sessionApiProvider;
    assert categoryManagerProvider != null;
    this.categoryManagerProvider = categoryManagerProvider;
    assert errorsManagerProvider != null;
    this.errorsManagerProvider = errorsManagerProvider;
    assert feedbackProvider != null;
    this.feedbackProvider = feedbackProvider;
    assert honeytracksManagerProvider != null;
    this.honeytracksManagerProvider = honeytracksManagerProvider;
    assert fyberManagerProvider != null;
    this.fyberManagerProvider = fyberManagerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; it adds no checks of its own.
   */
  public static MembersInjector<BaseInjectable> create(Provider<PlayerService2> accountApiProvider, Provider<PaymentService> propertyApiProvider, Provider<AccountApi> marketApiProvider, Provider<AssetService> auctionApiProvider, Provider<UpgradeApi> walletApiProvider, Provider<CompetitionService> offerApiProvider, Provider<ActivityService> bankApiProvider, Provider<PortfolioApi> upgradeApiProvider, Provider<MarketplaceService> activityApiProvider, Provider<EstateAgentApi> assetApiProvider, Provider<LocalStorage> sessionApiProvider, Provider<CategoryManager> categoryManagerProvider, Provider<ErrorsManager> errorsManagerProvider, Provider<AnalyticsTracker> feedbackProvider, Provider<AnalyticsTracker2> honeytracksManagerProvider, Provider<WatchVideoAdManager> fyberManagerProvider) {  
    return new BaseInjectable_MembersInjector(accountApiProvider, propertyApiProvider, marketApiProvider, auctionApiProvider, walletApiProvider, offerApiProvider, bankApiProvider, upgradeApiProvider, activityApiProvider, assetApiProvider, sessionApiProvider, categoryManagerProvider, errorsManagerProvider, feedbackProvider, honeytracksManagerProvider, fyberManagerProvider);
  }

  @Override
  public void injectMembers(BaseInjectable instance) {  
    // A null instance is rejected before any provider is asked for a value, so no get() call
    // happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one after another in declaration order; if a provider's get throws, the
    // fields set before it keep their new values and the later ones keep whatever they held.
    instance.accountApi = accountApiProvider.get();
    instance.propertyApi = propertyApiProvider.get();
    instance.marketApi = marketApiProvider.get();
    instance.auctionApi = auctionApiProvider.get();
    instance.walletApi = walletApiProvider.get();
    instance.offerApi = offerApiProvider.get();
    instance.bankApi = bankApiProvider.get();
    instance.upgradeApi = upgradeApiProvider.get();
    instance.activityApi = activityApiProvider.get();
    instance.assetApi = assetApiProvider.get();
    instance.sessionApi = sessionApiProvider.get();
    instance.categoryManager = categoryManagerProvider.get();
    instance.errorsManager = errorsManagerProvider.get();
    instance.feedback = feedbackProvider.get();
    instance.honeytracksManager = honeytracksManagerProvider.get();
    instance.fyberManager = fyberManagerProvider.get();
  }
}
