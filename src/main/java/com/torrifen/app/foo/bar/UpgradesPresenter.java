/*
 * Loads the full upgrade list, or only the upgrades whose ids are in a given set, and shows it on
 * the view. Both loads share UpgradesCallback, whose success handler sorts the list in place by
 * name, applies the filterUpgrades hook, then replaces each name with its localized label before
 * setting the items. loadUpgradesById only overrides the hook. Sorting happens before localizing,
 * so the display order follows the names as received, not the labels shown.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.helpermodels.UpgradeItem;
import com.torrifen.app.mainviews.UpgradesView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class UpgradesPresenter extends ViewPresenter<UpgradesView> {
    public UpgradesPresenter(UpgradesView view) {
        super(view);
    }

    public boolean loadUpgrades() {
        feedback.trackEvent("upgrades", "view");
        boolean success = false;
        if (!isDetached()) {
            view.showLoading();
            walletApi.getUpgrades(new UpgradesCallback());
            success = true;
        }
        return success;
    }

    private List<UpgradeItem> sortUpgrades(List<UpgradeItem> upgrades) {
        Collections.sort(upgrades, comparator);
        return upgrades;
    }

    /**
     * Sends no analytics event, unlike loadUpgrades. Ids missing from the response are ignored,
     * and an empty set puts an empty list on the view.
     */
    public boolean loadUpgradesById(final Set<String> set) {
        boolean success = false;
        if (!isDetached()) {
            view.showLoading();

            walletApi.getUpgrades(new UpgradesCallback() {
                @Override
                List<UpgradeItem> filterUpgrades(List<UpgradeItem> upgrades) {
                    // Filtering keeps the already sorted order; the copy is sized to the input,
                    // its largest possible size.
                    List<UpgradeItem> filteredUpgrades = new ArrayList<>(upgrades.size());
                    for (UpgradeItem upgrade : upgrades) {
                        if (set.contains(upgrade.getId())) {
                            filteredUpgrades.add(upgrade);
                        }
                    }
                    return filteredUpgrades;
                }
            });
            success = true;
        }
        return success;
    }

    class UpgradesCallback implements Callback {
        @Override
        public void success(Object o, Response response) {
            handleUpgrades((List<UpgradeItem>) o, response);
        }

        public void handleUpgrades(List<UpgradeItem> upgradeItems, Response response) {
            if (!isDetached()) {
                // The sorted list is the response list itself, since Collections.sort reorders it
                // in place.
                upgradeItems = sortUpgrades(upgradeItems);
                upgradeItems = filterUpgrades(upgradeItems);
                localizeNames(upgradeItems);
                view.setItems(upgradeItems);
                view.hideLoading();
            }
        }

        List<UpgradeItem> filterUpgrades(List<UpgradeItem> upgradeItems) {
            return upgradeItems;
        }

        @Override
        public void failure(RetrofitError error) {
            if (!isDetached()) {
                view.hideLoading();
                showError(error);
            }
        }
    }

    /**
     * Overwrites each item's name with UpgradeItemLabels' resolution of it, so the items passed to
     * setItems carry display labels.
     */
    private void localizeNames(List<UpgradeItem> items) {
        final UpgradeItemLabels labels = UpgradeItemLabels.getInstance();
        for (UpgradeItem item : items) {
            item.setName(labels.resolve(item.getName()));
        }
    }

    /**
     * One stateless comparator shared by all instances.
     */
    private static final Comparator<UpgradeItem> comparator = new NameComparator();

    static class NameComparator implements Comparator {
        private NameComparator() {}

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareNames((UpgradeItem) lhs, (UpgradeItem) rhs);
        }

        public int compareNames(UpgradeItem lhs, UpgradeItem rhs) {
            // Plain String.compareTo, which is case-sensitive, so "Zeta" sorts before "alpha"; a
            // null name throws.
            return lhs.getName().compareTo(rhs.getName());
        }
    }
}
