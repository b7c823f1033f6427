package com.torrifen.app.backend.models.helpermodels;

/**
 * An image given as the two parts of its address.
 */
public class IconItem extends BaseModel {

    private String prefix;
    private String suffix;

    public String getFullUrl() {
        return prefix + suffix;
    }
}
