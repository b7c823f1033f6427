/*
 * Outcome of a coin gamble: its kind, amount, outcome text and lottery result.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.backend.models.LotteryResult;
import com.torrifen.app.foo.bar.AppUtils;

public class CoinsGambleItem {

    private String kind;
    private long amount;
    private String outcome;
    private LotteryResult lotteryResult;

    public String getKind() {
        return AppUtils.orDash(kind);
    }

    public long getAmount() {
        return amount;
    }

    public String getOutcome() {
        return AppUtils.orDash(outcome);
    }

    public LotteryResult getLotteryResult() {
        // A missing result is replaced by a new LotteryResult and stored, so later calls return
        // that same object.
        if (lotteryResult == null) {
            lotteryResult = new LotteryResult();
        }
        return lotteryResult;
    }
}
