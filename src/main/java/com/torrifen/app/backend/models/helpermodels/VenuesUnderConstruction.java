package com.torrifen.app.backend.models.helpermodels;

/**
 * Paperwork: how many bought venues are under construction, and how many may be at once.
 */
public class VenuesUnderConstruction extends BaseModel {

    private long underConstructionCount;
    private long underConstructionLimit;

    public long getUnderConstructionCount() {
        return underConstructionCount;
    }

    public long getUnderConstructionLimit() {
        return underConstructionLimit;
    }
}
