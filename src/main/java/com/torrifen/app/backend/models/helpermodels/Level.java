package com.torrifen.app.backend.models.helpermodels;

/**
 * The player's level, its cash limit, the empire value of the next level and its bonus.
 */
public class Level extends BaseModel {

    private long currentLevel;
    private long moneyLimit;
    private long nextThreshold;
    private long levelBonus;

    public long getCurrentLevel() {
        return currentLevel;
    }

    public long getMoneyLimit() {
        return moneyLimit;
    }

    public long getNextThreshold() {
        return nextThreshold;
    }

    public long getLevelBonus() {
        return levelBonus;
    }
}
