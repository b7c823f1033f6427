package com.torrifen.app.backend.models.helpermodels;

/**
 * What a purchase cost, and when it was made (epoch ms).
 */
public class Receipt extends BaseModel {

    private long amount;
    private long date;

    public long getAmount() {
        return amount;
    }

    public long getDate() {
        return date;
    }
}
