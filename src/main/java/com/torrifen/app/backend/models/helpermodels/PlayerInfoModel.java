/*
 * Gathers the player's state from one server answer. Each getter for a nested object returns a new
 * empty instance when that field is missing. A chained call such as getStatement().getCash() then
 * reads 0 instead of failing.
 */
package com.torrifen.app.backend.models.helpermodels;

/**
 * The player's own state: profile, money, level, skill costs, paperwork and boost prices.
 */
public class PlayerInfoModel extends BaseModel {

    private Details details;
    private Statement statement;
    private Level level;
    private SkillUpgradeCosts skillUpgradeCosts;
    private VenuesUnderConstruction venuesUnderConstruction;
    /**
     * The boost prices are plain longs and read 0 when absent.
     */
    private long rentBoostPrice7d;
    private long rentBoostPrice24h;

    public Details getDetails() {
        // A new object is made on each call while the field is missing, so changes made to the
        // result are not kept in this model.
        return details != null ? details : new Details();
    }

    public Statement getStatement() {
        return statement != null ? statement : new Statement();
    }

    public Level getLevel() {
        return level != null ? level : new Level();
    }

    public SkillUpgradeCosts getSkillUpgradeCosts() {
        return skillUpgradeCosts != null ? skillUpgradeCosts : new SkillUpgradeCosts();
    }

    public VenuesUnderConstruction getVenuesUnderConstruction() {
        return venuesUnderConstruction != null ? venuesUnderConstruction : new VenuesUnderConstruction();
    }

    public long getRentBoostPrice7d() {
        return rentBoostPrice7d;
    }

    public long getRentBoostPrice24h() {
        return rentBoostPrice24h;
    }
}
