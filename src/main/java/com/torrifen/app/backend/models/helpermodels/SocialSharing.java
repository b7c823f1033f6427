/*
 * Read-only holder for a social share's subject, text, image, link and reward; it declares only
 * getters, so its private fields get their values from outside its own methods.
 */
package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.AppUtils;

public class SocialSharing {

    private String subjectRes;
    private String subjectDefault;
    private String textRes;
    private String textDefault;
    private String image;
    private String url;
    private Long   reward;

    /**
     * String getters fall back to an empty default through AppUtils.defaultIfEmpty, so callers
     * need not null-check them.
     */
    public String getSubjectRes() {
        return AppUtils.defaultIfEmpty(subjectRes, "");
    }

    public String getSubjectDefault() {
        return AppUtils.defaultIfEmpty(subjectDefault, "");
    }

    public String getTextRes() {
        return AppUtils.defaultIfEmpty(textRes, "");
    }

    public String getTextDefault() {
        return AppUtils.defaultIfEmpty(textDefault, "");
    }

    public String getImage() {
        return AppUtils.defaultIfEmpty(image, "");
    }

    public String getUrl() {
        return AppUtils.defaultIfEmpty(url, "");
    }

    /**
     * Unlike the string getters, reward has no fallback and is returned as stored, so it is null
     * when never set.
     */
    public Long getReward() {
        return reward;
    }
}
