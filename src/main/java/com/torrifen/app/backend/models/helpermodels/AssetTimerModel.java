/*
 * Tracks a construction countdown for a venue by turning a remaining-seconds value into an
 * absolute deadline. setTimeEnd must run before getUnderConstructionRemainingTime, because until
 * then timeEnd is 0.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AssetTimerModel {

    private long timeEnd;
    private String fsVenueId;
    private long price;
    private long instantConstructionCoins;
    private long decreaseInterval;
    private long coins;
    private long underConstructionRemainingTime;

    public void setTimeEnd() {
        // Converts seconds to an epoch-millisecond deadline. For example, 90 s set at 1,000,000 ms
        // gives a timeEnd of 1,090,000.
        this.timeEnd = new Date().getTime() + TimeUnit.SECONDS.toMillis(underConstructionRemainingTime);
    }

    public String getFsVenueId() {
        if (AppUtils.isEmpty(fsVenueId)) {
            fsVenueId = " - ";
        }
        return fsVenueId;
    }

    public long getUnderConstructionRemainingTime() {
        // Returns milliseconds, not the stored seconds. Read at 1,030,000 ms, the example above
        // gives 60,000; past the deadline the result turns negative, since nothing clamps it.
        return timeEnd - new Date().getTime();
    }

    public long getPrice() {
        return price;
    }

    public long getInstantConstructionCoins() {
        return instantConstructionCoins;
    }

    public long getCoins() {
        return coins;
    }

    public void setCoins(long coins) {
        this.coins = coins;
    }

    public void setFsVenueId(String fsVenueId) {
        this.fsVenueId = fsVenueId;
    }

    public long getDecreaseInterval() {
        return decreaseInterval;
    }

}
