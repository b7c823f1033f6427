/*
 * Session data: session id, tutorial flag, asset limit, bank bonus, offer count, upgrade and
 * category versions, competition requests, server version and upgrade message, a lottery result,
 * an important message and a spent flag. Only the two string keys get a " - " fallback; everything
 * else is returned as stored.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.backend.models.LotteryResult;
import com.torrifen.app.foo.bar.AppUtils;

public class GambleItem {

    private String sessionId;
    private String appseeKey;
    private boolean tutorialComplete;
    private long assetsLimit;
    private long bankBonus;
    private long offers;
    private long upgradesVersion;
    private long categoriesVersion;
    private long competitionRequests;
    private float serverVersion;
    private String serverUpgradeMessage;
    private LotteryResult lotteryResult;
    private ImportantMessage importantMessage;
    private boolean hasSpent;

    public boolean isHasSpent() {
        return hasSpent;
    }

    public String getAppseeKey() {
        return AppUtils.defaultIfEmpty(appseeKey, " - ");
    }

    public String getSessionId() {
        return AppUtils.defaultIfEmpty(sessionId, " - ");
    }

    public boolean isTutorialComplete() {
        return tutorialComplete;
    }

    public long getCompetitionRequests() {
        return competitionRequests;
    }

    public long getAssetsLimit() {
        return assetsLimit;
    }

    public long getBankBonus() {
        return bankBonus;
    }

    public long getOffers() {
        return offers;
    }

    public long getUpgradesVersion() {
        return upgradesVersion;
    }

    public float getServerVersion() {
        return serverVersion;
    }

    public String getServerUpgradeMessage() {
        // Returned raw, so this getter and the lottery result and important message getters can
        // return null.
        return serverUpgradeMessage;
    }

    public long getCategoriesVersion() {
        return categoriesVersion;
    }

    public LotteryResult getLotteryResult() {
        // Unlike CoinsGambleItem, no LotteryResult is created here when it is missing.
        return lotteryResult;
    }

    public ImportantMessage getImportantMessage() {
        return importantMessage;
    }

    /**
     * Package-private and final, so only classes in this package can set it and subclasses cannot
     * override it.
     */
    final void setImportantMessage(ImportantMessage importantMessage) {
        this.importantMessage = importantMessage;
    }
}
