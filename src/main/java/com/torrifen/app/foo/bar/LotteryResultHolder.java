/*
 * Wraps one LotteryResult in a final field; the getter is final, so subclasses cannot replace it.
 */
package com.torrifen.app.foo.bar;

import com.torrifen.app.backend.models.LotteryResult;

public class LotteryResultHolder {

    private final LotteryResult result;

    public LotteryResultHolder(LotteryResult result) {
        this.result = result;
    }

    public final LotteryResult getResult() {
        return result;
    }
}
