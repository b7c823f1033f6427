/*
 * Gives subclasses sixteen @Inject fields of services, local storage, managers and trackers,
 * filled from the application's Dagger component when the object is built. Passing isView as true
 * skips that step and leaves every one of these fields null.
 */
package com.torrifen.app.foo.bar;

import android.content.Context;
import android.support.annotation.NonNull;

import com.torrifen.app.AppController;

import javax.inject.Inject;

/**
 * Basic implementation of injectable object.
 *
 */
public class BaseInjectable {

	@Inject
	protected PlayerService2 accountApi;
	@Inject
	protected PaymentService propertyApi;
	@Inject
	protected AccountApi marketApi;
	@Inject
	protected AssetService auctionApi;
	@Inject
	protected UpgradeApi walletApi;
	@Inject
	protected CompetitionService offerApi;
	@Inject
	protected ActivityService bankApi;
	@Inject
	protected PortfolioApi upgradeApi;
	@Inject
	protected MarketplaceService activityApi;
	@Inject
	protected EstateAgentApi assetApi;

	@Inject
	protected LocalStorage sessionApi;

	@Inject
	protected CategoryManager categoryManager;

	@Inject
	protected ErrorsManager errorsManager;

	@Inject
	protected AnalyticsTracker feedback;

	@Inject
	protected AnalyticsTracker2 honeytracksManager;

	@Inject
	protected WatchVideoAdManager fyberManager;

	public BaseInjectable(@NonNull Context context, boolean isView){
		// Injection runs inside the superclass constructor, so it has finished before any subclass
		// constructor body runs.
		if (!isView) {
			getGraph(context).inject(this);
		}
	}

	/**
	 * The context's application must be an AppController; any other application type makes this
	 * cast throw ClassCastException.
	 */
	protected final AppComponent getGraph(@NonNull Context context) {
		return ((AppController) context.getApplicationContext()).graph();
	}

}
