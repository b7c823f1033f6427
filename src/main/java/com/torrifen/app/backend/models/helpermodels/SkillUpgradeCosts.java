/*
 * Holds the coin price of each skill's next step as a long. The fields have the same names as the
 * float values in Skills, so each cost can be paired with its skill. Missing fields read 0.
 */
package com.torrifen.app.backend.models.helpermodels;

/**
 * Coin cost of the next step of each skill.
 */
public class SkillUpgradeCosts extends BaseModel {

    private long tycoon;
    private long lawyer;
    private long innovator;
    private long landlord;
    private long accountant;
    private long speculator;

    public long getTycoon() {
        return tycoon;
    }

    public long getLawyer() {
        return lawyer;
    }

    public long getInnovator() {
        return innovator;
    }

    public long getLandlord() {
        return landlord;
    }

    public long getAccountant() {
        return accountant;
    }

    public long getSpeculator() {
        return speculator;
    }
}
