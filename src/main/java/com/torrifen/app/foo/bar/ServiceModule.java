/*
 * Declares how Dagger builds each backend service. Every provider constructs a new instance with
 * no arguments, and the @Singleton scope asks the component to keep one per scope. The factories
 * in this package call these methods directly, so each of their get() calls builds a fresh object.
 * Building the first service loads BaseService, which reads the REST adapter from AppController.
 */
package com.torrifen.app.foo.bar;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ServiceModule {

    /**
     * The shown service constructors are package-private, so this module must stay in
     * com.torrifen.app.foo.bar.
     */
    @Provides
    @Singleton
    public AssetCategoryService provideAssetCategoryService() {
        return new AssetCategoryService();
    }

    @Provides
    @Singleton
    public UpgradeApi provideProfileService() {
        // Provided under the profile name; ProfileServiceFactory exposes it.
        return new UpgradeApi();
    }

    @Provides
    @Singleton
    public InfoApi provideSocialService() {
        return new InfoApi();
    }

    @Provides
    @Singleton
    public AccountApi provideNotificationService() {
        return new AccountApi();
    }

    @Provides
    @Singleton
    public PlayerService2 providePlayerService() {
        return new PlayerService2();
    }

    @Provides
    @Singleton
    public PaymentService providePaymentService() {
        return new PaymentService();
    }

    @Provides
    @Singleton
    public AssetService provideAssetService() {
        return new AssetService();
    }

    @Provides
    @Singleton
    public PortfolioApi provideShopService() {
        return new PortfolioApi();
    }

    @Provides
    @Singleton
    public CompetitionService provideCompetitionService() {
        return new CompetitionService();
    }

    @Provides
    @Singleton
    public ActivityService provideActivityService() {
        return new ActivityService();
    }

    @Provides
    @Singleton
    public MarketplaceService provideMarketplaceService() {
        return new MarketplaceService();
    }

    @Provides
    @Singleton
    public EstateAgentApi provideReferralService() {
        // Provided under the referral name; ReferralServiceFactory exposes it as EstateAgentApi.
        return new EstateAgentApi();
    }

    @Provides
    @Singleton
    public GcmService provideGcmService() {
        return new GcmService();
    }
}
