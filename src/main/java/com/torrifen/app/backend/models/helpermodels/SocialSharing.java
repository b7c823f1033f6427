package com.torrifen.app.backend.models.helpermodels;

import com.torrifen.app.foo.bar.StringResources;

public class SocialSharing {

    private String subjectRes;
    private String subjectDefault;
    private String textRes;
    private String textDefault;
    private String image;
    private String url;
    private Long   reward;

    /**
     * String getters fall back to an empty default through StringResources.orDefault, so callers
     * need not null-check them.
     */
    public String getSubjectRes() {
        return StringResources.orDefault(subjectRes, "");
    }

    public String getSubjectDefault() {
        return StringResources.orDefault(subjectDefault, "");
    }

    public String getTextRes() {
        return StringResources.orDefault(textRes, "");
    }

    public String getTextDefault() {
        return StringResources.orDefault(textDefault, "");
    }

    public String getImage() {
        return StringResources.orDefault(image, "");
    }

    public String getUrl() {
        return StringResources.orDefault(url, "");
    }

    /**
     * Unlike the string getters this has no fallback and returns null when no reward was set.
     */
    public Long getReward() {
        return reward;
    }
}
