/*
 * Read-only balance snapshot of assets, net worth, coins, cash and overdraft at an observed time.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

public class BalanceItem extends BaseModel {
    private long assets;
    private long net;
    private long observed;
    private long coins;
    private long cash;
    private long overdraft;

    public long getAssets() {
        return assets;
    }

    public long getNet() {
        return net;
    }

    public long getCoins() {
        return coins;
    }

    public long getOverdraft() {
        return overdraft;
    }

    public long getObserved() {
        return observed;
    }

    public long getCash() {
        return cash;
    }

    public String getFormattedEmpireValue() {
        // The value shown is the net field passed to AppUtils.formatMoney; assets is not used
        // here.
        return AppUtils.formatMoney(net);
    }

}
