/*
 * Decides what the portfolio details screen shows for the tutorial, from the stored tutorial
 * status.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.mainviews.PortfolioDetailsView;

public class PortfolioDetailsPresenter extends ViewPresenter<PortfolioDetailsView> {

    public PortfolioDetailsPresenter(PortfolioDetailsView view) {
        super(view);
    }

    /**
     * Checks tutorial status and handles it
     *
     * @return false only if the view is already detached
     */
    public boolean checkTutorialStatus() {
        // Any stored status other than 6 counts as still in the tutorial. In that case two bus
        // events are posted and no view is needed, so only the not-in-tutorial path can return
        // false.
        return handleTutorialStatus(Preferences.getLong(PreferenceKey.TUTORIAL_STATUS) != 6L);
    }

    final boolean handleTutorialStatus(boolean inTutorial) {
        if (inTutorial) {
            AppEventBus.get().post(new EmptyModelR());
            AppEventBus.get().post(new CountHolder2(1));
        } else {
            if (isDetached()) return false;
            if (!view.isBoostRentEnabled()) {
                view.showUpgradeTutorial();
            } else {
                view.hideTutorial();
            }
        }
        return true;
    }
}
