package com.torrifen.app.backend.models.helpermodels;

/**
 * Value of a whole asset, and its rent and costs.
 */
public class Valuation extends BaseModel {

    private long valuation;
    private long rent;
    private long costs;

    public long getValuation() {
        return valuation;
    }

    public long getRent() {
        return rent;
    }

    public long getCosts() {
        return costs;
    }
}
