/*
 * Describes one venue category. Its getters fill in defaults where the server left fields out.
 */
package com.torrifen.app.backend.models.helpermodels;

/**
 * A venue category: its id, name, colour ("#RRGGBB") and icon.
 */
public class AssetCategory extends BaseModel {

    private String categoryId;
    private String name;
    private String colour;
    private IconItem icon;

    public String getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getColour() {
        // With no colour set, callers get black instead of null.
        return colour != null ? colour : "#000000";
    }

    public IconItem getIcon() {
        // With no icon set, callers get a new empty IconItem instead of null.
        return icon != null ? icon : new IconItem();
    }
}
