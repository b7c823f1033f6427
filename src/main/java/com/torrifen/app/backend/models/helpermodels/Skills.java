/*
 * Holds six skill values as floats, so they can be fractional. Missing values read 0. Nothing in
 * this class links them to SkillUpgradeCosts.
 */
package com.torrifen.app.backend.models.helpermodels;

/**
 * The player's skill values, one per Skill.
 */
public class Skills extends BaseModel {

    private float tycoon;
    private float lawyer;
    private float innovator;
    private float landlord;
    private float accountant;
    private float speculator;

    public float getTycoon() {
        return tycoon;
    }

    public float getLawyer() {
        return lawyer;
    }

    public float getInnovator() {
        return innovator;
    }

    public float getLandlord() {
        return landlord;
    }

    public float getAccountant() {
        return accountant;
    }

    public float getSpeculator() {
        return speculator;
    }
}
