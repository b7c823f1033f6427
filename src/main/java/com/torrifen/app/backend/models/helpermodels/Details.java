/*
 * Profile and account state of the user: names, contact, ids, currency, experience, login times,
 * skills, limits, and flags such as tutorial, ads and gambling. No field is assigned in this
 * class, so values are Java defaults unless filled reflectively. Getters differ in their fallback:
 * most strings become "", the photo goes through AppUtils.orDash, and lang is returned raw.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class Details extends BaseModel {

    private String lang;
    private String fsUserId;
    private String referralCode;
    private String email;
    private String lastName;
    private String firstName;
    private String id;
    private long lastCoins;
    private Object rentBoostExpiry;
    private long experience;
    private long joined;
    private long lastLogin;
    private String photo;
    private String currency;
    private Skills skills;
    private int assetsLimit;
    private boolean tutorialCompleted;
    private boolean showAds;
    private boolean excludedFromLeaderboard;

    private List<String> deviceTokens;
    private boolean canGamble;
    private boolean lastSeenCardNumber;

    public int getAssetsLimit() {
        return assetsLimit;
    }

    public long getLastLogin() {
        return lastLogin;
    }

    public List<String> getDeviceTokens() {
        // When the tokens are null, each call returns a new empty list that is not stored, so
        // additions to it are not kept.
        return deviceTokens != null ? deviceTokens : new ArrayList<String>();
    }

    public String getPhoto() {
        return AppUtils.orDash(photo);
    }

    public String getEmail() {
        // The fallback is "", unlike the " - " used by most other models here.
        return AppUtils.defaultIfEmpty(email, "");
    }

    public boolean isCanGamble() {
        return canGamble;
    }

    public String getReferralCode() {
        return AppUtils.defaultIfEmpty(referralCode, "");
    }

    public String getLastName() {
        return AppUtils.defaultIfEmpty(lastName, "");
    }

    public String getFirstName() {
        return AppUtils.defaultIfEmpty(firstName, "");
    }

    public long getExperience() {
        return experience;
    }

    public boolean isTutorialCompleted() {
        return tutorialCompleted;
    }

    public String getId() {
        return AppUtils.defaultIfEmpty(id, "");
    }

    public String getCurrency() {
        return AppUtils.defaultIfEmpty(currency, "");
    }

    public Skills getSkills() {
        // A missing Skills is replaced by a new instance on each call; it is not cached.
        return skills != null ? skills : new Skills();
    }

    public long getLastCoins() {
        return lastCoins;
    }

    public String getFsUserId() {
        return AppUtils.defaultIfEmpty(fsUserId, "");
    }

    public long getJoined() {
        return joined;
    }

    public boolean isLastSeenCardNumber() {
        return lastSeenCardNumber;
    }

    public Object getRentBoostExpiry() {
        // Typed as Object. When null it is replaced by a bare new Object() and stored, so callers
        // never see null, but no expiry value can be read from the placeholder.
        if (rentBoostExpiry == null) {
            rentBoostExpiry = new Object();
        }
        return rentBoostExpiry;
    }

    public boolean isExcludedFromLeaderboard() {
        return excludedFromLeaderboard;
    }

    public String getLang() {
        // No fallback here, unlike the other string getters, so this may return null.
        return lang;
    }

    public boolean isShowAds() {
        return showAds;
    }
}
