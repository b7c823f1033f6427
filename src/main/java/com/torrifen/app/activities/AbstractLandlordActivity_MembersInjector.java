package com.torrifen.app.activities;

import com.torrifen.app.foo.bar.AnalyticsTracker;
import com.torrifen.app.foo.bar.AnalyticsTracker2;
import com.torrifen.app.foo.bar.AssetService;
import com.torrifen.app.foo.bar.CategoryManager;
import com.torrifen.app.foo.bar.ErrorsManager;
import com.torrifen.app.foo.bar.GcmService;
import com.torrifen.app.foo.bar.InfoApi;
import com.torrifen.app.foo.bar.LocalStorage;
import com.torrifen.app.foo.bar.PaymentService;
import com.torrifen.app.foo.bar.PlayerService2;
import com.torrifen.app.foo.bar.UpgradeApi;
import com.torrifen.app.foo.bar.WatchVideoAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the twelve injected fields of AbstractLandlordActivity, each from the provider of its type.
 */
public final class AbstractLandlordActivity_MembersInjector implements MembersInjector<AbstractLandlordActivity> {
  private final Provider<AssetService> assetServiceProvider;
  private final Provider<InfoApi> infoApiProvider;
  private final Provider<PlayerService2> playerServiceProvider;
  private final Provider<UpgradeApi> upgradeApiProvider;
  private final Provider<CategoryManager> categoryManagerProvider;
  private final Provider<LocalStorage> localStorageProvider;
  private final Provider<AnalyticsTracker> feedbackProvider;
  private final Provider<ErrorsManager> errorsManagerProvider;
  private final Provider<PaymentService> paymentServiceProvider;
  private final Provider<GcmService> gcmServiceProvider;
  private final Provider<AnalyticsTracker2> honeytracksManagerProvider;
  private final Provider<WatchVideoAdManager> fyberManagerProvider;

  public AbstractLandlordActivity_MembersInjector(Provider<AssetService> assetServiceProvider, Provider<InfoApi> infoApiProvider, Provider<PlayerService2> playerServiceProvider, Provider<UpgradeApi> upgradeApiProvider, Provider<CategoryManager> categoryManagerProvider, Provider<LocalStorage> localStorageProvider, Provider<AnalyticsTracker> feedbackProvider, Provider<ErrorsManager> errorsManagerProvider, Provider<PaymentService> paymentServiceProvider, Provider<GcmService> gcmServiceProvider, Provider<AnalyticsTracker2> honeytracksManagerProvider, Provider<WatchVideoAdManager> fyberManagerProvider) {
    assert assetServiceProvider != null;
    this.assetServiceProvider = assetServiceProvider;
    assert infoApiProvider != null;
    this.infoApiProvider = infoApiProvider;
    assert playerServiceProvider != null;
    this.playerServiceProvider = playerServiceProvider;
    assert upgradeApiProvider != null;
    this.upgradeApiProvider = upgradeApiProvider;
    assert categoryManagerProvider != null;
    this.categoryManagerProvider = categoryManagerProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert feedbackProvider != null;
    this.feedbackProvider = feedbackProvider;
    assert errorsManagerProvider != null;
    this.errorsManagerProvider = errorsManagerProvider;
    assert paymentServiceProvider != null;
    this.paymentServiceProvider = paymentServiceProvider;
    assert gcmServiceProvider != null;
    this.gcmServiceProvider = gcmServiceProvider;
    assert honeytracksManagerProvider != null;
    this.honeytracksManagerProvider = honeytracksManagerProvider;
    assert fyberManagerProvider != null;
    this.fyberManagerProvider = fyberManagerProvider;
  }

  public static MembersInjector<AbstractLandlordActivity> create(Provider<AssetService> assetServiceProvider, Provider<InfoApi> infoApiProvider, Provider<PlayerService2> playerServiceProvider, Provider<UpgradeApi> upgradeApiProvider, Provider<CategoryManager> categoryManagerProvider, Provider<LocalStorage> localStorageProvider, Provider<AnalyticsTracker> feedbackProvider, Provider<ErrorsManager> errorsManagerProvider, Provider<PaymentService> paymentServiceProvider, Provider<GcmService> gcmServiceProvider, Provider<AnalyticsTracker2> honeytracksManagerProvider, Provider<WatchVideoAdManager> fyberManagerProvider) {
    return new AbstractLandlordActivity_MembersInjector(assetServiceProvider, infoApiProvider, playerServiceProvider, upgradeApiProvider, categoryManagerProvider, localStorageProvider, feedbackProvider, errorsManagerProvider, paymentServiceProvider, gcmServiceProvider, honeytracksManagerProvider, fyberManagerProvider);
  }

  @Override
  public void injectMembers(AbstractLandlordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.assetService = assetServiceProvider.get();
    instance.infoApi = infoApiProvider.get();
    instance.playerService = playerServiceProvider.get();
    instance.upgradeApi = upgradeApiProvider.get();
    instance.categoryManager = categoryManagerProvider.get();
    instance.localStorage = localStorageProvider.get();
    instance.feedback = feedbackProvider.get();
    instance.errorsManager = errorsManagerProvider.get();
    instance.paymentService = paymentServiceProvider.get();
    instance.gcmService = gcmServiceProvider.get();
    instance.honeytracksManager = honeytracksManagerProvider.get();
    instance.fyberManager = fyberManagerProvider.get();
  }
}
