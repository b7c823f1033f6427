/*
 * One competitor, with a player id, name, photo and balance.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

public class ContestantItem extends BaseModel {

    private String playerId;
    private BalanceItem balance;
    private String name;
    private String photo;

    public String getPlayerId() {
        return AppUtils.orDash(playerId);
    }

    public BalanceItem getBalance() {
        // A null balance yields a fresh BalanceItem with all amounts 0. It is not stored, so each
        // call returns a different object.
        return balance != null ? balance : new BalanceItem();
    }

    public String getName() {
        return AppUtils.orDash(name);
    }

    public String getPhoto() {
        return AppUtils.orDash(photo);
    }
}
